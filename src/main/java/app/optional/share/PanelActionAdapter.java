/*
 * Bridges panel callbacks from OnPanelActionCallback to a game-side OnTTPanelActionCallback,
 * passing show, click and dismiss on to the listener when one is set. A click also wraps the raw
 * item in a PanelItemAdapter. For a DOUYIN item it switches the held TTShareModel to the "sdk"
 * strategy, and it sends a click_share log. A dismiss with no item clicked sends
 * cancel_share_panel instead.
 */
package app.optional.share;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.IExecuteListener;
import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;

import app.wrapper.ugsdk.share_base.ShareChannelKind;
import app.wrapper.ugsdk.share_base.ShareContent2;

import org.json.JSONObject;

 public class PanelActionAdapter implements OnPanelActionCallback {
    private OnTTPanelActionCallback listener;
    /**
     * May be null. Click handling then skips the strategy change and only calls back and logs.
     */
    private TTShareModel shareModel = null;

    public PanelActionAdapter(OnTTPanelActionCallback listener, TTShareModel shareModel) {
        this.listener = listener;
        this.shareModel = shareModel;
    }

    @Override
    public void onPanelClick(IPanelItem item) {
        if (listener != null) {
            listener.onPanelClick(new PanelItemAdapter(item));
        }

        // The model is changed in place, so whoever passed it to the constructor sees the "sdk"
        // strategy after a DOUYIN click.
        if (item.getItemType() == ShareChannelKind.DOUYIN && shareModel != null) {
            shareModel.setShareStrategy("sdk");
        }

        try {
            JSONObject object = new JSONObject();
            // The cast needs getItemType to return a ShareChannelKind. Any exception from the
            // cast, the JSON puts or sendLog is caught below and only printed, after the listener
            // has already heard of the click.
            String channel = ShareChannelKind.toChannelName((ShareChannelKind) item.getItemType());
            object.put("channel", channel);
            object.put("from", "panel");
            IMainInternalService internalService = ModuleManager.INSTANCE.getService(IMainInternalService.class);
            internalService.sendLog("click_share", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPanelShow() {
        if (listener != null) {
            listener.onPanelShow();
        }

    }

    @Override
    public void onPanelDismiss(boolean isClickItem) {
        if (listener != null) {
            listener.onPanelDismiss(isClickItem);
        }

        // The cancel log is sent only when the panel is dismissed without an item click.
        if (!isClickItem) {
            IMainInternalService internalService = ModuleManager.INSTANCE.getService(IMainInternalService.class);
            internalService.sendLog("cancel_share_panel", new JSONObject());
        }
    }

    @Override
    public boolean interceptPanelClick(IPanelItem panelItem, ShareContent2 shareModel, IExecuteListener executeListener) {
        // Always returns false, so no click is ever reported as intercepted here.
        return false;
    }
}
