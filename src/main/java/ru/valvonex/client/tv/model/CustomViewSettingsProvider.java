/*
 * Immutable settings record that ties an action id to a focusability flag, a layout resource and
 * the binder that fills that layout for the action.
 */
package ru.valvonex.client.tv.model;

import androidx.annotation.LayoutRes;

public class CustomViewSettingsProvider {
    public final int ActionId;
    public final boolean IsFocusable;
    public final int LayoutId;
    public final ActionBinder ActionBinder;

    /**
     * Fields are public and final, so they are set once here and read directly.
     */
    public CustomViewSettingsProvider(int actionId, boolean isFocusable, @LayoutRes int layoutId, ActionBinder actionBinder) {
        this.ActionId = actionId;
        this.IsFocusable = isFocusable;
        this.LayoutId = layoutId;
        this.ActionBinder = actionBinder;
    }
}
