/*
 * Checks the mapping rules between the host-facing share types and the wrapper types: content
 * types, channels and panel items, share strategies, permission and download enums, and result
 * events. Most checks convert each constant to the other side and back, so a constant added on one
 * side without a mapping fails here. Each test starts from ShareTestBase's state: a registered
 * host on the "GooglePlay" channel whose share config has panel id "p1", and an initialized
 * ShareService. The last test drives ShareService.share to see which strategy and
 * disableGetShareInfo flag it writes onto the model for each channel.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.bytedance.ttgame.module.share.api.entity.TTDYMicroAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContentBuilder;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;
import com.bytedance.ug.sdk.share.api.panel.IPanelItemType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.wrapper.ugsdk.share_base.ShareChannelKind;
import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareDownloadStatus;
import app.wrapper.ugsdk.share_base.SharePermissionType;
import app.wrapper.ugsdk.share_base.ShareResultEvent;
import app.wrapper.ugsdk.share_base.ShareStrategy;

/**
 * The rules the shares rest on: type, channel, strategy and event mappings, and channel defaults.
 */
public class ShareRulesTest extends ShareTestBase {

    @Test
    public void contentTypesMapBothWays() {
        // Only the SDK side is looped over, because the wrapper side has types with no SDK
        // counterpart, checked below.
        for (TTShareContentType type : TTShareContentType.values()) {
            assertEquals(type, ShareContentConverter.toSdkContentType(ShareContentConverter.toWrapperContentType(type)));
        }
        // The names differ here: H5 becomes LINK.
        assertEquals(ShareContentType.LINK, ShareContentConverter.toWrapperContentType(TTShareContentType.H5));
        // Wrapper-only types all collapse to ALL, so the reverse mapping is many-to-one and cannot
        // round-trip.
        for (ShareContentType type : List.of(ShareContentType.AUDIO, ShareContentType.APP_SHARE, ShareContentType.UNSUPPORTED)) {
            assertEquals(TTShareContentType.ALL, ShareContentConverter.toSdkContentType(type));
        }
    }

    @Test
    public void channelsMapBothWaysForResultsAndPanelItems() {
        for (TTShareItemType type : TTShareItemType.values()) {
            // The item type's channel string is parsed into the wrapper channel type, and the
            // mapper must turn that back into the same item type.
            ShareChannelType channel = ShareChannelType.fromChannel(TTShareItemType.getChannel(type));
            assertEquals(type, ShareItemTypeMapper.toShareItemType(channel));
            // valueOf throws IllegalArgumentException unless ShareChannelKind has a constant named
            // exactly like each TTShareItemType.
            ShareChannelKind kind = ShareChannelKind.valueOf(type.name());
            // The anonymous item returns zeros and nulls for everything but its kind, so only
            // PanelItemAdapter's kind-to-item-type mapping is checked.
            assertEquals(type, new PanelItemAdapter(new IPanelItem() {
                public int getTextId() {
                    return 0;
                }

                public String getTextStr() {
                    return null;
                }

                public int getIconId() {
                    return 0;
                }

                public String getIconUrl() {
                    return null;
                }

                public IPanelItemType getItemType() {
                    return kind;
                }
            }).getItemType());
        }
        // WX's channel resolves to WECHAT, so names need not match across the two enums.
        assertEquals(ShareChannelType.WECHAT, ShareChannelType.fromChannel(TTShareItemType.getChannel(TTShareItemType.WX)));
        // TCR has no item type of its own and maps to IMAGE_SHARE; that many-to-one case is why
        // the loop above runs from the item-type side.
        assertEquals(TTShareItemType.IMAGE_SHARE, ShareItemTypeMapper.toShareItemType(ShareChannelType.TCR));
        // A null channel gives null rather than throwing.
        assertNull(ShareItemTypeMapper.toShareItemType(null));
    }

    @Test
    public void modelAndContentRoundTripWithStrategyExtrasAndPanelId() {
        TTDYMicroAppInfo micro = new TTDYMicroAppInfo();
        micro.setAppId("a");
        micro.setAppTitle("t");
        micro.setDescription("d");
        micro.setAppUrl("u");
        // Each field gets a distinct short value, so two swapped fields show up as a mismatch in
        // the list comparison.
        TTShareModel model = new TTShareModel.Builder().setTitle("T").setText("X").setLinkUrl("L").setThumbnailUrl("I")
                .setVideoUrl("V").setQrcodeImageUrl("Q").setHiddenImageUrl("H").setShareType(TTShareItemType.WX)
                .setExtraParams("{\"k\":1}").setHashTag(new ArrayList<>(List.of("h1", "h2"))).setTTDYMicroAppInfo(micro)
                .setShareContentType(TTShareContentType.VIDEO).build();
        // The model has no panel id yet; this conversion also writes the config's "p1" into it, as
        // the assertion below relies on.
        TTShareModel back = ShareContentConverter.toShareModel(ShareContentConverter.constructShareContent(model, "panel"));
        // The final null is the strategy: the model set none, and the round trip leaves it null.
        assertEquals(Arrays.asList("T", "X", "L", "I", "V", "Q", "H", TTShareItemType.WX, TTShareContentType.VIDEO, "{\"k\":1}",
                        List.of("h1", "h2"), "a", "t", "d", "u", null),
                Arrays.asList(back.getTitle(), back.getText(), back.getLinkUrl(), back.getThumbnailUrl(), back.getVideoUrl(),
                        back.getQrcodeImageUrl(), back.getHiddenImageUrl(), back.getShareType(), back.getShareContentType(),
                        back.getExtraParams(), back.getHashTag(), back.getDyMicroAppInfo().getAppId(),
                        back.getDyMicroAppInfo().getAppTitle(), back.getDyMicroAppInfo().getDescription(),
                        back.getDyMicroAppInfo().getAppUrl(), back.getShareStrategy()));
        // Every strategy goes into content as a constant and comes back on the model as a string
        // that ShareStrategy.parse must turn back into the same constant.
        for (ShareStrategy strategy : ShareStrategy.values()) {
            ShareContent2 content = new ShareContent2.Builder().setShareStrategy(strategy).build();
            assertEquals(strategy, ShareStrategy.parse(ShareContentConverter.toShareModel(content).getShareStrategy()));
        }
        // an empty panel id falls back to the config's, on models and panels alike; a set one stays
        assertEquals("p1", model.getPanelId());
        model.setPanelId("own");
        // With a panel id already set, conversion keeps it, whatever the second argument.
        ShareContentConverter.constructShareContent(model, "");
        assertEquals("own", model.getPanelId());
        // The panel carries an empty panel id; the ShareContentConverter constructor is called
        // only for its effect of replacing it with the config's "p1".
        TTPanelContent panel = new TTPanelContentBuilder(activity).withShareContent(model).withPanelId("").build();
        new ShareContentConverter(panel);
        assertEquals("p1", panel.panelId);
    }

