package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.InstagramChannelDepend;

/**
 * Exposes InstagramChannelDepend under this class name and adds no behaviour.
 */
public class InstagramShareImpl extends InstagramChannelDepend {
    public InstagramShareImpl(Context context) {
        super(context);
    }
}
