/*
 * Exposes VkChannelDepend under this package, passing the context straight through.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.VkChannelDepend;

public class VKShareImpl extends VkChannelDepend {
    public VKShareImpl(Context context) {
        super(context);
    }
}
