/*
 * Declares one entry of the share panel: its label as a resource id or a string, its icon as a
 * resource id or a URL, its item type, how it binds its view, and the click handler that receives
 * the share model.
 */
package com.bytedance.ttgame.module.share.api.panel;

import com.bytedance.ttgame.module.share.api.TTPanelItemType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * An item of the share panel.
 */
public interface ITTPanelItem {

    void onItemClick(TTPanelItemViewHolder viewHolder, TTPanelItemType itemType, TTShareModel model);

    int getTextId();

    String getTextStr();

    int getIconId();

    String getIconUrl();

    TTPanelItemType getItemType();

    void setItemView(TTPanelItemViewHolder viewHolder);
}
