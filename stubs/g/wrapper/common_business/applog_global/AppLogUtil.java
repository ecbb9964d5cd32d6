// Stand-in for the host game SDK's AppLogUtil: its app event log (analytics upload).
package g.wrapper.common_business.applog_global;

import com.bytedance.ttgame.main.internal.HostServices;

import org.json.JSONObject;

public class AppLogUtil {

    /**
     * Keeps and prints the event with the host's other records.
     */
    public static void logEvent(String event, JSONObject params) {
        HostServices.record("applog", event, params);
    }
}
