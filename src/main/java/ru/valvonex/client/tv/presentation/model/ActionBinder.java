package ru.valvonex.client.tv.presentation.model;

import android.support.v17.leanback.widget.GuidedAction;
import android.support.v17.leanback.widget.GuidedActionsStylist;
import android.view.View;

/**
 * Fills a custom view for a guided action; it gets the leanback stylist holder, the action and the
 * view.
 */
public interface ActionBinder {
    void bindAction(GuidedActionsStylist.ViewHolder viewHolder, GuidedAction action, View view);
}
