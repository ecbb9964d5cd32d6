/*
 * Drives one-channel shares through the service, each described by JSON or by a built
 * TTShareModel. Before sharing, each test installs the channel's package, except the LINE test,
 * which leaves it missing. Each test then checks the error codes gathered in results, the intents
 * that were started and, for Kakao, the logged share_result event. A working route must start an
 * intent aimed at the channel's package that carries the local file or the text. Refused content
 * must start nothing and report one code per share, in the order the shares were made.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.module.share.impl.R;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each channel's own route through a direct share, and the codes it reports when it cannot share.
 */
public class ChannelRoutesTest extends ShareTestBase {

    /**
     * Flattens the recorded results to their error codes in arrival order, so a whole run can be
     * compared with one list.
     */
    private List<Integer> codes() {
        List<Integer> out = new ArrayList<>();
        results.forEach(r -> out.add(r.errorCode));
        return out;
    }

    /**
     * Runs the share with false as the second argument, then drains the main looper so that its
     * result is recorded before the assertions run.
     */
    private void share(String json) {
        service.shareContent(data(json), false);
        idle();
    }

    /**
     * Makes a file in the app cache of exactly the given size. Only its length matters to these
     * checks, not its contents.
     */
    private File file(String name, long size) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength grows the file without writing any data, so even a file one byte over the
            // Snapchat media limit costs nothing to create.
            out.setLength(size);
        }
        return file;
    }

    @Test
    public void facebookRejectsTextAndPhotoWithoutImage() throws Exception {
        install("com.facebook.katana");
        share("{shareContentType:TEXT,title:'T',shareType:FACEBOOK}");
        share("{shareContentType:IMAGE,shareType:FACEBOOK}");
        // TEXT to Facebook is refused with 10030, and IMAGE without an imageUrl is refused with
        // 10051. Neither share may start an intent.
        assertEquals(Arrays.asList(10030, 10051), codes());
        assertEquals(TTShareItemType.FACEBOOK, results.get(1).shareType);
        assertTrue(startedIntents().isEmpty());
    }

    @Test
    public void messengerRejectsFiles() throws Exception {
        install("com.facebook.orca");
        // A FILE share to Messenger is expected to fail with 10070 before any other check, even
        // though a link URL is set.
        service.share(activity, new TTShareModel.Builder().setShareContentType(TTShareContentType.FILE)
                .setLinkUrl("https://e.com/f").setShareType(TTShareItemType.MESSENGER).setEventCallBack(recorder()).build());
        idle();
        assertEquals(Arrays.asList(10070), codes());
    }

    @Test
    public void instagramSendsLocalImageAndReports10030WhenNothingTakesIt() throws Exception {
        install("com.instagram.android");
        File image = file("a.png", 10);
        String json = "{shareContentType:IMAGE,imageUrl:'" + image.getPath() + "',shareType:INSTAGRAM}";
        share(json);
        Intent sent = startedIntents().get(0);
        assertEquals("com.instagram.android", sent.getPackage());
        // The local path reaches Instagram as a file Uri in EXTRA_STREAM.
        assertEquals(Uri.fromFile(image), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // Removing the only activity that accepts the intent leaves nothing to take the second
        // share, so that share reports 10030 instead of 10000.
        shadowOf(app.getPackageManager()).removeActivity(
                new ComponentName("com.instagram.android", "com.instagram.android.ShareActivity"));
        share(json);
        assertEquals(Arrays.asList(10000, 10030), codes());
    }

    @Test
    public void twitterComposesTextAndFailsOnUnparsableLink() throws Exception {
        install("com.twitter.android");
        // With isOnlyShareText set, the plain text goes to Twitter's package as EXTRA_TEXT.
        service.share(activity, new TTShareModel.Builder().setIsOnlyShareText(true).setText("hello")
                .setShareType(TTShareItemType.TWITTER).setEventCallBack(recorder()).build());
        idle();
        List<Intent> sent = startedIntents();
        assertEquals("com.twitter.android", sent.get(0).getPackage());
        assertEquals("hello", sent.get(0).getStringExtra(Intent.EXTRA_TEXT));
        // "no scheme" cannot be parsed as a link, so this H5 share reports 10022 and starts
        // nothing.
        share("{shareContentType:H5,title:'T',desc:'D',webPageUrl:'no scheme',shareType:TWITTER}");
        assertEquals(Arrays.asList(10000, 10022), codes());
        assertEquals(TTShareItemType.TWITTER, results.get(1).shareType);
        assertTrue(startedIntents().isEmpty());
    }

    @Test
    public void snapchatSendsLocalImageAndReports10055ForOneOverTheLimit() throws Exception {
        install("com.snapchat.android");
        File image = file("s.png", 10);
        share("{shareContentType:IMAGE,imageUrl:'" + image.getPath() + "',shareType:SNAPCHAT}");
        List<Intent> sent = startedIntents();
        assertEquals(1, sent.size());
        assertEquals("com.snapchat.android", sent.get(0).getPackage());
        assertEquals(Uri.fromFile(image), sent.get(0).getParcelableExtra(Intent.EXTRA_STREAM));
        // One byte over SnapMediaFactory.MAX_MEDIA_SIZE is the smallest size that must be refused,
        // with 10055.
        File big = file("big.png", SnapMediaFactory.MAX_MEDIA_SIZE + 1);
        share("{shareContentType:IMAGE,imageUrl:'" + big.getPath() + "',shareType:SNAPCHAT}");
        assertTrue(startedIntents().isEmpty());
        // An H5 link to Snapchat is expected to report 10020. The codes list below therefore holds
        // only the two refusals, 10055 and 10020.
        share("{shareContentType:H5,title:'T',webPageUrl:'https://e.com/x',shareType:SNAPCHAT}");
        assertEquals(Arrays.asList(10055, 10020), codes());
    }

    @Test
    public void kakaoSendsTheLinkAndReports10030ForTextWithImage() throws Exception {
        install("com.kakao.talk");
        share("{shareContentType:H5,title:'T',desc:'D',webPageUrl:'https://e.com/x',shareType:KAKAO}");
        Intent sent = startedIntents().get(0);
        assertEquals("com.kakao.talk", sent.getPackage());
        // Kakao's link share only has to contain the URL somewhere in EXTRA_TEXT, so the wording
        // around it can change.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://e.com/x"));
        assertEquals(Arrays.asList(10000), codes());
        assertEquals(TTShareItemType.KAKAO, results.get(0).shareType);
        // TEXT_IMAGE with a local thumbnail is refused for Kakao with 10030, after the earlier H5
        // share has already recorded 10000.
        service.share(activity, new TTShareModel.Builder().setShareContentType(TTShareContentType.TEXT_IMAGE).setText("t")
                .setThumbnailUrl(file("k.png", 10).getPath()).setShareType(TTShareItemType.KAKAO).setEventCallBack(recorder()).build());
        idle();
        assertEquals(Arrays.asList(10000, 10030), codes());
        // The second share_result log carries status 0, the code 10030, the channel name "kakao"
        // from TTShareItemType and the source "direct".
        assertEquals("{\"status\":0,\"error_code\":10030,\"channel\":\"kakao\",\"from\":\"direct\"}", logged("share_result").get(1));
        assertTrue(startedIntents().isEmpty());
    }

    @Test
    public void lineNotInstalledReports10011WithItsToast() {
        // No package is installed, so LINE must report 10011 and show its own not-installed toast.
        share("{shareContentType:H5,title:'T',webPageUrl:'https://e.com/x',shareType:LINE}");
        assertEquals(Arrays.asList(10011), codes());
        assertEquals(TTShareItemType.LINE, results.get(0).shareType);
        assertEquals(app.getString(R.string.share_sdk_toast_line_not_install), ShadowToast.getTextOfLatestToast());
        assertTrue(startedIntents().isEmpty());
    }

    @Test
    public void vkTextOnlyWithEmptyTextReports10041() throws Exception {
        install("com.vkontakte.android");
        // A TEXT share with a title but no text is refused for VK with 10041.
        share("{shareContentType:TEXT,title:'T',shareType:VK}");
        assertEquals(Arrays.asList(10041), codes());
        assertEquals(TTShareItemType.VK, results.get(0).shareType);
        assertTrue(startedIntents().isEmpty());
    }
}
