/*
 * Presents the game-center app config to the share SDK through the IShareAppConfig interface.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.depend.TTShareAppConfig;
import com.bytedance.ug.sdk.share.api.depend.IShareAppConfig;

/**
 * 游戏中心 -> 分享 应用信息适配器
 */
public class ShareAppInfoAdapter implements IShareAppConfig {
    public ShareAppInfoAdapter(TTShareAppConfig appConfig) {
    }
}
