/*
 * Holds typed references to the views of the trial-trimming unsubscribe screen and the
 * UnsubscribeTrimTrialState shown in them. Each layout variant's subclass finds its views, passes
 * them to this constructor once, and implements setState to store the state and schedule a
 * refresh.
 */
package ru.valvonex.screenunsubscribetrimsubscriptiontime.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.UnsubscribeTrimTrialState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;

public abstract class UnsubscribeTrimSubscriptionTimeLayoutBinding extends ViewDataBinding {

    public UnsubscribeTrimTrialState mState;

    /**
     * May be null. One subclass in this document passes null here because its layout has no such
     * view, so callers must check it before use.
     */
    public final View background;
    public final View bottomSheet;
    public final UiKitSimpleControlButton closeButton;
    public final CoordinatorLayout coordinator;
    public final ImageView image;
    public final UiKitButton otherButton;
    public final UiKitButton primaryButton;

    /**
     * Arguments are positional, so subclasses must pass the views in exactly this order.
     */
    public UnsubscribeTrimSubscriptionTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View background, View bottomSheet, UiKitSimpleControlButton closeButton,
            CoordinatorLayout coordinator, ImageView image, UiKitButton otherButton,
            UiKitButton primaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.bottomSheet = bottomSheet;
        this.closeButton = closeButton;
        this.coordinator = coordinator;
        this.image = image;
        this.otherButton = otherButton;
        this.primaryButton = primaryButton;
    }

    public abstract void setState(@Nullable UnsubscribeTrimTrialState state);
}
