/*
 * Holds typed references to the views of the profile_propaganda_screen_layout layout, plus the
 * ProfilePropagandaState bound to it, and offers static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id. Every bind
 * overload ends in ViewDataBinding.bind. Each passes either the caller's component or
 * DataBindingUtil's default one. Subclasses supply setState and the work of turning the state into
 * view properties.
 */
package ru.valvonex.screenprofilepropaganda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ProfilePropagandaState;
import ru.valvonex.screenprofilepropaganda.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCloseButton;

public abstract class ProfilePropagandaScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton authAdult;

  @NonNull
  public final UiKitButton authChild;

  @NonNull
  public final View bottomSheet;

  @NonNull
  public final UiKitCloseButton closeButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView test1;

  @NonNull
  public final ImageView test2;

  @NonNull
  public final ImageView test3;

  /**
   * Set by the subclasses' setState and returned unchanged by getState, so a null here means no
   * state has been given or null was given on purpose.
   */
  @Bindable
  public ProfilePropagandaState mState;

  /**
   * The views are kept in final fields, so the set of views is fixed for the life of the binding.
   * _localFieldCount tells the superclass how many observable fields it must track.
   */
  public ProfilePropagandaScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton authAdult, UiKitButton authChild, View bottomSheet,
      UiKitCloseButton closeButton, CoordinatorLayout coordinator, ImageView test1,
      ImageView test2, ImageView test3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authAdult = authAdult;
    this.authChild = authChild;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.coordinator = coordinator;
    this.test1 = test1;
    this.test2 = test2;
    this.test3 = test3;
  }

  public abstract void setState(@Nullable ProfilePropagandaState state);

  @Nullable
  public ProfilePropagandaState getState() {
    return mState;
  }

  @NonNull
  public static ProfilePropagandaScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that have no component of their own can still
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfilePropagandaScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilePropagandaScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfilePropagandaScreenLayoutBinding>inflateInternal(inflater, R.layout.profile_propaganda_screen_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ProfilePropagandaScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through; with attachToRoot true the inflated views
    // are added to root as well as returned.
    return ViewDataBinding.<ProfilePropagandaScreenLayoutBinding>inflateInternal(inflater, R.layout.profile_propaganda_screen_layout, root, attachToRoot, component);
  }

  public static ProfilePropagandaScreenLayoutBinding bind(@NonNull View view) {
    // For a view tree that is already inflated. It wraps the existing views instead of creating
    // new ones, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilePropagandaScreenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass returns a plain ViewDataBinding, so the result is cast to this type before it
    // is handed back.
    return (ProfilePropagandaScreenLayoutBinding)bind(component, view, R.layout.profile_propaganda_screen_layout);
  }
}
