// Stand-in for the share SDK's user config (own code).
package com.bytedance.ug.sdk.share.api.depend;

/**
 * Marker: this replacement SDK reads nothing from it.
 */
public interface IShareUserConfig {
}
