/*
 * Converts share data between the game-center models (TTShareModel, TTShareData, TTPanelContent)
 * and the wrapper models (ShareContent2, PanelContent), in both directions. The constructor builds
 * one PanelContent and keeps it for getPanel. It reuses constructShareContent for the panel's
 * share content and wraps the game-center callbacks in adapters. constructShareContent and
 * toShareModel are the two directions of a field-by-field copy: content types are mapped by
 * toWrapperContentType and toSdkContentType, and share strategies are mapped between enum and
 * string. buildShareModel and toPanelContent turn a TTShareData into a model and a panel, and
 * fillShareContent copies model fields onto an existing ShareContent2.
 */
package app.optional.share;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContentBuilder;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.PanelContent;
import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareExtraParams;
import app.wrapper.ugsdk.share_base.ShareStrategy;

/**
 * Converts and builds wrapper-shared content models.
 * <p>
 * 封装层 分享内容构造器
 */
public class ShareContentConverter {

    /**
     * Built once in the constructor and never reassigned, so getPanel hands out this same instance
     * on every call.
     */
    private PanelContent panel;

    /**
     * Constructs a panel object based on GSDK TTPanelContent.
     * 根据GSDK TTPanelContent构造PanelContent
     */
    public ShareContentConverter(TTPanelContent panelContent) {
        // The default panel id is written back into the caller's panelContent before the builder
        // reads it, so setPanelId below receives the configured id when none was given.
        // panelContent must be non-null, because its fields are read directly.
        if (TextUtils.isEmpty(panelContent.panelId)) {
            panelContent.panelId = ShareService.shareConfig.panelId;
        }

        // The cancel text comes from the application context's string resources. The share content
        // is built with the action usage "panel", which is handed to the ShareEventAdapter;
        // TTShareEventCallbackAdapter passes an empty string instead when it rebuilds content.
        panel = new PanelContent.Builder(panelContent.activity)
                .setCancelText(ModuleManager.INSTANCE.getService(IMainInternalService.class)
                        .getAppContext().getResources().getString(R.string.gsdk_share_cancel))
                .setDisableGetShareInfo(panelContent.disableGetShareInfo)
                .setPanelActionCallback(new PanelActionAdapter(panelContent.onPanelActionCallback, panelContent.shareContent))
                .setShareContent(constructShareContent(panelContent.shareContent, "panel"))
                .setPanelId(panelContent.panelId)
                .setResourceId(panelContent.resourceId)
                .setData(panelContent.data)
                .setPanelItemsCallback(new PanelItemsAdapter(panelContent.panelItemsCallback))
                .build();
    }

    /**
     * 获取构造好的分享面板
     *
     * @return PanelContent
     */
    public PanelContent getPanel() {
        // No conversion happens here; all the work was done when the converter was constructed.
        return this.panel;
    }

    /**
     * Converts a TTShareModel to a ShareContent2 object.
     * 转换TTShareModel -> ShareContent2构造ShareContent2对象
     *
     * @return ShareContent2
     */
    public static ShareContent2 constructShareContent(TTShareModel shareModel, String actionUsage) {
        // A null model yields null rather than an empty ShareContent2, so callers such as the
        // permission and download event adapters can pass a null model straight through.
        if (shareModel == null) {
            return null;
        }

        // Like the constructor, this writes the default panel id into the caller's model in place;
        // the id itself is not copied into the builder below.
        if (TextUtils.isEmpty(shareModel.getPanelId())) {
            shareModel.setPanelId(ShareService.shareConfig.panelId);
        }

        ShareContent2.Builder builder = new ShareContent2.Builder();
        // Field names differ between the two models: thumbnail URL becomes image URL and link URL
        // becomes target URL. The same mapped content type goes to both setShareContentType and
        // setContentType. getShareContentType must be non-null, because a switch on a null enum
        // throws NullPointerException.
        builder.setImage(shareModel.getImage())
                .setHiddenImageUrl(shareModel.getHiddenImageUrl())
                .setImageUrl(shareModel.getThumbnailUrl())
                .setQrcodeImageUrl(shareModel.getQrcodeImageUrl())
                .setTargetUrl(shareModel.getLinkUrl())
                .setTitle(shareModel.getTitle())
                .setVideoUrl(shareModel.getVideoUrl())
                .setShareContentType(toWrapperContentType(shareModel.getShareContentType()))
                .setContentType(toWrapperContentType(shareModel.getShareContentType()))
                .setText(shareModel.getText());

        // A fresh ShareExtraParams is passed to TikTokShareUtil.buildTikTokShareParams with the
        // model's extra params, hashtags and app infos, and is then attached.
        ShareExtraParams extraParams = new ShareExtraParams();
        TikTokShareUtil.buildTikTokShareParams(shareModel.getExtraParams(), shareModel.getHashTag(), shareModel.getDyMicroAppInfo(), shareModel.getDyAnchorAppInfo(), extraParams);
        builder.setExtraParams(extraParams);

        // Channel and strategy are set only when the model has them, so the builder keeps its own
        // values otherwise.
        if (shareModel.getShareType() != null) {
            builder.setShareChannelType(ShareChannelType.fromChannel(TTShareItemType.getChannel(shareModel.getShareType())));
        }

        if (shareModel.getShareStrategy() != null) {
            builder.setShareStrategy(ShareStrategy.parse(shareModel.getShareStrategy()));
        }

        // The event callback is wrapped even when the model has none, so the built content always
        // carries a ShareEventAdapter.
        builder.setEventCallBack(new ShareEventAdapter(shareModel.getEventCallBack(), actionUsage));
        return builder.build();
    }

