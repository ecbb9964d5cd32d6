package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.MessengerChannelDepend;

/**
 * Exposes MessengerChannelDepend under this class name and adds no behaviour.
 */
public class MessengerShareImpl extends MessengerChannelDepend {
    public MessengerShareImpl(Context context) {
        super(context);
    }
}
