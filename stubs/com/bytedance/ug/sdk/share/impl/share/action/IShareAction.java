// Stand-in for the share SDK's share action (own code).
package com.bytedance.ug.sdk.share.impl.share.action;

import app.wrapper.ugsdk.share_base.ShareContent2;

/**
 * The work behind a channel: doShare starts the share, isAvailable says whether its app is there.
 */
public interface IShareAction {
    boolean doShare(ShareContent2 content);

    boolean isAvailable();
}
