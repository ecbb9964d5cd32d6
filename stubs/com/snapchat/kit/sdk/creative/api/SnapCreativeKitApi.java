// Stand-in for Snap Creative Kit's SnapCreativeKitApi.
package com.snapchat.kit.sdk.creative.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.snapchat.kit.sdk.creative.models.SnapContent;

public class SnapCreativeKitApi {
    static final String SNAPCHAT_PACKAGE = "com.snapchat.android";

    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    /**
     * Hands the content's file to the Snapchat app.
     */
    public void send(SnapContent content) {
        // Sends a plain file URI, unlike Creative Kit, which shares through a content provider.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(SNAPCHAT_PACKAGE)
                .setType(content.getMimeType())
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(content.getFile()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
