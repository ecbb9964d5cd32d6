/*
 * Forwards activity results to the CallbackManager that the latest FacebookShareAction stored in
 * FacebookCallbackHolder; after that holder is cleared, further results are ignored.
 */
package app.optional.share;

import android.content.Intent;

import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;
import com.facebook.CallbackManager;

public class FacebookShareHandler implements IShareHandler {
    @Override
    public void handleShareResult(int requestCode, int resultCode, Intent data) {
        CallbackManager facebookCallbackManager = FacebookCallbackHolder.getInstance().getCallbackManager();
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
