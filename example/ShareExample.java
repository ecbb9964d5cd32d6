/*
 * Runs one share from start to finish inside Robolectric and prints what comes out, with no
 * assertions. First it starts the manifest's content providers. It then reads the config and
 * content JSON from the files that system properties name, registers the host services and sets
 * the behind-share core. It installs fake channel apps, each with an ACTION_SEND activity, and
 * calls ShareService in silent, direct or panel mode. It runs the main looper, clicks a panel item
 * if one matches, and then prints every started intent, each share result and each host event. The
 * host must be registered and the core set before ShareService.onInit runs.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListAdapter;

import com.bytedance.ttgame.core.BehindShareCore;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.main.internal.HostServices;
import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.optional.share.ShareCoreHolder;

/**
 * A host app that shares once, run as a Robolectric test outside the normal test run. System
 * properties: example.config (config JSON), example.input (TTShareContentModel JSON),
 * example.installed (comma-separated packages), example.mode (panel, direct or silent),
 * example.click (the panel item to click), example.anchor (silent share with anchor).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    /**
     * The single entry point; everything it finds goes to stdout.
     */
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Any value other than "silent" or "direct" falls to the default branch below, which shows
        // the panel.
        String mode = System.getProperty("example.mode", "panel");
        // As Android does at install and app start: normal permissions granted, then the manifest's
        // content providers started (the Facebook SDK's initializer).
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // GET_PROVIDERS fills in the manifest's providers, and each one is loaded by class name
        // and started under its authority, as the system does at app start.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // A provider class that is not on the classpath makes Class.forName throw, which ends
            // the run.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }

        // The host: its config, its services and the core behind silent shares.
        JSONObject raw = new JSONObject(read(System.getProperty("example.config", "example/config.json")));
        // org.json's optString returns an empty string for a missing key, so appId and channel are
        // never null here.
        SdkConfig sdkConfig = new SdkConfig();
        sdkConfig.rawConfig = raw;
        sdkConfig.appId = raw.optString("app_id");
        sdkConfig.channel = raw.optString("channel");
        // This must come before ShareService.onInit, which is given the same sdkConfig.
        HostServices.register(app, sdkConfig);
        // Silent mode hands its work to this core, so it has to be set before the switch below.
        ShareCoreHolder.delegate.set(new BehindShareCore());

        // The phone: the channel apps installed, each taking ACTION_SEND.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Splitting the default "" gives one empty element, which the blank check skips, so
        // nothing is installed; " a, b" gives the packages "a" and "b" after trim.
        for (String pkg : System.getProperty("example.installed", "").split(",")) {
            if (pkg.isBlank()) {
                continue;
            }
            PackageInfo info = new PackageInfo();
            info.packageName = pkg.trim();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            pm.installPackage(info);
            // Each fake app gets one activity named after its package, for example
            // "p.ShareActivity" for package "p".
            ComponentName share = new ComponentName(info.packageName, info.packageName + ".ShareActivity");
            pm.addActivityIfNotPresent(share);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("*/*");
            pm.addIntentFilterForActivity(share, filter);
        }
        // setup() takes the activity through create, start and resume, so it can show the panel
        // dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ShareService service = new ShareService();
        service.onInit(app, sdkConfig);

        // Filled by the callback below in the order the events arrive, and printed at the end.
        List<String> results = new ArrayList<>();
        // Gson writes the model's private fields directly; a key missing from the JSON leaves its
        // field null.
        TTShareContentModel content = new Gson().fromJson(read(System.getProperty("example.input", "example/share.json")),
                TTShareContentModel.class);
        TTShareData data = new TTShareData.Builder()
                .setActivity(activity)
                .setShareContentModel(content)
                .setEventCallBack(new TTShareEventCallback.EmptyShareEventCallBack() {
                    @Override
                    public void onShareResultEvent(TTShareResult result) {
                        // String.valueOf prints "null" for a null result instead of throwing.
                        results.add(String.valueOf(result));
                    }

                    @Override
                    public void onDownloadEvent(TTShareDownloadStatus status, String url, TTShareModel model) {
                        results.add("download " + status + " " + url);
                    }
                })
                .build();
        switch (mode) {
            case "silent":
                // Boolean.getBoolean is true only when the property "example.anchor" equals
                // "true", ignoring case; unset means false.
                service.shareContentSilent(data, Boolean.getBoolean("example.anchor"));
                break;
            case "direct":
                service.shareContent(data, false);
                break;
            default:
                service.shareContent(data, true);
        }
        // Runs the tasks posted to the main thread, so the panel is shown and any posted results
        // are delivered before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // This is null when no dialog was shown; only panel mode uses it.
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        if ("panel".equals(mode) && panel != null) {
            String click = System.getProperty("example.click", "");
            ListAdapter items = panel.getListView().getAdapter();
            // -1 means no item matched yet.
            int clicked = -1;
            for (int i = 0; i < items.getCount(); i++) {
                // The cast expects the panel's adapter to hold IPanelItem objects.
                IPanelItem item = (IPanelItem) items.getItem(i);
                System.out.println("panel item: " + item.getTextStr() + " (" + item.getItemType() + ")");
                // The first match wins, on either the item type's string or its text, ignoring
                // case; for example, click "x" matches an item whose type prints as "X".
                if (clicked < 0 && (click.equalsIgnoreCase(String.valueOf(item.getItemType())) || click.equalsIgnoreCase(item.getTextStr()))) {
                    clicked = i;
                }
            }
            System.out.println("panel cancel: " + panel.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
            if (clicked >= 0) {
                System.out.println("click: " + ((IPanelItem) items.getItem(clicked)).getTextStr());
                // The click is followed by another idle so the share it starts runs before the
                // intents are read.
                shadowOf(panel).clickOnItem(clicked);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        // Each call removes one intent from the queue of started activities, so the loop ends once
        // every intent has been printed.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("intent: " + intent.getAction() + " package=" + intent.getPackage()
                    + " type=" + intent.getType() + " data=" + intent.getData() + extras(intent.getExtras()));
        }
        results.forEach(r -> System.out.println("result: " + r));
        // Whatever the host recorded during the share, printed after the callback results.
        HostServices.EVENTS.forEach(e -> System.out.println("host kept: " + e));
    }

    /**
     * Reads the whole file as UTF-8; a relative path resolves against the working directory.
     */
    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
    }

    /**
     * Gives one indented line per extra, or an empty string when there are none, so the intent
     * line stands alone.
     */
    private static String extras(Bundle extras) {
        StringBuilder out = new StringBuilder();
        if (extras != null) {
            for (String key : extras.keySet()) {
                out.append("\n    ").append(key).append(" = ").append(extras.get(key));
            }
        }
        return out.toString();
    }
}
