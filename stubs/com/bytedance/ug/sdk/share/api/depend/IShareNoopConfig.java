// Stand-in for the share SDK's no-op config (own code).
package com.bytedance.ug.sdk.share.api.depend;

/**
 * Marker: this replacement SDK reads nothing from it.
 */
public interface IShareNoopConfig {
}
