// Stand-in for the share SDK's share strategy (own code).
package app.wrapper.ugsdk.share_base;

/**
 * How a channel shares: its own SDK, the system sheet, a token, an image or a video.
 */
public enum ShareStrategy {
    SDK("sdk"), SYSTEM("sys"), TOKEN("token"), SYSTEM_OPT("sys_opt"), IMAGE("image"), VIDEO("video");

    private final String value;

    ShareStrategy(String value) {
        this.value = value;
    }

    /**
     * The strategy named by value; null for null or an unknown name.
     */
    public static ShareStrategy parse(String value) {
        for (ShareStrategy strategy : values()) {
            if (strategy.value.equals(value)) {
                return strategy;
            }
        }
        return null;
    }
}
