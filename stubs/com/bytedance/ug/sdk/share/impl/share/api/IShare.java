// Stand-in for the share SDK's channel share interface (own code).
package com.bytedance.ug.sdk.share.impl.share.api;

import app.wrapper.ugsdk.share_base.ShareContent2;

/**
 * A channel that shares content; share returns whether the share was started.
 */
public interface IShare {
    boolean share(ShareContent2 content);

    boolean isEnable();
}
