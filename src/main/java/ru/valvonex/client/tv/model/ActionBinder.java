package ru.valvonex.client.tv.model;

import android.support.v17.leanback.widget.GuidedAction;
import android.support.v17.leanback.widget.GuidedActionsStylist;
import android.view.View;

/**
 * Fills a custom action view when the stylist binds a guided action.
 */
public interface ActionBinder {
    void bindAction(GuidedActionsStylist.ViewHolder vh, GuidedAction action, View viewContainer);
}
