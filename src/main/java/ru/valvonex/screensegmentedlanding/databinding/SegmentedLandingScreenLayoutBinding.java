/*
 * Typed binding for the segmented landing screen layout, with one final field per view it exposes
 * and a bindable SegmentedLandingState that a concrete subclass pushes into those views through
 * setState. Instances come only from the static inflate and bind helpers, which all pass
 * R.layout.segmented_landing_screen_layout to ViewDataBinding. DataBindingUtil therefore picks the
 * concrete class from that layout id, and this class never chooses it.
 */
package ru.valvonex.screensegmentedlanding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.SegmentedLandingState;
import ru.valvonex.screensegmentedlanding.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

/**
 * Abstract because setState, and turning the state into view values, are left to a subclass;
 * getState here only returns the last value stored.
 */
public abstract class SegmentedLandingScreenLayoutBinding extends ViewDataBinding {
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
  public final UiKitGridLayout subscribeContainer;

  @NonNull
  public final UiKitButton subscribeRed;

  @NonNull
  public final UiKitButton subscribeWhite;

  @NonNull
  public final UiKitToolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @Bindable
  public SegmentedLandingState mState;

  /**
   * Each view argument must already be located inside _root. The fields are final, so a binding
   * never switches to other views after construction. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  public SegmentedLandingScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton authorization, LinearLayout buttonInfoContainer,
      UiKitButton certificate, UiKitGridLayout certificateContainer, CoordinatorLayout container,
      UiKitRecyclerView recycler, ImageView scrollDown, UiKitGridLayout subscribeContainer,
      UiKitButton subscribeRed, UiKitButton subscribeWhite, UiKitToolbar toolbar,
      FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorization = authorization;
    this.buttonInfoContainer = buttonInfoContainer;
    this.certificate = certificate;
    this.certificateContainer = certificateContainer;
    this.container = container;
    this.recycler = recycler;
    this.scrollDown = scrollDown;
    this.subscribeContainer = subscribeContainer;
    this.subscribeRed = subscribeRed;
    this.subscribeWhite = subscribeWhite;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  public abstract void setState(@Nullable SegmentedLandingState state);

  @Nullable
  public SegmentedLandingState getState() {
    return mState;
  }

  @NonNull
  public static SegmentedLandingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // params and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SegmentedLandingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SegmentedLandingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and attachToRoot false, but with an explicit component.
    return ViewDataBinding.<SegmentedLandingScreenLayoutBinding>inflateInternal(inflater, R.layout.segmented_landing_screen_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SegmentedLandingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SegmentedLandingScreenLayoutBinding>inflateInternal(inflater, R.layout.segmented_landing_screen_layout, root, attachToRoot, component);
  }

  /**
   * The view must be the root of segmented_landing_screen_layout, because bind looks the binding
   * up by that layout id and casts the result.
   */
  public static SegmentedLandingScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SegmentedLandingScreenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SegmentedLandingScreenLayoutBinding)bind(component, view, R.layout.segmented_landing_screen_layout);
  }
}
