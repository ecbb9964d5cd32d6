// Stand-in for the share SDK's direct-share action callback (own code).
package com.bytedance.ug.sdk.share.api.callback;

import app.wrapper.ugsdk.share_base.ShareContent2;

/**
 * Asked by a direct share: whether to stop before sharing, and whether the caller shows the
 * loading UI itself (true) while media downloads.
 */
public interface ExposedPanelActionCallback {
    boolean interceptPanelClick(ShareContent2 content, IExecuteListener listener);

    boolean showLoading();

    boolean dismissLoading();
}
