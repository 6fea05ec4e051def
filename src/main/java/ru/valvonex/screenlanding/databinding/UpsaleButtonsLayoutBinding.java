/*
 * Declares the view references and the state slot for the upsale buttons layout. Subclasses supply
 * setState and the binding logic that pushes an UpsaleLandingState into these views.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UpsaleButtonsLayoutBinding extends ViewDataBinding {
    public final RelativeLayout upsaleButtonContainer;
    public final UiKitTextView upsaleButtonDescription;
    public final UiKitButton upsaleOtherButton;
    public final UiKitButton upsalePrimaryButton;
    public final Space upsaleSpaceButtons;
    /**
     * Last state handed to setState; subclasses read it when bindings run.
     */
    public UpsaleLandingState mState;

    /**
     * The views are stored as given, in the order container, description, other button, primary
     * button, space; localFieldCount goes to the base class.
     */
    public UpsaleButtonsLayoutBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout, UiKitTextView uiKitTextView, UiKitButton otherButton, UiKitButton primaryButton, Space space) {
        super(bindingComponent, view, localFieldCount);
        this.upsaleButtonContainer = relativeLayout;
        this.upsaleButtonDescription = uiKitTextView;
        this.upsaleOtherButton = otherButton;
        this.upsalePrimaryButton = primaryButton;
        this.upsaleSpaceButtons = space;
    }

    public abstract void setState(UpsaleLandingState upsaleLandingState);
}