    /**
     * shareContent: 填充ShareContent2
     *      form -> to
     * 游戏中心分享信息 -> 封装层分享信息
     */
    public static void fillShareContent(TTShareModel shareModel, ShareContent2 shareContent) {
        // A null on either side makes this a no-op.
        if (shareModel == null || shareContent == null) {
            return;
        }
        // Only content fields, channel and strategy are copied; the target's content type, extra
        // params and event callback stay as they were.
        shareContent.setImage(shareModel.getImage());
        shareContent.setHiddenImageUrl(shareModel.getHiddenImageUrl());
        shareContent.setImageUrl(shareModel.getThumbnailUrl());
        shareContent.setQrcodeImageUrl(shareModel.getQrcodeImageUrl());
        shareContent.setTargetUrl(shareModel.getLinkUrl());
        shareContent.setTitle(shareModel.getTitle());
        shareContent.setVideoUrl(shareModel.getVideoUrl());
        shareContent.setText(shareModel.getText());

        // A null channel or strategy on the model leaves the target's existing value in place.
        if (shareModel.getShareType() != null) {
            shareContent.setShareChannelType(ShareChannelType.fromChannel(TTShareItemType.getChannel(shareModel.getShareType())));
        }

        if (shareModel.getShareStrategy() != null) {
            shareContent.setShareStrategy(ShareStrategy.parse(shareModel.getShareStrategy()));
        }
    }

    /**
     * 封装层 -> 游戏中心 转换分享信息
     */
    public static TTShareModel toShareModel(ShareContent2 shareContent) {
        // This is the reverse of constructShareContent: image URL maps back to thumbnail URL and
        // target URL maps back to link URL.
        if (shareContent == null) {
            return null;
        }
        TTShareModel.Builder builder = new TTShareModel.Builder();
        builder.setImage(shareContent.getImage())
                .setHiddenImageUrl(shareContent.getHiddenImageUrl())
                .setThumbnailUrl(shareContent.getImageUrl())
                .setQrcodeImageUrl(shareContent.getQrcodeImageUrl())
                .setLinkUrl(shareContent.getTargetUrl())
                .setTitle(shareContent.getTitle())
                .setVideoUrl(shareContent.getVideoUrl())
                .setShareContentType(toSdkContentType(shareContent.getShareContentType()))
                .setText(shareContent.getText());

        // Extras are read only when extra params are present; otherwise the builder gets no
        // extras.
        if (shareContent.getExtraParams() != null) {
            TikTokShareUtil.applyTikTokExtras(builder, shareContent.getExtraParams().getExtra());
        }

        // ShareItemTypeMapper returns null for a channel it does not list, so the share type may
        // be set to null here.
        if (shareContent.getShareChannelType() != null) {
            builder.setShareType(ShareItemTypeMapper.toShareItemType(shareContent.getShareChannelType()));
        }

        // Wrapped even when the wrapper callback is null; TTShareEventCallbackAdapter checks for
        // null before each forward.
        builder.setEventCallBack(new TTShareEventCallbackAdapter(shareContent.getEventCallBack()));

        // Each strategy enum is written in its short string form, e.g. SYSTEM becomes "sys" and
        // SYSTEM_OPT becomes "sys_opt". A strategy not listed in the switch leaves the builder's
        // strategy untouched.
        ShareStrategy strategy = shareContent.getShareStrategy();
        if (strategy != null) {
            switch (strategy) {
                case SDK:
                    builder.setShareStrategy("sdk");
                    break;
                case SYSTEM:
                    builder.setShareStrategy("sys");
                    break;
                case TOKEN:
                    builder.setShareStrategy("token");
                    break;
                case SYSTEM_OPT:
                    builder.setShareStrategy("sys_opt");
                    break;
                case IMAGE:
                    builder.setShareStrategy("image");
                    break;
                case VIDEO:
                    builder.setShareStrategy("video");
                    break;
            }
        }
        return builder.build();
    }

    /**
     * 依据游戏中心构造数据构造TTPanelContent
     */
    public static TTPanelContent toPanelContent(TTShareData shareData) {
        // Returns null when shareData is null, has no content model, or has a content type that
        // buildShareModel does not handle. Otherwise the panel takes its activity and panel id
        // from shareData.
        TTShareModel shareModel = buildShareModel(shareData);
        if (shareModel == null) {
            return null;
        }

        return new TTPanelContentBuilder(shareData.getActivity())
                .withShareContent(shareModel)
                .withPanelId(shareData.getPanelId())
                .build();
    }

