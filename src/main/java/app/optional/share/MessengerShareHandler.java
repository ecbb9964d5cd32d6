/*
 * Passes each activity result to the CallbackManager that MessengerShareAction stored, so a
 * MessageDialog outcome reaches shareCallback.
 */
package app.optional.share;

import android.content.Intent;

import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;
import com.facebook.CallbackManager;

/**
 * messenger Platform的分享处理能力，将结果传递给
 * {@link com.bytedance.ug.sdk.share.api.callback.ShareEventCallback}
 */
public class MessengerShareHandler implements IShareHandler {
    @Override
    public void handleShareResult(int requestCode, int resultCode, Intent intent) {
        CallbackManager callbackManager = MessengerCallbackHolder.getInstance().getCallbackManager();
        // The manager is null before any MessengerShareAction exists or after handleResult clears
        // it; the result is then ignored.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
