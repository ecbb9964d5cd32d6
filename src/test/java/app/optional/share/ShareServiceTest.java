/*
 * Drives each ShareService entry point the way the host calls it: init from raw config, the share
 * panel shown as a Robolectric dialog, direct shares, content conversion, behind shares and panel
 * callbacks. ShareTestBase supplies the environment and the readers: install() fakes apps that
 * accept ACTION_SEND, idle() runs queued main-looper work, panelTexts() and click() work the
 * latest dialog, and results, logged() and startedIntents() show what the module produced. Tests
 * that read the dialog, results or intents call idle() first. Host state such as the channel,
 * flavor and login way is changed in place between calls to steer the service.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.main.internal.HostServices;
import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.callback.TTPanelItemsCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.ITTPanelItem;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContentBuilder;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareResultEvent;
import app.wrapper.ugsdk.share_base.ShareSdkInitializer;
import app.wrapper.ugsdk.share_base.ShareStrategy;

/**
 * One test for each thing ShareService does, each through ShareService as the host calls it.
 */
public class ShareServiceTest extends ShareTestBase {
    /**
     * The JSON is left open after shareType, so each caller appends a channel and the closing
     * brace, as in LINK + "QQ}"; Gson's lenient parsing accepts the unquoted keys and single
     * quotes.
     */
    private static final String LINK = "{shareContentType:H5,title:'T',desc:'D',webPageUrl:'https://w.example/a',"
            + "imageUrl:'https://i.example/b.png',shareType:";

    /**
     * Turns views into plain strings so they compare with a List.of literal.
     */
    private static List<String> texts(List<TextView> views) {
        return views.stream().map(v -> v.getText().toString()).toList();
    }

    /**
     * The SDK config is static and outlives onInit calls and tests, so it is nulled by reflection
     * to tell whether the next onInit set it; a renamed field throws NoSuchFieldException.
     */
    private static void clearSdkConfig() throws Exception {
        Field config = ShareSdkInitializer.class.getDeclaredField("config");
        config.setAccessible(true);
        // The null target is allowed because the field is static.
        config.set(null, null);
    }

    @Test
    public void initReadsShareSectionOnlyWhenEnabledInMainProcess() throws Exception {
        // The base setup has already initialized the SDK, so its config is cleared first.
        clearSdkConfig();
        service.onInit(app, config("GooglePlay", "{enable:true,appId:'9',panelId:'p9',twitterConsumerKey:'k9'}"));
        // The share section's own appId '9' is ignored; shareConfig.appId takes the top-level
        // 10086.
        assertEquals("10086", ShareService.shareConfig.appId);
        assertEquals("p9", ShareService.shareConfig.panelId);
        assertEquals("k9", ShareSdkInitializer.getConfig().getKeyConfig().getTwitterConsumerKey());
        // Three ways a section is off: key absent, a JSON null, and enable false.
        for (String share : new String[]{null, "null", "{enable:false}"}) {
            clearSdkConfig();
            service.onInit(app, config("GooglePlay", share));
            assertNull(share, ShareSdkInitializer.getConfig());
            // shareConfig is reset on each init: it is non-null only when the section is an
            // object, even a disabled one, so only "{enable:false}" leaves it set.
            assertEquals(share, share != null && share.startsWith("{"), ShareService.shareConfig != null);
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The only running process at this pid is a ":push" one, so init runs outside the main
        // process.
        shadowOf(am).setProcesses(List.of(new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":push", Process.myPid(), null)));
        service.onInit(app, config("GooglePlay", SHARE_CONFIG));
        // The last loop pass left the config null, so this null shows that an enabled section is
        // ignored outside the main process.
        assertNull(ShareSdkInitializer.getConfig());
    }

    @Test
    public void panelListsInstalledChannelsAndSharesThroughTheClickedOne() throws Exception {
        // Only these two packages are installed, so only their channels can appear.
        install("com.whatsapp", "com.vkontakte.android");
        service.shareContent(data(LINK + "QQ}"), true);
        idle();
        // QQ was the requested type but is not installed and is not listed; the installed channels
        // come first, then Cancel.
        assertEquals(List.of("VK", "WhatsApp", "Cancel"), texts(panelTexts()));
        click(panelTexts().get(2));
        idle();
        assertEquals(List.of("{}"), logged("cancel_share_panel"));
        // Cancelling logs only the cancel event: no click, no result, no intent.
        assertTrue(logged("click_share").isEmpty() && results.isEmpty() && startedIntents().isEmpty());

        service.shareContent(data(LINK + "QQ}"), true);
        idle();
        click(panelTexts().get(1));
        idle();
        List<Intent> sent = startedIntents();
        assertEquals(1, sent.size());
        assertEquals("com.whatsapp", sent.get(0).getPackage());
        // The text is the description and link joined by a space; the title is not part of it.
        assertEquals("D https://w.example/a", sent.get(0).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, results.size());
        assertEquals(10000, results.get(0).errorCode);
        // The result carries the clicked channel, not the QQ the data asked for.
        assertEquals(TTShareItemType.WHATSAPP, results.get(0).shareType);
        assertEquals(List.of("{\"channel\":\"whatsapp\",\"from\":\"panel\"}"), logged("click_share"));
        assertEquals(List.of("{\"status\":1,\"error_code\":10000,\"channel\":\"whatsapp\",\"from\":\"panel\"}"), logged("share_result"));
        // One share logs two share_intent events.
        assertEquals(2, logged("share_intent").size());
    }

