package app.optional.share;

import com.facebook.CallbackManager;

/**
 * Keeps the CallbackManager of a channel's current share, so its handler can forward activity
 * results to it.
 */
public class CallbackManagerHolder {
    private volatile CallbackManager callbackManager;

    public void setCallbackManager(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void clearCallbackManager() {
        callbackManager = null;
    }
}
