/*
 * Callback contract that binds one Leanback GuidedAction to its view holder and its custom view.
 */
package ru.valvonex.client.tv.presentation.model;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.View;

public interface ActionBinder {
    void bindAction(GuidedActionsStylist.ViewHolder viewHolder, GuidedAction action, View view);
}
