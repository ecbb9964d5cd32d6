// Stand-in for the share SDK's Facebook channel helper (own code).
package com.bytedance.ug.sdk.share.channel.facebook.helper;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class FacebookShareWrapper {
    /**
     * The content types ("photo", "video", "link") that the Facebook share dialog says it can show.
     */
    public static List<String> getEnabledShareTypes() {
        List<String> types = new ArrayList<>();
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            types.add("photo");
        }
        if (ShareDialog.canShow(ShareVideoContent.class)) {
            types.add("video");
        }
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            types.add("link");
        }
        return types;
    }
}
