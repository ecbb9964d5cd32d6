// Stand-in for the share SDK's token dialog event (own code).
package app.wrapper.ugsdk.share_base;

/**
 * No constants: this replacement shows no token dialog.
 */
public enum TokenDialogEvent {
}