    /**
     * Maps a TTShareData object to a TTShareModel.
     */
    public static TTShareModel buildShareModel(TTShareData shareData) {
        // Null input or a missing content model gives null.
        if (shareData == null || shareData.getShareContentModel() == null) {
            return null;
        }

        TTShareModel shareModel = null;

        // Only H5, TEXT, IMAGE and VIDEO produce a model; any other type goes to default and
        // returns null. Each case copies only the fields its kind uses and sets the matching
        // only-share flag. Share strategy, share type and event callback are copied in all four
        // cases.
        switch (shareData.getShareContentModel().getShareContentType()) {
            case H5:
                shareModel = new TTShareModel.Builder()
                        .setTitle(shareData.getShareContentModel().getTitle())
                        .setText(shareData.getShareContentModel().getDesc())
                        .setLinkUrl(shareData.getShareContentModel().getWebPageUrl())
                        .setShareStrategy(shareData.getShareStrategy())
                        .setThumbnailUrl(shareData.getShareContentModel().getImageUrl())
                        .setIsOnlyShareH5(true)
                        .setShareType(shareData.getShareContentModel().getShareType())
                        .setEventCallBack(shareData.getEventCallBack())
                        .build();
                break;
            // Text shares take only the title from the content model.
            case TEXT:
                shareModel = new TTShareModel.Builder()
                        .setTitle(shareData.getShareContentModel().getTitle())
                        .setShareStrategy(shareData.getShareStrategy())
                        .setIsOnlyShareText(true)
                        .setShareType(shareData.getShareContentModel().getShareType())
                        .setEventCallBack(shareData.getEventCallBack())
                        .build();
                break;
            // Image shares set only the thumbnail URL as their image source.
            case IMAGE:
                shareModel = new TTShareModel.Builder()
                        .setShareStrategy(shareData.getShareStrategy())
                        .setIsOnlyShareImage(true)
                        .setThumbnailUrl(shareData.getShareContentModel().getImageUrl())
                        .setShareType(shareData.getShareContentModel().getShareType())
                        .setEventCallBack(shareData.getEventCallBack())
                        .build();
                break;
            // VIDEO reads the extend model three times, so getShareDouYinExtendModel must be
            // non-null for video content.
            case VIDEO:
                shareModel = new TTShareModel.Builder()
                        .setShareStrategy(shareData.getShareStrategy())
                        .setIsOnlyShareVideo(true)
                        .setVideoUrl(shareData.getShareContentModel().getVideoUrl())
                        .setHashTag(shareData.getShareContentModel().getShareDouYinExtendModel().getHashTag())
                        .setTTDYMicroAppInfo(shareData.getShareContentModel().getShareDouYinExtendModel().getDyMicroAppInfo())
                        .setTTDYAnchorAppInfo(shareData.getShareContentModel().getShareDouYinExtendModel().getDyAnchorAppInfo())
                        .setShareType(shareData.getShareContentModel().getShareType())
                        .setEventCallBack(shareData.getEventCallBack())
                        .build();
                break;
            default:
                break;
        }
        return shareModel;
    }

    /**
     * form -> to
     * 游戏中心分享类型 -> 封装层分享类型
     */
    public static ShareContentType toWrapperContentType(TTShareContentType shareContentType) {
        // H5 maps to LINK, and any type not listed falls back to ALL. A null argument throws
        // NullPointerException at the switch. Together with toSdkContentType, H5 goes to LINK and
        // back to H5.
        switch (shareContentType) {
            case IMAGE:
                return ShareContentType.IMAGE;
            case VIDEO:
                return ShareContentType.VIDEO;
            case TEXT:
                return ShareContentType.TEXT;
            case TEXT_IMAGE:
                return ShareContentType.TEXT_IMAGE;
            case H5:
                return ShareContentType.LINK;
            case ALL:
                return ShareContentType.ALL;
            case MINI_APP:
                return ShareContentType.MINI_APP;
            case FILE:
                return ShareContentType.FILE;
            default:
                return ShareContentType.ALL;
        }
    }

    /**
     * to -> form
     * 封装层分享类型 -> 游戏中心分享类型
     */
    public static TTShareContentType toSdkContentType(ShareContentType contentType) {
        // This is the inverse of toWrapperContentType: LINK maps back to H5 and unlisted types
        // become ALL, so every listed type survives a round trip unchanged.
        switch (contentType) {
            case TEXT: {
                return TTShareContentType.TEXT;
            }
            case IMAGE: {
                return TTShareContentType.IMAGE;
            }
            case TEXT_IMAGE: {
                return TTShareContentType.TEXT_IMAGE;
            }
            case LINK: {
                return TTShareContentType.H5;
            }
            case VIDEO: {
                return TTShareContentType.VIDEO;
            }
            case ALL: {
                return TTShareContentType.ALL;
            }
            case FILE: {
                return TTShareContentType.FILE;
            }
            case MINI_APP: {
                return TTShareContentType.MINI_APP;
            }
            default: {
                return TTShareContentType.ALL;
            }
        }
    }
}
