/*
 * Declares the purchases screen's view references and two nullable variables, the screen state and
 * the user list motivation state, whose setters a subclass implements. The constructor passes the
 * binding component, root and local field count to ViewDataBinding. It keeps eight views in public
 * final fields: app bar, behavior layout, coordinator, login button, motivation block, motivation
 * text, recycler and toolbar. Callers use these fields to reach the views directly.
 */
package ru.valvonex.screenpurchases.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class PurchasesScreenLayoutBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final ru.valvonex.uikit.grid.UiKitGridLayout behaviorLayout;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final ru.valvonex.uikit.UiKitButton loginButton;
    public final android.widget.LinearLayout motivationBlock;
    public final ru.valvonex.uikit.UiKitTextView motivationText;
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView recycler;
    public final ru.valvonex.uikit.toolbar.UiKitToolbar toolbar;
    /**
     * Both variables start as null and are independent, so either setter can be called without the
     * other.
     */
    @androidx.annotation.Nullable
    public ru.valvonex.models.screen.state.PurchasesScreenState mState;
    @androidx.annotation.Nullable
    public ru.valvonex.models.screen.state.UserlistMotivationState mUserlistMotivationState;
    public PurchasesScreenLayoutBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar, ru.valvonex.uikit.grid.UiKitGridLayout behaviorLayout, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, ru.valvonex.uikit.UiKitTextView loginText, ru.valvonex.uikit.UiKitButton loginButton, android.widget.LinearLayout motivationBlock, ru.valvonex.uikit.UiKitTextView motivationText, ru.valvonex.uikit.recycler.UiKitRecyclerView recycler, ru.valvonex.uikit.toolbar.UiKitToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.behaviorLayout = behaviorLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.loginButton = loginButton;
        this.motivationBlock = motivationBlock;
        this.motivationText = motivationText;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }
    /**
     * Each setter replaces exactly one of the two variables. What the views do with the new value
     * is decided by the implementing class.
     */
    public abstract void setState(@androidx.annotation.Nullable ru.valvonex.models.screen.state.PurchasesScreenState State);
    public abstract void setUserlistMotivationState(@androidx.annotation.Nullable ru.valvonex.models.screen.state.UserlistMotivationState UserlistMotivationState);
}
