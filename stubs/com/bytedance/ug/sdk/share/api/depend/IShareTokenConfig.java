// Stand-in for the share SDK's token config (own code).
package com.bytedance.ug.sdk.share.api.depend;

/**
 * Marker: this replacement SDK reads nothing from it.
 */
public interface IShareTokenConfig {
}
