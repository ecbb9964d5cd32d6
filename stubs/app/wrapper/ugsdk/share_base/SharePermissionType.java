// Stand-in for the share SDK's permission event type (own code).
package app.wrapper.ugsdk.share_base;

/**
 * Permission events sent to ShareEventCallback.onPermissionEvent.
 */
public enum SharePermissionType {
    SHOW, GRANTED, DENIED
}
