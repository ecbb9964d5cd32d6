// Stand-in for the share SDK's channel depend (own code).
package com.bytedance.ug.sdk.share.impl.share.api;

import android.content.Context;

/**
 * What the SDK needs of one channel: the channel itself, its panel entry and its result handler.
 */
public interface IShareChannelDepend {
    IShare getChannel(Context context);

    int getChannelIcon();

    String getChannelName();

    IShareHandler getChannelHandler();

    String getPackageName();

    boolean needFiltered();
}
