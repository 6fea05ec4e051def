/*
 * Declares the typed view holder for promotion_screen_layout. It has final fields for the views a
 * caller needs to reach, plus the bindable PromotionState that drives their content. Subclasses
 * supply setState and do the actual view updates, while this class only stores the views passed to
 * its constructor and exposes mState through getState. Each static inflate or bind helper ends in
 * ViewDataBinding's inflateInternal or bind with the layout id fixed. The shorter overloads only
 * add DataBindingUtil's default component.
 */
package ru.valvonex.screenpromotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PromotionState;
import ru.valvonex.screenpromotion.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PromotionScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton actionButton;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final LinearLayout contentBadges;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final UiKitTextView contentTitle;

  @NonNull
  public final UiKitTextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Written by the subclass's setState. null is allowed: the subclass then binds null text
   * everywhere and hides every conditional view.
   */
  @Bindable
  public PromotionState mState;

  /**
   * The views arrive already found in the inflated tree, and the subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  public PromotionScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton actionButton, UiKitSimpleControlButton closeButton, LinearLayout contentBadges,
      RelativeLayout contentContainer, UiKitTextView contentTitle, UiKitTextView description,
      ImageView icon, FrameLayout iconContainer, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.contentBadges = contentBadges;
    this.contentContainer = contentContainer;
    this.contentTitle = contentTitle;
    this.description = description;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.scrollView = scrollView;
  }

  /**
   * The subclass implementation stores the value, marks it dirty and requests a rebind, so the
   * views change only when the bindings execute, not inside this call.
   */
  public abstract void setState(@Nullable PromotionState state);

  @Nullable
  public PromotionState getState() {
    return mState;
  }

  @NonNull
  public static PromotionScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, and the returned binding is the one the registered mapper
    // creates for this layout's root tag.
    return ViewDataBinding.<PromotionScreenLayoutBinding>inflateInternal(inflater, R.layout.promotion_screen_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PromotionScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is left unattached for the caller
    // to add.
    return ViewDataBinding.<PromotionScreenLayoutBinding>inflateInternal(inflater, R.layout.promotion_screen_layout, null, false, component);
  }

  @Deprecated
  public static PromotionScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind goes through the mapper, which throws if the view has no tag or has a tag other than
    // the expected layout tag.
    return (PromotionScreenLayoutBinding)bind(component, view, R.layout.promotion_screen_layout);
  }
}
