package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.LineChannelDepend;

/**
 * Exposes LineChannelDepend under this class name and adds no behaviour.
 */
public class LineShareImpl extends LineChannelDepend {
    public LineShareImpl(Context context) {
        super(context);
    }
}