    @Test
    public void eventCallbackAdapterMapsEventsBothWays() {
        for (TTSharePermissionType type : TTSharePermissionType.values()) {
            // The second check requires the wrapper constant to have the same name, not just any
            // constant that round-trips.
            assertEquals(type, TTShareEventCallbackAdapter.toSdkPermission(TTShareEventCallbackAdapter.toWrapperPermission(type)));
            assertEquals(type.name(), TTShareEventCallbackAdapter.toWrapperPermission(type).name());
        }
        for (TTShareDownloadStatus status : TTShareDownloadStatus.values()) {
            assertEquals(status, TTShareEventCallbackAdapter.toSdkDownloadStatus(TTShareEventCallbackAdapter.toWrapperDownloadStatus(status)));
            assertEquals(status.name(), TTShareEventCallbackAdapter.toWrapperDownloadStatus(status).name());
        }
        // Each wrapper callback is flattened into one string, so a single assertion checks call
        // order and every forwarded field.
        List<String> seen = new ArrayList<>();
        TTShareEventCallbackAdapter adapter = new TTShareEventCallbackAdapter(new ShareEventCallback() {
            @Override
            public void onPermissionEvent(SharePermissionType type, ShareContent2 content, String permission) {
                seen.add(type + " " + content.getTitle() + " " + permission);
            }

            @Override
            public void onDownloadEvent(ShareDownloadStatus status, String url, ShareContent2 content) {
                seen.add(status + " " + url + " " + content.getTitle());
            }

            @Override
            public void onShareResultEvent(ShareResultEvent event) {
                seen.add(event.resultCode + " " + event.channelType + " " + event.message + " " + event.transaction + " "
                        + event.detailErrorCode + " " + event.extraBundle.getString("id"));
            }
        });
        // Only the title is set because the handlers read nothing else from the converted content.
        TTShareModel model = new TTShareModel.Builder().setTitle("T").build();
        adapter.onPermissionGrantedEvent(TTSharePermissionType.DENIED, model, "p");
        adapter.onDownloadEvent(TTShareDownloadStatus.CANCELED, "u", model);
        // The result names WX, but the expected string shows WECHAT, so the adapter maps the item
        // type to the wrapper channel type on the way through.
        TTShareResult result = new TTShareResult(10002, TTShareItemType.WX);
        result.errorMsg = "m";
        result.transaction = "tx";
        result.detailErrorCode = 7;
        result.extraBundle = new Bundle();
        result.extraBundle.putString("id", "b");
        adapter.onShareResultEvent(result);
        // The order equals the call order, so each adapter call reaches the wrapper callback
        // before it returns.
        assertEquals(List.of("DENIED T p", "CANCELED u T", "10002 WECHAT m tx 7 b"), seen);
    }

    @Test
    public void defaultStrategyDependsOnChannelAndShareType() {
        // share type, caller's strategy -> strategy and disableGetShareInfo after share(), off then on the toutiao channel
        Object[][] cases = {{TTShareItemType.DOUYIN, null, "sdk false", "null false"}, {TTShareItemType.QQ, null, "sys true", "null false"},
                {TTShareItemType.QQ, "token", "token true", "token false"}, {TTShareItemType.DOUYIN, "", "sdk false", " false"}};
        for (String channel : new String[]{"other", "GooglePlay"}) {
            // The host config is changed in place; share() must read the channel at call time for
            // the two columns to differ.
            host.sdkConfig.channel = channel;
            for (Object[] c : cases) {
                TTShareModel model = new TTShareModel.Builder().setShareType((TTShareItemType) c[0]).setShareStrategy((String) c[1]).build();
                service.share(activity, model);
                // The message names the channel and the case row, and both fields are joined into
                // one string so one comparison covers them.
                assertEquals(channel + Arrays.toString(c), channel.equals("other") ? c[2] : c[3],
                        model.getShareStrategy() + " " + model.isDisableGetShareInfo());
            }
        }
    }
}
