// Stand-in for the share SDK's continue-share listener (own code).
package com.bytedance.ug.sdk.share.api.callback;

/**
 * Handed to an interceptor; continueExecute resumes the share it stopped.
 */
public interface IExecuteListener {
    void continueExecute();
}
