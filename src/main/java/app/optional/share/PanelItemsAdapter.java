/*
 * Adapts the panel item reset hooks of PanelItemsCallback to a game-side TTPanelItemsCallback.
 * Each reset converts the ShareContent2 to a TTShareModel and hands that model to the callback. It
 * then passes the model and the same ShareContent2 to fillShareContent.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.TTPanelItemsCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ug.sdk.share.api.callback.PanelItemsCallback;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;
import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import app.wrapper.ugsdk.share_base.ShareContent2;

import java.util.List;

public class PanelItemsAdapter implements PanelItemsCallback {

    private TTPanelItemsCallback callback;

    public PanelItemsAdapter(TTPanelItemsCallback callback) {
        this.callback = callback;
    }

    /**
     * Empty: panel item lists are not forwarded to the game-side callback.
     */
    @Override
    public void resetPanelItem(ISharePanel panel, List<List<IPanelItem>> items) {
    }

    public void resetPanelItemOriginalData(ShareContent2 shareContent) {
        if (callback != null) {
            TTShareModel shareModel = ShareContentConverter.toShareModel(shareContent);
            callback.resetPanelItemOriginalData(shareModel);
            // The order matters: fillShareContent receives the model only after the callback has
            // had its chance to change it.
            ShareContentConverter.fillShareContent(shareModel, shareContent);
        }
    }

    /**
     * Same convert, callback, fill order as resetPanelItemOriginalData, but calls the server-data
     * hook. With a null callback nothing runs and shareContent is untouched.
     */
    public void resetPanelItemServerData(ShareContent2 shareContent) {
        if (callback != null) {
            TTShareModel shareModel = ShareContentConverter.toShareModel(shareContent);
            callback.resetPanelItemServerData(shareModel);
            ShareContentConverter.fillShareContent(shareModel, shareContent);
        }
    }
}
