/*
 * Callback contract that fills a Leanback guided-action view holder for an action inside a
 * container view.
 */
package ru.valvonex.client.tv.model;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.View;

public interface ActionBinder {
    void bindAction(GuidedActionsStylist.ViewHolder vh, GuidedAction action, View viewContainer);
}
