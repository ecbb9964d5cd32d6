/*
 * Serves media from an HttpServer on a free local port and shares it through the service, or
 * passes it directly to the download config's onDownloadFile. A 404 path counts its hits, and a
 * slow path pauses between chunks so there is time to cancel. The tests poll the main looper until
 * a listener, an event or a result arrives, giving up after ten seconds. They check the order of
 * the download and permission events, the result codes, and that the shared file is byte for byte
 * the served body. One test answers the storage permission request by calling
 * onRequestPermissionsResult on the service.
 */
package app.optional.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bytedance.ug.sdk.share.api.callback.OnDownloadListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.wrapper.ugsdk.share_base.ShareSdkInitializer;

/**
 * Remote media fetched through the download config that onInit sets up (TTShareDownloadConfigImpl
 * and the downloader) from a server on 127.0.0.1, and the storage permission asked on the way.
 */
public class MediaDownloadTest extends ShareTestBase {
    /**
     * Each byte holds its own index cast to byte, so the pattern repeats every 256 bytes;
     * BODY[300] is (byte) 300, which is 44. A truncated or shifted download then fails the byte
     * comparison.
     */
    private static final byte[] BODY = new byte[100_000];
    /**
     * Counts requests for /missing.mp4, so the test can check how many attempts the downloader
     * makes.
     */
    private final AtomicInteger missingHits = new AtomicInteger();
    private ExecutorService serverThreads;
    private HttpServer server;

    static {
        for (int i = 0; i < BODY.length; i++) {
            BODY[i] = (byte) i;
        }
    }

    @Before
    public void serve() throws IOException {
        // Port 0 makes the system choose a free port, and url reads it back for each request.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/missing.mp4")) {
                missingHits.incrementAndGet();
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // The body goes out in 4096-byte chunks: 24 full chunks plus 1696 bytes, 25 writes
                // in all. For /slow.mp4 each write is followed by 100 ms, about 2.5 s in total,
                // which leaves time to cancel.
                for (int i = 0; i < BODY.length; i += 4096) {
                    out.write(BODY, i, Math.min(4096, BODY.length - i));
                    out.flush();
                    if (path.equals("/slow.mp4")) {
                        Thread.sleep(100);
                    }
                }
            } catch (IOException | InterruptedException e) {
                // the client went away
            }
        });
        // A cached pool lets a request in progress and later requests be served at once, rather
        // than waiting in one queue.
        serverThreads = Executors.newCachedThreadPool();
        server.setExecutor(serverThreads);
        server.start();
    }

    @After
    public void stopServer() {
        // stop(0) closes the server without waiting for open exchanges, and shutdownNow then
        // interrupts any handler that is still sleeping.
        server.stop(0);
        serverThreads.shutdownNow();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private String snapchatVideo(String path) {
        return "{shareContentType:VIDEO,videoUrl:'" + url(path) + "',shareType:SNAPCHAT,shareDouYinExtendModel:{}}";
    }

    /**
     * Runs the main looper until done, for at most 10 seconds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs the looper once before each check, so main-thread callbacks posted by download
        // threads get to run. It then sleeps 10 ms between checks.
        long end = System.currentTimeMillis() + 10_000;
        for (idle(); !done.getAsBoolean(); idle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void downloadReportsProgressAndSnapchatVideoGetsTheLocalFile() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        install("com.snapchat.android");
        List<String> heard = new ArrayList<>();
        // Calls the configured download directly with a null first argument, outside any share, to
        // check the listener's order.
        ShareSdkInitializer.getConfig().getDownloadConfig().onDownloadFile(null, "p.mp4", app.getCacheDir().getPath(),
                url("/v.mp4"), new OnDownloadListener() {
                    public void onStart() {
                    }

                    public void onProgress(int progress) {
                        heard.add(String.valueOf(progress));
                    }

                    public void onSuccessed() {
                        heard.add("success");
                    }

                    public void onFailed(Exception e) {
                        heard.add("failed");
                    }

                    public void onCanceled() {
                        heard.add("canceled");
                    }
                });
        await(() -> heard.contains("success"));
        // Progress must begin at 0 and end at 100, just before the success call.
        assertEquals("0", heard.get(0));
        assertEquals(Arrays.asList("100", "success"), heard.subList(heard.size() - 2, heard.size()));

        service.shareContent(data(snapchatVideo("/v.mp4")), false);
        // The share must log exactly the download's start and success before the assertions read
        // the intent.
        await(() -> events.size() == 2);
        assertEquals(Arrays.asList("download START", "download SUCCESS"), events);
        Intent sent = startedIntents().get(0);
        assertEquals("com.snapchat.android", sent.getPackage());
        Uri file = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri sent to Snapchat points to the downloaded file, and its contents must equal BODY
        // in full.
        assertArrayEquals(BODY, Files.readAllBytes(Paths.get(file.getPath())));
    }

    @Test
    public void notFoundReportsTheFailureAfterTheRetries() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        install("com.snapchat.android");
        service.shareContent(data(snapchatVideo("/missing.mp4")), false);
        await(() -> !results.isEmpty());
        // Six requests for the missing file: the first try and five more, before the share fails
        // with 10066.
        assertEquals(6, missingHits.get());
        assertEquals(Arrays.asList("download START", "download FAILED"), events);
        assertEquals(10066, results.get(0).errorCode);
        assertTrue(startedIntents().isEmpty());
    }

    @Test
    public void cancelingTheProgressDialogCancelsTheDownload() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        install("com.snapchat.android");
        service.shareContent(data(snapchatVideo("/slow.mp4")), false);
        await(() -> !events.isEmpty());
        // Cancelling the dialog that is shown once the download has started must stop it. It must
        // report CANCELED and the same 10066 as a failed download.
        ShadowDialog.getLatestDialog().cancel();
        await(() -> !results.isEmpty());
        assertEquals(Arrays.asList("download START", "download CANCELED"), events);
        assertEquals(10066, results.get(0).errorCode);
        assertTrue(startedIntents().isEmpty());
    }

    @Test
    public void storagePermissionAnsweredThroughTheServiceLetsTheShareGoOn() throws Exception {
        install("com.whatsapp");
        // Storage permission is not granted in this test, so a remote image for WhatsApp first
        // triggers the permission request.
        String image = "{shareContentType:IMAGE,imageUrl:'" + url("/i.png") + "',shareType:WHATSAPP}";
        service.shareContent(data(image), false);
        idle();
        assertEquals(Arrays.asList("permission SHOW"), events);
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Passes the request code the activity recorded, so the service can match the answer to
        // its pending request and carry on with the download.
        service.onRequestPermissionsResult(activity, asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> !results.isEmpty());
        assertEquals(Arrays.asList("permission SHOW", "permission GRANTED", "download START", "download SUCCESS"), events);
        assertEquals(10000, results.get(0).errorCode);
        Intent sent = startedIntents().get(0);
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.hasExtra(Intent.EXTRA_STREAM));

        events.clear();
        service.shareContent(data(image), false);
        idle();
        asked = shadowOf(activity).getLastRequestedPermission();
        service.onRequestPermissionsResult(activity, asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(Arrays.asList("permission SHOW", "permission DENIED"), events);
        assertEquals(10055, results.get(1).errorCode);
    }
}
