/*
 * Immutable settings for one custom-view guided action. It holds the action id it applies to,
 * whether its view takes focus, a layout id, and the ActionBinder that fills that view.
 */
package ru.valvonex.client.tv.presentation.model;

public final class CustomViewSettingsProvider {
    public final int ActionId;
    public final boolean IsFocusable;
    public final int LayoutId;
    public final ActionBinder ActionBinder;

    public CustomViewSettingsProvider(int actionId,
                                      boolean isFocusable,
                                      int layoutId,
                                      ActionBinder actionBinder) {
        ActionId = actionId;
        IsFocusable = isFocusable;
        LayoutId = layoutId;
        ActionBinder = actionBinder;
    }
}
