/*
 * Reports one share's events to its caller: the result, download progress, permission outcomes and
 * optional status changes. onStatusEvent has a default empty body, so an implementer must write
 * only the other three. EmptyShareEventCallBack ignores all four, so a caller can extend it and
 * override just the events it needs, as the example host does.
 */
package com.bytedance.ttgame.module.share.api.callback;

import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.entity.TTShareStatus;

/**
 * Events of one share.
 */
public interface TTShareEventCallback {

    /**
     * Gets the final outcome of the share.
     */
    void onShareResultEvent(TTShareResult result);

    /**
     * Receives the status together with the file's URL and the model being shared, so one callback
     * can follow several downloads.
     */
    void onDownloadEvent(TTShareDownloadStatus status, String url, TTShareModel shareModel);

    /**
     * Tells which permission was asked for, for which model and of which kind.
     */
    void onPermissionGrantedEvent(TTSharePermissionType permissionType, TTShareModel shareModel, String permission);

    /**
     * Status events are optional to handle.
     */
    default void onStatusEvent(TTShareStatus shareStatus) {
    }

    /**
     * Ignores every event; extend it to handle only some.
     */
    class EmptyShareEventCallBack implements TTShareEventCallback {
        /**
         * Empty on purpose, so subclasses override only what they need.
         */
        @Override
        public void onShareResultEvent(TTShareResult result) {
        }

        @Override
        public void onDownloadEvent(TTShareDownloadStatus status, String url, TTShareModel shareModel) {
        }

        @Override
        public void onPermissionGrantedEvent(TTSharePermissionType permissionType, TTShareModel shareModel, String permission) {
        }
    }
}
