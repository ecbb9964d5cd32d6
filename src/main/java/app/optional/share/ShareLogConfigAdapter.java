package app.optional.share;

/**
 * Log settings for the share SDK's user config; the SDK asks it nothing.
 */
public class ShareLogConfigAdapter {
}
