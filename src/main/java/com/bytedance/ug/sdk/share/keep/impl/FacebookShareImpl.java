package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.FacebookChannelDepend;

/**
 * Exposes FacebookChannelDepend under this class name and adds no behaviour.
 */
public class FacebookShareImpl extends FacebookChannelDepend {
    public FacebookShareImpl(Context context) {
        super(context);
    }
}
