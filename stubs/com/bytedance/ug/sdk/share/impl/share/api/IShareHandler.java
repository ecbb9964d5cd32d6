// Stand-in for the share SDK's activity result handler (own code).
package com.bytedance.ug.sdk.share.impl.share.api;

import android.content.Intent;

/**
 * Receives the activity results the host hands to the SDK.
 */
public interface IShareHandler {
    void handleShareResult(int requestCode, int resultCode, Intent data);
}
