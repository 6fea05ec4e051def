/*
 * Base binding for the tabular landing screen: it holds the screen's views that have ids, the
 * bindable TabularLandingState, and static factories for R.layout.tabular_landing_screen_layout.
 * The short factories pass the default binding component to the deprecated overloads, which call
 * the data binding library's inflateInternal or bind. Subclasses implement setState to push the
 * state into the views.
 */
package ru.valvonex.screentabularlanding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TabularLandingState;
import ru.valvonex.screentabularlanding.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.UiKitSubscriptionBundleTeaser;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class TabularLandingScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton accentButton;

  @NonNull
  public final UiKitLink activateCertificate;

  @NonNull
  public final UiKitRecyclerView advantages;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final UiKitCloseButton closeButton;

  @NonNull
  public final UiKitGridLayout footer;

  @NonNull
  public final View gradientView;

  @NonNull
  public final UiKitTextView mainSubtitle;

  @NonNull
  public final RelativeLayout popup;

  @NonNull
  public final UiKitLink signIn;

  @NonNull
  public final UiKitSubscriptionBundleTeaser subscriptionBundleBenefit;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final UiKitTextView warningText;

  /**
   * Set by the subclass's setState and returned by getState; it is null before any state is set.
   */
  @Bindable
  public TabularLandingState mState;

  /**
   * The views are matched by position. Several parameters share a type (two UiKitLink, two
   * ImageView, two RelativeLayout, two UiKitTextView), so passing them in the wrong order still
   * compiles but wires the wrong view to a field.
   */
  public TabularLandingScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton accentButton, UiKitLink activateCertificate,
      UiKitRecyclerView advantages, ImageView bgImage, UiKitCloseButton closeButton,
      UiKitGridLayout footer, View gradientView, UiKitTextView mainSubtitle, RelativeLayout popup,
      UiKitLink signIn, UiKitSubscriptionBundleTeaser subscriptionBundleBenefit,
      RelativeLayout toolbar, ImageView warningIcon, UiKitTextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accentButton = accentButton;
    this.activateCertificate = activateCertificate;
    this.advantages = advantages;
    this.bgImage = bgImage;
    this.closeButton = closeButton;
    this.footer = footer;
    this.gradientView = gradientView;
    this.mainSubtitle = mainSubtitle;
    this.popup = popup;
    this.signIn = signIn;
    this.subscriptionBundleBenefit = subscriptionBundleBenefit;
    this.toolbar = toolbar;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
  }

  /**
   * Implementations store the state and schedule a rebind; null is accepted.
   */
  public abstract void setState(@Nullable TabularLandingState state);

  @Nullable
  public TabularLandingState getState() {
    return mState;
  }

  @NonNull
  public static TabularLandingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same one the other short overloads use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabularLandingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout instead of inflating; the result is not marked NonNull.
   */
  public static TabularLandingScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabularLandingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // parameters if it is not null.
    return ViewDataBinding.<TabularLandingScreenLayoutBinding>inflateInternal(inflater, R.layout.tabular_landing_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabularLandingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is returned detached.
    return ViewDataBinding.<TabularLandingScreenLayoutBinding>inflateInternal(inflater, R.layout.tabular_landing_screen_layout, null, false, component);
  }

  @Deprecated
  public static TabularLandingScreenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a ViewDataBinding, so the cast narrows it to this layout's
    // binding type.
    return (TabularLandingScreenLayoutBinding)bind(component, view, R.layout.tabular_landing_screen_layout);
  }
}
