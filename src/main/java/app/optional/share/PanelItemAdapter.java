/*
 * Presents a raw IPanelItem as an ITTPanelItem, so game-side listeners get panel items in their
 * own type. The text, icon and URL getters read through to the wrapped item, giving 0 or "" when
 * it is null. getItemType maps each ShareChannelKind to the TTShareItemType constant of the same
 * name. onItemClick and setItemView have empty bodies, so the wrapper only carries data.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.TTPanelItemType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.ITTPanelItem;
import com.bytedance.ttgame.module.share.api.panel.TTPanelItemViewHolder;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;

import app.wrapper.ugsdk.share_base.ShareChannelKind;

public class PanelItemAdapter implements ITTPanelItem {

    /**
     * May be null. Every getter checks it before delegating.
     */
    private IPanelItem panelItem;

    public PanelItemAdapter(IPanelItem panelItem) {
        this.panelItem = panelItem;
    }

    /**
     * Does nothing. A wrapper is built only to hand item data to a listener, as PanelActionAdapter
     * does.
     */
    @Override
    public void onItemClick(TTPanelItemViewHolder viewHolder, TTPanelItemType itemType, TTShareModel model) {

    }

    @Override
    public int getTextId() {
        return panelItem == null ? 0 : panelItem.getTextId();
    }

    @Override
    public String getTextStr() {
        return panelItem == null ? "" : panelItem.getTextStr();
    }

    @Override
    public int getIconId() {
        return panelItem == null ? 0 : panelItem.getIconId();
    }

    @Override
    public String getIconUrl() {
        return panelItem == null ? "" : panelItem.getIconUrl();
    }

    @Override
    public TTPanelItemType getItemType() {
        if (panelItem == null) return null;
        // The wrapped item's type must be a non-null ShareChannelKind: the cast needs that type,
        // and a switch on a null enum throws NullPointerException.
        ShareChannelKind itemType = (ShareChannelKind) panelItem.getItemType();
        // Each case returns the TTShareItemType of the same name; for example, WX_TIMELINE gives
        // TTShareItemType.WX_TIMELINE. A ShareChannelKind constant added without a case here falls
        // to default.
        switch (itemType) {
            case WX_TIMELINE:
                return TTShareItemType.WX_TIMELINE;
            case WX:
                return TTShareItemType.WX;
            case QQ:
                return TTShareItemType.QQ;
            case QZONE:
                return TTShareItemType.QZONE;
            case SYSTEM:
                return TTShareItemType.SYSTEM;
            case COPY_LINK:
                return TTShareItemType.COPY_LINK;
            case DINGDING:
                return TTShareItemType.DINGDING;
            case DOUYIN:
                return TTShareItemType.DOUYIN;
            case DOUYIN_IM:
                return TTShareItemType.DOUYIN_IM;
            case WEIBO:
                return TTShareItemType.WEIBO;
            case FACEBOOK:
                return TTShareItemType.FACEBOOK;
            case LINE:
                return TTShareItemType.LINE;
            case WHATSAPP:
                return TTShareItemType.WHATSAPP;
            case INSTAGRAM:
                return TTShareItemType.INSTAGRAM;
            case TIKTOK:
                return TTShareItemType.TIKTOK;
            case TWITTER:
                return TTShareItemType.TWITTER;
            case KAKAO:
                return TTShareItemType.KAKAO;
            case SNAPCHAT:
                return TTShareItemType.SNAPCHAT;
            case MESSENGER:
                return TTShareItemType.MESSENGER;
            case TOUTIAO:
                return TTShareItemType.TOUTIAO;
            case IMAGE_SHARE:
                return TTShareItemType.IMAGE_SHARE;
            case VK:
                return TTShareItemType.VK;
            // Kinds with no case come back as null, the same value a null wrapped item gives.
            default:
                return null;
        }
    }

    /**
     * Empty, so a view holder passed in is left unchanged.
     */
    @Override
    public void setItemView(TTPanelItemViewHolder viewHolder) {

    }
}