    @Test
    public void panelOffToutiaoChannelSkipsShareInfoAndDefaultsStrategy() {
        // channel, cn flavor, what the panel's items callback sees
        Object[][] cases = {{"GooglePlay", false, "original null, server"}, {"bsdkintl", true, "original null, server"},
                {"bsdkintl", false, "original sys"}, {"GooglePlay", true, "original sys"}};
        // Channel and flavor must be set before showPanel, which reads them.
        for (Object[] c : cases) {
            host.sdkConfig.channel = (String) c[0];
            FlavorUtilKt.cnFlavor = (Boolean) c[1];
            List<String> seen = new ArrayList<>();
            TTPanelContent panel = new TTPanelContentBuilder(activity)
                    .withShareContent(new TTShareModel.Builder().setShareType(TTShareItemType.WHATSAPP).build()).build();
            // Records which reset callbacks fire and what strategy the original-data one sees.
            panel.panelItemsCallback = new TTPanelItemsCallback() {
                @Override
                public void resetPanelItemOriginalData(TTShareModel model) {
                    seen.add("original " + model.getShareStrategy());
                }

                @Override
                public void resetPanelItemServerData(TTShareModel model) {
                    seen.add("server");
                }
            };
            service.showPanel(activity, panel);
            // The server-data callback fires for GooglePlay off the cn flavor and for bsdkintl on
            // it; otherwise only original data fires, with the strategy defaulted to "sys".
            assertEquals(Arrays.toString(c), c[2], String.join(", ", seen));
            // Closes each case's panel before the next is shown.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void directShareReportsMappedResultAndLogsIt() throws Exception {
        install("com.whatsapp");
        service.shareContent(data(LINK + "WHATSAPP}"), false);
        // Two direct shares in a row with no panel; QQ is not installed.
        service.shareContent(data(LINK + "QQ}"), false);
        idle();
        // Only the installed channel starts an activity.
        assertEquals("com.whatsapp", startedIntents().get(0).getPackage());
        assertEquals(2, results.size());
        assertEquals(TTShareItemType.WHATSAPP, results.get(0).shareType);
        assertEquals(10000, results.get(0).errorCode);
        assertEquals(TTShareItemType.QQ, results.get(1).shareType);
        // The uninstalled channel gets 10014 and is logged with status 0, while 10000 is logged
        // with status 1.
        assertEquals(10014, results.get(1).errorCode);
        assertEquals(List.of("{\"status\":1,\"error_code\":10000,\"channel\":\"whatsapp\",\"from\":\"direct\"}",
                "{\"status\":0,\"error_code\":10014,\"channel\":\"qq\",\"from\":\"direct\"}"), logged("share_result"));
        // click_share is logged for both shares, including the one that fails.
        assertEquals(List.of("{\"channel\":\"whatsapp\",\"from\":\"direct\"}", "{\"channel\":\"qq\",\"from\":\"direct\"}"),
                logged("click_share"));
    }

    @Test
    public void eachContentKindConverts() {
        String[] json = {LINK + "WHATSAPP}",
                "{shareContentType:TEXT,title:'T',desc:'D',webPageUrl:'https://w',shareType:WHATSAPP}",
                "{shareContentType:IMAGE,title:'T',imageUrl:'https://i/c.png',videoUrl:'https://v',shareType:WHATSAPP}",
                "{shareContentType:VIDEO,title:'T',videoUrl:'https://v/d.mp4',shareType:WHATSAPP,shareDouYinExtendModel:{hashTag:['h']}}"};
        // type, title, text, link, image, video
        Object[][] expected = {{ShareContentType.LINK, "T", "D", "https://w.example/a", "https://i.example/b.png", null},
                {ShareContentType.TEXT, "T", null, null, null, null},
                {ShareContentType.IMAGE, null, null, null, "https://i/c.png", null},
                {ShareContentType.VIDEO, null, null, null, null, "https://v/d.mp4"}};
        for (int i = 0; i < json.length; i++) {
            // The strategy is given as the string "token" and must arrive on the content as
            // ShareStrategy.TOKEN.
            TTShareData data = new TTShareData.Builder().setActivity(activity).setShareStrategy("token").setEventCallBack(recorder())
                    .setShareContentModel(new Gson().fromJson(json[i], TTShareContentModel.class)).build();
            ShareContent2 c = ShareContentConverter.constructShareContent(ShareContentConverter.buildShareModel(data), "direct");
            assertEquals(Arrays.asList(expected[i]), Arrays.asList(c.getShareContentType(), c.getTitle(), c.getText(),
                    c.getTargetUrl(), c.getImageUrl(), c.getVideoUrl()));
            assertEquals(c.getShareContentType(), c.getContentType());
            assertEquals(ShareChannelType.WHATSAPP, c.getShareChannelType());
            assertEquals(ShareStrategy.TOKEN, c.getShareStrategy());
            // Firing the content's own callback must reach recorder(), so results grows by one for
            // each kind.
            c.getEventCallBack().onShareResultEvent(new ShareResultEvent(10000, ShareChannelType.WHATSAPP));
            assertEquals(i + 1, results.size());
        }
        // The hashtag from the nested extend model survives into the content and back onto a
        // model.
        assertEquals(List.of("h"), ShareContentConverter.toShareModel(ShareContentConverter.constructShareContent(
                ShareContentConverter.buildShareModel(data(json[3])), "")).getHashTag());
        // An unsupported content type gives a null model rather than throwing.
        assertNull(ShareContentConverter.buildShareModel(data("{shareContentType:FILE,title:'T'}")));
    }

    @Test
    public void behindShareReachesCoreOnlyOnToutiaoChannel() {
        // The base channel "GooglePlay" lets the share reach the core, whose logged event starts
        // with the anchor flag passed in.
        service.shareContentSilent(data(LINK + "DOUYIN}"), true);
        host.sdkConfig.channel = "other";
        // On "other" the core is never reached; only the first call's event passes the filter
        // below.
        service.shareContentSilent(data(LINK + "DOUYIN}"), false);
        assertEquals(List.of("withAnchor=true"), HostServices.EVENTS.stream().filter(e -> e.kind().equals("behindShare"))
                .map(e -> e.data().split(" ")[0]).toList());
        assertEquals(2, results.size());
        assertEquals(10000, results.get(0).errorCode);
        // The refused share gets 11003, with its message stating that only channel toutiao can
        // share behind.
        assertEquals(11003, results.get(1).errorCode);
        assertEquals(TTShareItemType.DOUYIN, results.get(1).shareType);
        assertEquals("only channel toutiao can share behind", results.get(1).errorMsg);
        // The click is logged for both calls, whether or not the share went through.
        assertEquals(2, logged("mgame_click_share").size());
        assertEquals("{\"channel\":\"douyin\",\"from\":\"direct\"}", logged("mgame_click_share").get(1));
        // The model-based entry point logs a click too, on the same "other" channel.
        service.shareContentBehind(activity, new TTShareModel.Builder().setShareType(TTShareItemType.DOUYIN).build(), false);
        assertEquals(3, logged("mgame_click_share").size());
    }

    @Test
    public void behindShareEnabledByDouyinLoginOrAwemeName() {
        // With the base host's login way and aweme name, behind share is off.
        assertFalse(service.shareBehindEnable());
        host.loginWay = "douyin";
        assertTrue(service.shareBehindEnable());
        host.loginWay = "google";
        host.awemeName = "";
        // An empty aweme name does not count as one.
        assertFalse(service.shareBehindEnable());
        host.awemeName = "me";
        assertTrue(service.shareBehindEnable());
    }

    @Test
    public void panelCallbacksSeeItemsAndWriteBackIntoContent() throws Exception {
        install("com.whatsapp");
        List<String> seen = new ArrayList<>();
        TTPanelContent panel = new TTPanelContentBuilder(activity).withShareContent(new TTShareModel.Builder()
                .setShareContentType(TTShareContentType.H5)
                .setTitle("T").setText("D").setLinkUrl("https://w").setShareStrategy("sdk").build()).build();
        panel.panelItemsCallback = new TTPanelItemsCallback() {
            @Override
            public void resetPanelItemOriginalData(TTShareModel model) {
                // Writing onto the model here changes the content that later callbacks and the
                // share use.
                model.setShareStrategy("token");
            }

            @Override
            public void resetPanelItemServerData(TTShareModel model) {
                // Sees "token", so the original-data callback runs first and its change sticks.
                seen.add(model.getShareStrategy() + " " + model.getTitle() + " " + model.getLinkUrl());
            }
        };
        panel.onPanelActionCallback = new OnTTPanelActionCallback() {
            @Override
            public void onPanelClick(ITTPanelItem item) {
                seen.add(item.getItemType() + " " + item.getTextStr());
            }

            @Override
            public void onPanelShow() {
                seen.add("show");
            }

            @Override
            public void onPanelDismiss(boolean isClickItem) {
                seen.add("dismiss " + isClickItem);
            }
        };
        service.showPanel(activity, panel);
        idle();
        click(panelTexts().get(0));
        idle();
        // The order is server data, panel show, the clicked item with its type and label, then
        // dismissal with isClickItem true.
        assertEquals(List.of("token T https://w", "show", "WHATSAPP WhatsApp", "dismiss true"), seen);
        Intent sent = startedIntents().get(0);
        // The title goes out as the subject, while the text carries the description and link.
        assertEquals("T", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("D https://w", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
