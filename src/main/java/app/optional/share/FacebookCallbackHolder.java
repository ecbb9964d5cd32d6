/*
 * Gives the whole process one shared callback holder, created when the class loads and reached
 * only through getInstance.
 */
package app.optional.share;

public class FacebookCallbackHolder extends CallbackManagerHolder {
    private static final FacebookCallbackHolder INSTANCE = new FacebookCallbackHolder();

    public static FacebookCallbackHolder getInstance() {
        return INSTANCE;
    }
}
