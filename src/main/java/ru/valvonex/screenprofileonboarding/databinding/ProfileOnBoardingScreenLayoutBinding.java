/*
 * Declares the view references and the nullable ProgressButtonState variable for the profile
 * onboarding screen's data-bound layout, and leaves setState to a subclass. The constructor passes
 * the binding component, root and local field count to ViewDataBinding. It keeps six views in
 * public final fields, so callers reach the app bar, coordinator, list, toolbar and both buttons
 * directly.
 */
package ru.valvonex.screenprofileonboarding.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileOnBoardingScreenLayoutBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final ru.valvonex.uikit.UiKitButton dismissButton;
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView list;
    public final ru.valvonex.uikit.UiKitButton readyButton;
    public final ru.valvonex.uikit.toolbar.UiKitToolbar toolbar;
    @androidx.annotation.Nullable
    public ru.valvonex.client.screensimpl.profileonboarding.state.ProgressButtonState mState;
    public ProfileOnBoardingScreenLayoutBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar, ru.valvonex.uikit.grid.UiKitGridLayout behaviorLayout, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, ru.valvonex.uikit.UiKitButton dismissButton, ru.valvonex.uikit.recycler.UiKitRecyclerView list, ru.valvonex.uikit.UiKitButton readyButton, ru.valvonex.uikit.toolbar.UiKitToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.dismissButton = dismissButton;
        this.list = list;
        this.readyButton = readyButton;
        this.toolbar = toolbar;
    }
    /**
     * The implementation stores the value in mState and schedules a rebind. The state's visibility
     * flag then decides which of the two buttons is shown.
     */
    public abstract void setState(@androidx.annotation.Nullable ru.valvonex.client.screensimpl.profileonboarding.state.ProgressButtonState State);
}
