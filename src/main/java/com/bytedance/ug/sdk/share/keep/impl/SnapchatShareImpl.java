package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.SnapchatChannelDepend;

/**
 * Exposes SnapchatChannelDepend under this class name and adds no behaviour.
 */
public class SnapchatShareImpl extends SnapchatChannelDepend {
    public SnapchatShareImpl(Context context) {
        super(context);
    }
}
