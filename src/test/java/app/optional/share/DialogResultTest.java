/*
 * Checks Facebook and Messenger shares that open a platform dialog through startActivityForResult.
 * Each test builds that dialog's reply in the Facebook platform protocol, copying the action id
 * and protocol version from the request. It then passes the reply to
 * handleShareResultOnActivityResult twice, the way the host does. Each round must yield exactly
 * one result, with 10000 for a post, 10001 for a cancel and 10002 for an error. For Messenger, a
 * fake content provider answers the version query so that the SDK finds a usable app. The After
 * method clears the versions the SDK cached and the debuggable flag it set, so later tests start
 * clean.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.internal.NativeProtocol;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Facebook and Messenger dialogs opened by a direct share, and their results fed back as the host
 * does from onActivityResult; the Messenger thumbnail check that stops a share first.
 */
public class DialogResultTest extends ShareTestBase {
    /**
     * Intent extra keys of the platform protocol. They are used both to read the request's
     * arguments and to build the reply.
     */
    private static final String BRIDGE = "com.facebook.platform.protocol.BRIDGE_ARGS";
    private static final String ARGS = "com.facebook.platform.protocol.METHOD_ARGS";
    private static final String VERSION = "com.facebook.platform.protocol.PROTOCOL_VERSION";
    private static final String FB_LINK = "{shareContentType:H5,desc:'Q',webPageUrl:'https://e.com/x',shareType:FACEBOOK}";
    /**
     * Unlike the no-thumbnail case further down, this link carries an imageUrl, so it gets past
     * the Messenger thumbnail check and reaches the dialog.
     */
    private static final String MS_LINK = "{shareContentType:H5,title:'T',desc:'D',webPageUrl:'https://e.com/x',"
            + "imageUrl:'https://e.com/i.png',shareType:MESSENGER}";

