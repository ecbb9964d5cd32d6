package app.optional.share;

/**
 * Network settings for the share SDK's token config; the SDK asks it nothing.
 */
public class ShareNetConfigAdapter {
}
