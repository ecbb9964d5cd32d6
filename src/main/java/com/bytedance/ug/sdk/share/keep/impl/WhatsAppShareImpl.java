/*
 * Exposes WhatsAppChannelDepend under this package name, passing the context straight through
 * unchanged.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.WhatsAppChannelDepend;

public class WhatsAppShareImpl extends WhatsAppChannelDepend {
    public WhatsAppShareImpl(Context context) {
        super(context);
    }
}
