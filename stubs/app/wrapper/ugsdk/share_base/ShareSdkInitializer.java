// Stand-in for the share SDK's entry point (own code).
package app.wrapper.ugsdk.share_base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bytedance.ug.sdk.share.api.callback.ExposedPanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.IExecuteListener;
import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.PanelItemsCallback;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;
import com.bytedance.ug.sdk.share.api.panel.IPanelItemType;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;
import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Holds the config and the channel depends, shows the share panel and runs shares.
 */
public class ShareSdkInitializer {
    /**
     * The channels looked up, each as com.bytedance.ug.sdk.share.keep.impl.&lt;name&gt;ShareImpl.
     */
    private static final String[] CHANNELS = {"Facebook", "Messenger", "Instagram", "Twitter", "Snapchat", "Kakao", "Line", "VK", "WhatsApp"};
    private static final Map<ShareChannelType, IShareChannelDepend> depends = new LinkedHashMap<>();
    private static Application application;
    private static ShareSdkConfig config;

    public static void preInit(Application app) {
        application = app;
    }

    /**
     * Keeps the config and creates each channel depend found, with app as its context.
     */
    public static void initialize(Application app, ShareSdkConfig sdkConfig) {
        config = sdkConfig;
        for (String name : CHANNELS) {
            try {
                Object depend = Class.forName("com.bytedance.ug.sdk.share.keep.impl." + name + "ShareImpl")
                        .getConstructor(Context.class).newInstance(app);
                depends.put(ShareChannelType.valueOf(name.toUpperCase(Locale.ROOT)), (IShareChannelDepend) depend);
            } catch (ReflectiveOperationException e) {
                Timber.w(e, "share channel %s is not available", name);
            }
        }
    }

    public static ShareSdkConfig getConfig() {
        return config;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Hands an activity result to the handler of every channel that has one.
     */
    public static void handleShareResult(int requestCode, int resultCode, Intent data) {
        for (IShareChannelDepend depend : depends.values()) {
            IShareHandler handler = depend.getChannelHandler();
            if (handler != null) {
                handler.handleShareResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Shows a dialog on the panel's activity with one item per channel that is not filtered out;
     * a click shares the content through the item's channel.
     */
    public static void showPanel(PanelContent panel) {
        Activity activity = panel.getActivity();
        ShareContent2 content = panel.getShareContent();
        OnPanelActionCallback action = panel.getPanelActionCallback();
        PanelItemsCallback itemsCallback = panel.getPanelItemsCallback();
        List<IPanelItem> row = new ArrayList<>();
        for (Map.Entry<ShareChannelType, IShareChannelDepend> entry : depends.entrySet()) {
            IShareChannelDepend depend = entry.getValue();
            if (!depend.needFiltered()) {
                row.add(new ChannelItem(depend.getChannelName(), depend.getChannelIcon(), ShareChannelKind.valueOf(entry.getKey().name())));
            }
        }
        List<List<IPanelItem>> rows = new ArrayList<>();
        rows.add(row);
        SharePanel sharePanel = new SharePanel();
        itemsCallback.resetPanelItemOriginalData(content);
        if (!panel.isDisableGetShareInfo()) {
            itemsCallback.resetPanelItemServerData(content);
        }
        itemsCallback.resetPanelItem(sharePanel, rows);
        List<IPanelItem> items = new ArrayList<>();
        for (List<IPanelItem> r : rows) {
            items.addAll(r);
        }
        ArrayAdapter<IPanelItem> adapter = new ArrayAdapter<IPanelItem>(activity, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                IPanelItem item = getItem(position);
                int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
                TextView view = new TextView(getContext());
                view.setPadding(padding, padding / 2, padding, padding / 2);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setCompoundDrawablePadding(padding);
                view.setCompoundDrawablesWithIntrinsicBounds(item.getIconId(), 0, 0, 0);
                view.setText(item.getTextStr());
                return view;
            }
        };
        // the dialog dismisses itself after an item's click
        new AlertDialog.Builder(activity)
                .setAdapter(adapter, (dialog, which) -> {
                    sharePanel.clicked = true;
                    IPanelItem item = items.get(which);
                    IExecuteListener execute = () -> {
                        content.setShareChannelType(ShareChannelType.fromChannel(
                                ShareChannelKind.toChannelName((ShareChannelKind) item.getItemType())));
                        action.onPanelClick(item);
                        share(activity, content, null);
                    };
                    if (!action.interceptPanelClick(item, content, execute)) {
                        execute.continueExecute();
                    }
                })
                .setNegativeButton(panel.getCancelText(), null)
                .setOnDismissListener(dialog -> action.onPanelDismiss(sharePanel.clicked))
                .show();
        action.onPanelShow();
    }

    /**
     * Shares straight to the content's channel unless the request's callback intercepts it.
     */
    public static void showPanel(ShareRequestBuilder request) {
        ShareContent2 content = request.getContent();
        ExposedPanelActionCallback callback = request.getPanelActionCallback();
        IExecuteListener execute = () -> share(request.getActivity(), content, callback);
        if (!callback.interceptPanelClick(content, execute)) {
            execute.continueExecute();
        }
    }

    /**
     * Keeps the share's activity and callbacks, then shares through the content's channel;
     * 10014 when the SDK holds no such channel.
     */
    private static void share(Activity activity, ShareContent2 content, ExposedPanelActionCallback callback) {
        ShareActivityHolder.getInstance().setTopActivity(activity);
        ShareCallbackHolder.getInstance().setShareEventCallback(content.getEventCallBack());
        ShareCallbackHolder.getInstance().setPanelActionCallback(callback);
        IShareChannelDepend depend = depends.get(content.getShareChannelType());
        if (depend == null) {
            ShareResultEvent.sendFailEvent(10014, content);
            return;
        }
        depend.getChannel(activity).share(content);
    }

    /**
     * The panel handed to PanelItemsCallback.resetPanelItem.
     */
    private static class SharePanel implements ISharePanel {
        boolean clicked;
    }

    private static class ChannelItem implements IPanelItem {
        private final String text;
        private final int icon;
        private final ShareChannelKind kind;

        ChannelItem(String text, int icon, ShareChannelKind kind) {
            this.text = text;
            this.icon = icon;
            this.kind = kind;
        }

        @Override
        public int getTextId() {
            return 0;
        }

        @Override
        public String getTextStr() {
            return text;
        }

        @Override
        public int getIconId() {
            return icon;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public IPanelItemType getItemType() {
            return kind;
        }
    }
}
