/*
 * Maps each wrapper ShareChannelType to the game-center TTShareItemType with the same meaning;
 * ShareContentConverter.toShareModel uses it when converting a channel back.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import app.wrapper.ugsdk.share_base.ShareChannelType;

public class ShareItemTypeMapper {

    /**
     * Null input returns null. Any channel not listed in the switch also returns null, because
     * there is no default case and control falls through to the final return. Most names match one
     * to one, but WECHAT becomes WX, WECHATMOMENTS becomes WX_TIMELINE and QQZONE becomes QZONE.
     */
    public static TTShareItemType toShareItemType(ShareChannelType channel) {
        if (channel == null) {
            return null;
        }

        switch (channel) {
            case SYSTEM: {
                return TTShareItemType.SYSTEM;
            }
            case WECHAT: {
                return TTShareItemType.WX;
            }
            case WECHATMOMENTS: {
                return TTShareItemType.WX_TIMELINE;
            }
            case DOUYIN_IM: {
                return TTShareItemType.DOUYIN_IM;
            }
            case DOUYIN: {
                return TTShareItemType.DOUYIN;
            }
            case QQZONE: {
                return TTShareItemType.QZONE;
            }
            case QQ: {
                return TTShareItemType.QQ;
            }
            case TOUTIAO: {
                return TTShareItemType.TOUTIAO;
            }
            case TIKTOK: {
                return TTShareItemType.TIKTOK;
            }
            case INSTAGRAM: {
                return TTShareItemType.INSTAGRAM;
            }
            case WHATSAPP: {
                return TTShareItemType.WHATSAPP;
            }
            case SNAPCHAT: {
                return TTShareItemType.SNAPCHAT;
            }
            case FACEBOOK: {
                return TTShareItemType.FACEBOOK;
            }
            case COPY_LINK: {
                return TTShareItemType.COPY_LINK;
            }
            case MESSENGER: {
                return TTShareItemType.MESSENGER;
            }
            case LINE: {
                return TTShareItemType.LINE;
            }
            case TWITTER: {
                return TTShareItemType.TWITTER;
            }
            case WEIBO: {
                return TTShareItemType.WEIBO;
            }
            case KAKAO: {
                return TTShareItemType.KAKAO;
            }
            case DINGDING: {
                return TTShareItemType.DINGDING;
            }
            case VK: {
                return TTShareItemType.VK;
            }
            // TCR maps to IMAGE_SHARE rather than to an item with the same name.
            case TCR: {
                return TTShareItemType.IMAGE_SHARE;
            }
        }
        // Reached for channels with no case above, so callers must handle a null item type.
        return null;
    }
}
