/*
 * Holds the outcome of one share. The constructor sets only the code and the channel; the message,
 * detail code, extra bundle and transaction are public fields that callers fill in afterwards.
 * toString prints four fields and leaves out the bundle and the transaction.
 */
package com.bytedance.ttgame.module.share.api.entity;

import android.os.Bundle;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

/**
 * Result of a share: 10000 success, 10001 cancel, other codes failures.
 */
public class TTShareResult {
    public int errorCode;
    public TTShareItemType shareType;
    public String errorMsg;
    public int detailErrorCode;
    public Bundle extraBundle;
    public String transaction;

    public TTShareResult(int errorCode, TTShareItemType shareType) {
        this.errorCode = errorCode;
        this.shareType = shareType;
    }

    @Override
    public String toString() {
        return "TTShareResult{errorCode=" + errorCode + ", shareType=" + shareType + ", errorMsg=" + errorMsg
                + ", detailErrorCode=" + detailErrorCode + "}";
    }
}
