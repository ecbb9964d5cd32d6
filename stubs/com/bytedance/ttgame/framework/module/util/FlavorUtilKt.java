// Stand-in for the host game SDK's flavor helper (FlavorUtil.kt): which build flavor the host runs.
package com.bytedance.ttgame.framework.module.util;

/**
 * The host's flavor: "cn" from the system property host.flavor, or set by the host.
 */
public class FlavorUtilKt {
    public static boolean cnFlavor = "cn".equals(System.getProperty("host.flavor"));

    public static boolean isCnFlavor() {
        return cnFlavor;
    }
}
