// Stand-in for the share SDK's panel items callback (own code).
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.panel.IPanelItem;
import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import app.wrapper.ugsdk.share_base.ShareContent2;

import java.util.List;

/**
 * Lets the caller change the panel's rows and the content before the panel shows.
 */
public interface PanelItemsCallback {
    void resetPanelItem(ISharePanel panel, List<List<IPanelItem>> items);

    void resetPanelItemOriginalData(ShareContent2 content);

    void resetPanelItemServerData(ShareContent2 content);
}
