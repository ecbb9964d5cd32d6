package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.TwitterChannelDepend;

/**
 * Exposes TwitterChannelDepend under this class name and adds no behaviour.
 */
public class TwitterShareImpl extends TwitterChannelDepend {
    public TwitterShareImpl(Context context) {
        super(context);
    }
}
