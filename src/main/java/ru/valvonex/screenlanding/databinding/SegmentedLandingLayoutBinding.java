/*
 * Declares the typed holder for the segmented landing layout. It keeps final references to the
 * toolbar, recycler, scroll-down image, and the subscribe, certificate and authorization buttons
 * with their containers, plus the SegmentedLandingState last set. The views are fixed once in the
 * constructor; reading the state and updating the views is left to a concrete subclass.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.SegmentedLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class SegmentedLandingLayoutBinding extends ViewDataBinding {

    @NonNull
    public final UiKitButton authorization;

    @NonNull
    public final LinearLayout buttonInfoContainer;

    @NonNull
    public final UiKitButton certificate;

    @NonNull
    public final UiKitGridLayout certificateContainer;

    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final UiKitRecyclerView recycler;

    @NonNull
    public final ImageView scrollDown;

    @NonNull
    public final UiKitButton subscribe;

    @NonNull
    public final UiKitGridLayout subscribeContainer;

    @NonNull
    public final UiKitToolbar toolbar;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Receives state.segmentedLandingState from the parent landing binding, and is null whenever
     * the parent state is null.
     */
    @Bindable
    public SegmentedLandingState mState;

    /**
     * Each view is assigned once and never changes afterwards. Parameters follow alphabetical
     * field order, and several share a type (three UiKitButton, two UiKitGridLayout), so a swapped
     * argument would still compile.
     */
    public SegmentedLandingLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, UiKitButton authorization, LinearLayout buttonInfoContainer,
        UiKitButton certificate, UiKitGridLayout certificateContainer, CoordinatorLayout container,
        UiKitRecyclerView recycler, ImageView scrollDown, UiKitButton subscribe,
        UiKitGridLayout subscribeContainer, UiKitToolbar toolbar, FrameLayout toolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorization = authorization;
        this.buttonInfoContainer = buttonInfoContainer;
        this.certificate = certificate;
        this.certificateContainer = certificateContainer;
        this.container = container;
        this.recycler = recycler;
        this.scrollDown = scrollDown;
        this.subscribe = subscribe;
        this.subscribeContainer = subscribeContainer;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * The parent landing binding calls this on each pass that handles a new state or a full
     * invalidation, even while this layout is GONE.
     */
    public abstract void setState(@Nullable SegmentedLandingState state);

}
