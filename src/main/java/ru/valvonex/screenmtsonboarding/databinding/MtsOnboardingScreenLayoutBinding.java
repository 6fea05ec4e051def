/*
 * Holds the views of the onboarding screen layout and its two bindable inputs, the screen state
 * and the accent button's loading state. The views come in once through the constructor and stay
 * fixed. The setters are abstract so that the subclass can record what changed and schedule a
 * binding pass. The static inflate and bind methods are the entry points: each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, using the
 * default component unless one is passed.
 */
package ru.valvonex.screenmtsonboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.LoadingButtonState;
import ru.valvonex.models.screen.state.MtsOnboardingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class MtsOnboardingScreenLayoutBinding extends ViewDataBinding {
  /**
   * Both accent buttons exist in the layout at once; which one is shown depends on where the state
   * places the accent button.
   */
  @NonNull
  public final UiKitButton accentButtonBottom;

  @NonNull
  public final UiKitButton accentButtonTop;

  @NonNull
  public final UiKitCloseButton closeButton;

  @NonNull
  public final UiKitTextView description;

  @NonNull
  public final UiKitGridLayout footer;

  @NonNull
  public final RelativeLayout popup;

  @NonNull
  public final UiKitTextView subtitle;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The bound variables are only read when a binding pass runs, not when they are set.
   */
  @Bindable
  public MtsOnboardingState mState;

  /** Whether the accent button shows its loader. */
  @Bindable
  public LoadingButtonState mLoadingButtonState;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks; the subclass passes 0.
   */
  public MtsOnboardingScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton accentButtonBottom, UiKitButton accentButtonTop, UiKitCloseButton closeButton,
      UiKitTextView description, UiKitGridLayout footer, RelativeLayout popup,
      UiKitTextView subtitle, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accentButtonBottom = accentButtonBottom;
    this.accentButtonTop = accentButtonTop;
    this.closeButton = closeButton;
    this.description = description;
    this.footer = footer;
    this.popup = popup;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted.
   */
  public abstract void setState(@Nullable MtsOnboardingState state);

  public abstract void setLoadingButtonState(@Nullable LoadingButtonState loadingButtonState);

  @Nullable
  public LoadingButtonState getLoadingButtonState() {
    return mLoadingButtonState;
  }

  @Nullable
  public MtsOnboardingState getState() {
    return mState;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the inflated view is
   * returned unattached.
   */
  @NonNull
  public static MtsOnboardingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static MtsOnboardingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtsOnboardingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MtsOnboardingScreenLayoutBinding)ViewDataBinding.<MtsOnboardingScreenLayoutBinding>inflateInternal(inflater, ru.valvonex.screenmtsonboarding.R.layout.mts_onboarding_screen_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MtsOnboardingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MtsOnboardingScreenLayoutBinding)ViewDataBinding.<MtsOnboardingScreenLayoutBinding>inflateInternal(inflater, ru.valvonex.screenmtsonboarding.R.layout.mts_onboarding_screen_layout, root, attachToRoot, component);
  }

  /**
   * The view must be the root of this layout and carry its layout tag; the mapper rejects any
   * other tag with an exception.
   */
  public static MtsOnboardingScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtsOnboardingScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MtsOnboardingScreenLayoutBinding)bind(component, view, ru.valvonex.screenmtsonboarding.R.layout.mts_onboarding_screen_layout);
  }
}
