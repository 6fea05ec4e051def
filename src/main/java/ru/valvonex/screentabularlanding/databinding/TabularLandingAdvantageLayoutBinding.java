/*
 * Base binding for the advantage row layout: it holds the views that have ids, the bindable state,
 * and static factories that inflate or bind R.layout.tabular_landing_advantage_layout. The short
 * factories pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call the
 * data binding library's inflateInternal or bind to build the concrete binding. The subclass
 * implements setState and turns the state into view contents.
 */
package ru.valvonex.screentabularlanding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TabularLandingAdvantageState;
import ru.valvonex.screentabularlanding.R;
import ru.valvonex.uikit.UiKitTextView;

public abstract class TabularLandingAdvantageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final UiKitTextView mobileSubtitle;

  @NonNull
  public final UiKitTextView subtitle;

  @NonNull
  public final UiKitTextView title;

  /**
   * Written by the subclass's setState and returned unchanged by getState; it is null until a
   * state is set.
   */
  @Bindable
  public TabularLandingAdvantageState mState;

  public TabularLandingAdvantageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, UiKitTextView mobileSubtitle,
      UiKitTextView subtitle, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.mobileSubtitle = mobileSubtitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Implementations store the state and schedule a rebind rather than updating views at once; null
   * is accepted.
   */
  public abstract void setState(@Nullable TabularLandingAdvantageState state);

  @Nullable
  public TabularLandingAdvantageState getState() {
    return mState;
  }

  @NonNull
  public static TabularLandingAdvantageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabularLandingAdvantageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one; unlike inflate,
   * the result is not marked NonNull.
   */
  public static TabularLandingAdvantageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabularLandingAdvantageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root and false it
    // stays detached.
    return ViewDataBinding.<TabularLandingAdvantageLayoutBinding>inflateInternal(inflater, R.layout.tabular_landing_advantage_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabularLandingAdvantageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabularLandingAdvantageLayoutBinding>inflateInternal(inflater, R.layout.tabular_landing_advantage_layout, null, false, component);
  }

  @Deprecated
  public static TabularLandingAdvantageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a ViewDataBinding, so the cast narrows it to this layout's type.
    return (TabularLandingAdvantageLayoutBinding)bind(component, view, R.layout.tabular_landing_advantage_layout);
  }
}
