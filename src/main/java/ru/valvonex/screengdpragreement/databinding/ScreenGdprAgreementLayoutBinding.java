/*
 * Declares the binding for the agreement screen layout, holding its two grids, two iconed text
 * views and the agreement button as final fields. The class declares no bindable variables, so it
 * provides only view references and factories. Each static factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package ru.valvonex.screengdpragreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screengdpragreement.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitIconedText;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class ScreenGdprAgreementLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton buttonAgreement;

  @NonNull
  public final UiKitGridLayout buttonGrid;

  @NonNull
  public final UiKitIconedText policy;

  @NonNull
  public final UiKitGridLayout titlesGrid;

  @NonNull
  public final UiKitIconedText userAgreement;

  /**
   * The views arrive already resolved, in the order button, button grid, policy, titles grid, user
   * agreement. This differs from the field order, so a subclass must pass them in exactly this
   * order.
   */
  public ScreenGdprAgreementLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton buttonAgreement, UiKitGridLayout buttonGrid,
      UiKitIconedText policy, UiKitGridLayout titlesGrid, UiKitIconedText userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAgreement = buttonAgreement;
    this.buttonGrid = buttonGrid;
    this.policy = policy;
    this.titlesGrid = titlesGrid;
    this.userAgreement = userAgreement;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ScreenGdprAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenGdprAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScreenGdprAgreementLayoutBinding>inflateInternal(inflater, R.layout.screen_gdpr_agreement_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenGdprAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no container layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ScreenGdprAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScreenGdprAgreementLayoutBinding>inflateInternal(inflater, R.layout.screen_gdpr_agreement_layout, null, false, component);
  }

  public static ScreenGdprAgreementLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns, which expects a view inflated from this same layout
   * id.
   */
  @Deprecated
  public static ScreenGdprAgreementLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScreenGdprAgreementLayoutBinding)bind(component, view, R.layout.screen_gdpr_agreement_layout);
  }
}
