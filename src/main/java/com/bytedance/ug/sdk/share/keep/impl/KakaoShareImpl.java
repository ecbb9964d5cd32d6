package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.KakaoChannelDepend;

/**
 * Exposes KakaoChannelDepend under this class name and adds no behaviour.
 */
public class KakaoShareImpl extends KakaoChannelDepend {
    public KakaoShareImpl(Context context) {
        super(context);
    }
}
