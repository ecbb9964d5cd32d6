// Stand-in for the share SDK's content type (own code).
package app.wrapper.ugsdk.share_base;

/**
 * What a share carries; IntentShareChannelBase.tryShare routes by it.
 */
public enum ShareContentType {
    ALL, TEXT, IMAGE, TEXT_IMAGE, LINK, VIDEO, AUDIO, FILE, MINI_APP, APP_SHARE, UNSUPPORTED
}