    /**
     * The platform versions the Messenger app answers through its content provider.
     */
    public static class Versions extends ContentProvider {
        /**
         * Returns true so that Robolectric treats the provider as started.
         */
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores every argument and always returns one row in a single "version" column, holding
         * PROTOCOL_VERSION_20171115. The SDK therefore sees the Messenger app as supporting that
         * protocol version.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"version"});
            cursor.addRow(new Object[]{NativeProtocol.PROTOCOL_VERSION_20171115});
            return cursor;
        }

        /**
         * The remaining provider calls are never used by the version query; they return null or 0.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Runs after each test. It empties the cached versions of every app the SDK knows, so the next
     * query goes back to the provider.
     */
    @After
    public void forgetMessengerVersions() throws Exception {
        // the Facebook SDK keeps the versions it read for the rest of the sandbox
        Field map = NativeProtocol.class.getDeclaredField("actionToAppInfoMap");
        map.setAccessible(true);
        for (Object infos : ((Map<?, ?>) map.get(null)).values()) {
            for (Object info : (List<?>) infos) {
                // availableVersions is declared on the superclass of each cached info object, so
                // the lookup starts one level up from the runtime class.
                Field versions = info.getClass().getSuperclass().getDeclaredField("availableVersions");
                versions.setAccessible(true);
                versions.set(info, null);
            }
        }
        // Clears the flag that installMessengerPlatform set, so the signature check applies again
        // in later tests.
        FacebookSdk.getApplicationContext().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @Test
    public void messengerH5WithoutThumbnailReports10023AndSharesNothing() throws Exception {
        install("com.facebook.orca");
        // Without an imageUrl, a Messenger H5 share has no thumbnail.
        String noThumbnail = "{shareContentType:H5,title:'T',webPageUrl:'https://e.com/x',shareType:MESSENGER}";
        service.shareContent(data(noThumbnail), false);
        // The same share is sent with both values of the flag. Both must stop at the thumbnail
        // check with 10023, before any intent or dialog appears.
        service.shareContent(data(noThumbnail), true);
        idle();
        assertEquals(2, results.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(10023, results.get(i).errorCode);
            assertEquals(TTShareItemType.MESSENGER, results.get(i).shareType);
        }
        assertTrue(startedIntents().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void facebookDialogResultsReachTheCallbackOnce() {
        // The Facebook dialog path needs the INTERNET permission granted in the sandbox before it
        // will open.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        IntentForResult dialog = share(FB_LINK);
        // No Facebook app is installed, so the share is expected to open FacebookActivity within
        // the app.
        assertEquals(FacebookActivity.class.getName(), dialog.intent.getComponent().getClassName());
        Bundle params = dialog.intent.getBundleExtra(ARGS).getBundle("params");
        // webPageUrl becomes the dialog's link and desc becomes its quote.
        assertEquals("https://e.com/x", params.getString("link"));
        assertEquals("Q", params.getString("quote"));
        // A "post" gesture must map to 10000, with an errorMsg that ends in the postId.
        answer(dialog, gesture("post"), null);
        expect(10000, TTShareItemType.FACEBOOK, "post-1");
        // Each share call clears results first, so every expect sees only the round that was just
        // answered.
        answer(share(FB_LINK), gesture("cancel"), null);
        expect(10001, TTShareItemType.FACEBOOK, null);
        // An error bundle with no result arguments must map to 10002, with the error description
        // at the end of errorMsg.
        answer(share(FB_LINK), null, error());
        expect(10002, TTShareItemType.FACEBOOK, "boom");
    }

    @Test
    public void messengerGenericTemplateResultsReachTheCallbackOnce() throws Exception {
        installMessengerPlatform();
        IntentForResult dialog = share(MS_LINK);
        // With the platform installed, the dialog goes straight to Messenger's package, not to an
        // in-app activity.
        assertEquals("com.facebook.orca", dialog.intent.getPackage());
        String template = dialog.intent.getBundleExtra(ARGS).getString("MESSENGER_PLATFORM_CONTENT");
        assertTrue(template, template.contains("\"template_type\":\"generic\"") && template.contains("\"title\":\"T\"")
                && template.contains("\"url\":\"https:\\/\\/e.com\\/x\""));
        answer(dialog, gesture("post"), null);
        expect(10000, TTShareItemType.MESSENGER, "post-1");
        answer(share(MS_LINK), gesture("cancel"), null);
        expect(10001, TTShareItemType.MESSENGER, null);
        answer(share(MS_LINK), null, error());
        expect(10002, TTShareItemType.MESSENGER, "boom");
    }

    private IntentForResult share(String json) {
        results.clear();
        service.shareContent(data(json), false);
        idle();
        // Returns the startActivityForResult call that the share made, which holds the dialog's
        // request code and intent.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * The dialog's result in the platform protocol, delivered twice to the service.
     */
    private void answer(IntentForResult dialog, Bundle resultArgs, Bundle error) {
        Bundle bridge = new Bundle();
        bridge.putString("action_id", dialog.intent.getBundleExtra(BRIDGE).getString("action_id"));
        if (error != null) {
            bridge.putBundle("error", error);
        }
        Intent data = new Intent().putExtra(VERSION, dialog.intent.getIntExtra(VERSION, 0)).putExtra(BRIDGE, bridge);
        if (resultArgs != null) {
            data.putExtra("com.facebook.platform.protocol.RESULT_ARGS", resultArgs);
        }
        service.handleShareResultOnActivityResult(dialog.requestCode, Activity.RESULT_OK, data);
        // The duplicate delivery must not add a second result; expect then asserts that there is
        // exactly one.
        service.handleShareResultOnActivityResult(dialog.requestCode, Activity.RESULT_OK, data);
        idle();
    }

    /**
     * A null message skips the errorMsg check; the cancel rounds pass null.
     */
    private void expect(int code, TTShareItemType type, String message) {
        assertEquals(1, results.size());
        assertEquals(code, results.get(0).errorCode);
        assertEquals(type, results.get(0).shareType);
        if (message != null) {
            // The message must end with the expected text and must not begin with "null", so a
            // missing prefix that was joined in as text fails the check.
            assertTrue(results.get(0).errorMsg, results.get(0).errorMsg.endsWith(message) && !results.get(0).errorMsg.startsWith("null"));
        }
    }

    /**
     * Result arguments as the dialog returns them: the completion gesture, plus a fixed postId
     * that the success message must end with.
     */
    private static Bundle gesture(String gesture) {
        Bundle args = new Bundle();
        args.putString("completionGesture", gesture);
        args.putString("postId", "post-1");
        return args;
    }

    /**
     * An error in the protocol's bridge form. Its description "boom" is the text the 10002 message
     * must end with.
     */
    private static Bundle error() {
        Bundle error = new Bundle();
        error.putString("error_type", "UnknownError");
        error.putString("error_description", "boom");
        return error;
    }

    /**
     * Messenger as a phone has it: its platform provider and activity; an emulator debug build,
     * on which the Facebook SDK skips the app signature check.
     */
    private void installMessengerPlatform() throws Exception {
        String pkg = "com.facebook.orca";
        install(pkg);
        ProviderInfo provider = new ProviderInfo();
        // The SDK looks up versions under this authority, and the Versions provider answers for
        // it.
        provider.authority = pkg + ".provider.PlatformProvider";
        provider.packageName = pkg;
        provider.name = Versions.class.getName();
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        // Attaches a live Versions instance to the provider info, so that queries to the authority
        // reach its query method.
        Robolectric.buildContentProvider(Versions.class).create(provider);
        ComponentName platform = new ComponentName(pkg, pkg + ".PlatformActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(platform);
        // The SDK resolves Messenger by this action in the default category, so the activity
        // registered above needs a matching filter.
        IntentFilter filter = new IntentFilter("com.facebook.platform.PLATFORM_ACTIVITY");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(platform, filter);
        ShadowBuild.setBrand("generic");
        // This sets the flag on the app info that the Facebook SDK holds; forgetMessengerVersions
        // clears it again.
        FacebookSdk.getApplicationContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }
}
