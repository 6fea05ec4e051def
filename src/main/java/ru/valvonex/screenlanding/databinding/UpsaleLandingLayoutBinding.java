/*
 * Base binding for the upsale landing screen. It holds the close button, coordinator container and
 * scroll view, the main button with its container and description, and the image with its spacers.
 * It also holds four nested bindings, for the title, description, icons and current-subscription
 * sections. mState has the same type that the description, icons and current-subscription bindings
 * take in their own setState. The constructor only stores the references that a subclass locates
 * and passes in.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UpsaleLandingLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final UiKitSimpleControlButton closeButton;
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    public final UiKitButton upsaleButton;
    @NonNull
    public final RelativeLayout upsaleButtonContainer;
    @NonNull
    public final UiKitTextView upsaleButtonDescription;
    @NonNull
    public final LinearLayout upsaleContentContainer;
    /**
     * The nested section bindings keep their own mState fields, separate from the one on this
     * class.
     */
    @NonNull
    public final UpsaleCurrentSubscriptionLayoutBinding upsaleCurrentSubscriptionInclude;
    @NonNull
    public final UpsaleDescriptionLayoutBinding upsaleDescriptionInclude;
    @NonNull
    public final UpsaleIconsLayoutBinding upsaleIconsInclude;
    @NonNull
    public final ImageView upsaleImage;
    /**
     * These spacers are nullable because a subclass may pass null for them, so callers must check
     * them before use.
     */
    @Nullable
    public final Space upsaleImageSpaceBottom;
    @Nullable
    public final Space upsaleImageSpaceTop;
    @NonNull
    public final NestedScrollView upsaleScrollView;
    @NonNull
    public final Space upsaleSpaceBottom;
    @NonNull
    public final UpsaleTitleLayoutBinding upsaleTitleInclude;
    // variables
    public UpsaleLandingState mState;

    /**
     * Each view argument is stored in the final field of the same name, and _localFieldCount goes
     * to ViewDataBinding.
     */
    public UpsaleLandingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitSimpleControlButton closeButton
        , CoordinatorLayout container
        , UiKitButton upsaleButton
        , RelativeLayout upsaleButtonContainer
        , UiKitTextView upsaleButtonDescription
        , LinearLayout upsaleContentContainer
        , UpsaleCurrentSubscriptionLayoutBinding upsaleCurrentSubscriptionInclude
        , UpsaleDescriptionLayoutBinding upsaleDescriptionInclude
        , UpsaleIconsLayoutBinding upsaleIconsInclude
        , ImageView upsaleImage
        , Space upsaleImageSpaceBottom
        , Space upsaleImageSpaceTop
        , NestedScrollView upsaleScrollView
        , Space upsaleSpaceBottom
        , UpsaleTitleLayoutBinding upsaleTitleInclude
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.upsaleButton = upsaleButton;
        this.upsaleButtonContainer = upsaleButtonContainer;
        this.upsaleButtonDescription = upsaleButtonDescription;
        this.upsaleContentContainer = upsaleContentContainer;
        this.upsaleCurrentSubscriptionInclude = upsaleCurrentSubscriptionInclude;
        this.upsaleDescriptionInclude = upsaleDescriptionInclude;
        this.upsaleIconsInclude = upsaleIconsInclude;
        this.upsaleImage = upsaleImage;
        this.upsaleImageSpaceBottom = upsaleImageSpaceBottom;
        this.upsaleImageSpaceTop = upsaleImageSpaceTop;
        this.upsaleScrollView = upsaleScrollView;
        this.upsaleSpaceBottom = upsaleSpaceBottom;
        this.upsaleTitleInclude = upsaleTitleInclude;
    }
    //getters & public methods
    public abstract void setState(@Nullable UpsaleLandingState State);
}
