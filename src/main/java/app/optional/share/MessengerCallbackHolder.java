/*
 * Gives the whole process one shared callback holder, created when the class loads and reached
 * only through getInstance.
 */
package app.optional.share;

public class MessengerCallbackHolder extends CallbackManagerHolder {
    private static final MessengerCallbackHolder INSTANCE = new MessengerCallbackHolder();

    public static MessengerCallbackHolder getInstance() {
        return INSTANCE;
    }
}
