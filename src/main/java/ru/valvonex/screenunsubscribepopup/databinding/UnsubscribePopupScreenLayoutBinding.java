/*
 * Holds typed references to the views of the unsubscribe popup layout and the popup state that
 * fills them. A subclass finds the views, hands them to this constructor once, and implements
 * setState, which keeps the state in mState and schedules the views to be refilled from it.
 */
package ru.valvonex.screenunsubscribepopup.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.UnsubscribePopupState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class UnsubscribePopupScreenLayoutBinding extends ViewDataBinding {

    /**
     * Stays null until setState is first called. Subclasses read it when refreshing the views, so
     * it holds the last value passed in, not what the views currently show.
     */
    public UnsubscribePopupState mState;
    public final UiKitButton accentButton;

    public final UiKitSimpleControlButton closeButton;
    public final UiKitButton defaultButton;

    public final RelativeLayout popup;
    public final UiKitRecyclerView subscriptionFeatures;

    public final RelativeLayout toolbar;

    public final UiKitGridLayout gridLayout;

    public final LinearLayout linearLayout;

    /**
     * Arguments are positional and their order differs from the field order above. A subclass must
     * pass the views in exactly this sequence: accent button, grid, linear layout, close button,
     * default button, popup, feature list, toolbar.
     */
    public UnsubscribePopupScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UiKitButton accentButton, UiKitGridLayout gridLayout, LinearLayout linearLayout,
            UiKitSimpleControlButton closeButton, UiKitButton defaultButton, RelativeLayout popup,
            UiKitRecyclerView subscriptionFeatures, RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridLayout = gridLayout;
        this.linearLayout = linearLayout;
        this.accentButton = accentButton;
        this.closeButton = closeButton;
        this.defaultButton = defaultButton;
        this.popup = popup;
        this.subscriptionFeatures = subscriptionFeatures;
        this.toolbar = toolbar;
    }

    public abstract void setState(@Nullable UnsubscribePopupState state);

}
