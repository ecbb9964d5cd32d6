// Stand-in for the share SDK's app info config (own code).
package com.bytedance.ug.sdk.share.api.depend;

/**
 * Marker: this replacement SDK reads nothing from it.
 */
public interface IShareAppConfig {
}
