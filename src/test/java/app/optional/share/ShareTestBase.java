/*
 * Sets up the host for every share test and gives them helpers to shape the device and read what
 * the share module produced. Before each test it registers HostServices with a "GooglePlay"
 * channel config carrying SHARE_CONFIG, clears the static event log, sets a fresh BehindShareCore
 * as the share core delegate, initializes the Facebook SDK, starts an activity and calls
 * ShareService.onInit. install() fakes apps that accept ACTION_SEND; recorder() fills results and
 * events; logged(), startedIntents() and panelTexts() read the host log, launched intents and
 * dialog; click() presses a view found that way. The event log, the flavor flag and the core
 * delegate are static, so they are reset here on each run.
 */
package app.optional.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bytedance.ttgame.core.BehindShareCore;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.main.internal.HostServices;
import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part for every test: its services, config and core registered, an activity, the
 * module initialized; plus a callback that records what the module reports.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShareTestBase {
    /**
     * The panel id "p1" is the config value that an empty panel id falls back to.
     */
    protected static final String SHARE_CONFIG = "{\"enable\":true,\"panelId\":\"p1\",\"twitterConsumerKey\":\"tk\","
            + "\"twitterConsumerSecret\":\"ts\",\"messengerPageId\":\"42\"}";

    protected Application app;
    protected Activity activity;
    protected HostServices host;
    protected ShareService service;
    /**
     * Filled by recorder() in delivery order; JUnit makes a new instance per test, so it starts
     * empty each time.
     */
    protected final List<TTShareResult> results = new ArrayList<>();
    protected final List<String> events = new ArrayList<>();

    @Before
    public void setUpHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The flag is static and some tests flip it, so it is reset before each test.
        FlavorUtilKt.cnFlavor = false;
        SdkConfig sdkConfig = config("GooglePlay", SHARE_CONFIG);
        host = HostServices.register(app, sdkConfig);
        // The log is static and outlives tests, so it is cleared to leave only this test's events
        // for logged().
        HostServices.EVENTS.clear();
        ShareCoreHolder.delegate.set(new BehindShareCore());
        // what the host app's Facebook init provider does when the app starts
        FacebookSdk.sdkInitialize(app);
        // setup() takes the activity through create, start and resume so dialogs can be shown on
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        service = new ShareService();
        // The registered config is the one passed here, so later changes through host.sdkConfig
        // are the ones the service sees.
        service.onInit(app, sdkConfig);
    }

    protected static SdkConfig config(String channel, String share) throws Exception {
        SdkConfig sdkConfig = new SdkConfig();
        sdkConfig.appId = "10086";
        sdkConfig.channel = channel;
        // A null share leaves the key out; any other string is spliced in raw, so
        // config("GooglePlay", "null") gives {"app_id":"10086","share":null}.
        sdkConfig.rawConfig = new JSONObject("{\"app_id\":\"10086\"" + (share == null ? "" : ",\"share\":" + share) + "}");
        return sdkConfig;
    }

    /**
     * Marks the app installed, with an activity that takes ACTION_SEND, as a phone would have it.
     */
    public static void install(Application app, String... packages) throws Exception {
        // Each package gets an installed entry and a ShareActivity that accepts ACTION_SEND with
        // the default category and any MIME type, so implicit send intents resolve to it.
        for (String pkg : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
            ComponentName share = new ComponentName(pkg, pkg + ".ShareActivity");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("*/*");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, filter);
        }
    }

    protected void install(String... packages) throws Exception {
        install(app, packages);
    }

    /**
     * Each call makes a new callback, but all of them write into the same two lists.
     */
    protected TTShareEventCallback recorder() {
        return new TTShareEventCallback() {
            @Override
            public void onShareResultEvent(TTShareResult result) {
                results.add(result);
            }

            @Override
            public void onDownloadEvent(TTShareDownloadStatus status, String url, TTShareModel model) {
                events.add("download " + status);
            }

            @Override
            public void onPermissionGrantedEvent(TTSharePermissionType type, TTShareModel model, String permission) {
                events.add("permission " + type);
            }
        };
    }

    /**
     * A TTShareData from a content model's JSON, on the test's activity, reporting to recorder().
     */
    protected TTShareData data(String contentJson) {
        return new TTShareData.Builder()
                .setActivity(activity)
                .setShareContentModel(new Gson().fromJson(contentJson, TTShareContentModel.class))
                .setEventCallBack(recorder())
                .build();
    }

    protected static void idle() {
        // Runs every task queued on the main looper, such as posted dialog and callback work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The data of each event the host was sent under this name.
     */
    protected static List<String> logged(String name) {
        List<String> out = new ArrayList<>();
        // Iterates a copy so events logged during the loop cannot cause a
        // ConcurrentModificationException.
        for (HostServices.Event event : new ArrayList<>(HostServices.EVENTS)) {
            if (event.name().equals(name)) {
                out.add(event.data());
            }
        }
        return out;
    }

    protected List<Intent> startedIntents() {
        List<Intent> out = new ArrayList<>();
        // Each call removes the intent it returns, so a later call sees only activities started
        // since.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            out.add(intent);
        }
        return out;
    }

    /**
     * The texts shown in the latest dialog, each a view that click() can press.
     */
    public static List<TextView> panelTexts() {
        List<TextView> out = new ArrayList<>();
        // Throws if no dialog has been shown yet.
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collectTexts(View view, List<TextView> out) {
        // Empty text views are skipped, so blank views do not shift the indices tests click by.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            // Depth-first in child order, so the list follows layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Clicks a view: a list row through its AdapterView, anything else through its first
     * clickable ancestor.
     */
    public static void click(View view) {
        // Walks from the view up to the root, stopping when a parent is not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // Checked before clickability so list rows fire the list's item-click listener with
            // their own position and id.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            // If nothing on the path is clickable and no list is found, the method returns without
            // clicking anything.
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
    }
}
