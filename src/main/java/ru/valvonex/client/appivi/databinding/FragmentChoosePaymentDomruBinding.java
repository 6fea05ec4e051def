/*
 * Holds the view binding for a payment choice layout, keeping the agreement check box and the list
 * container as final non-null fields set by the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentChoosePaymentDomruBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final UiKitCheckBox domRuAgreementCheckBox;

  @androidx.annotation.NonNull
  public final FrameLayout listContainer;

  /**
   * Callers must pass the views in this parameter order; the implementing class fills it from its
   * mapped view array.
   */
  public FragmentChoosePaymentDomruBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitCheckBox domRuAgreementCheckBox, UiKitTextView firstText,
      UiKitTextView secondText, FrameLayout listContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.domRuAgreementCheckBox = domRuAgreementCheckBox;
    this.listContainer = listContainer;
  }
}
