/*
 * Exposes a purchases statement card's button as a typed field; the binding tracks zero observable
 * fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;

public abstract class CardViewPurchasesStatementBinding extends ViewDataBinding {

  public final UiKitButton button;

  public CardViewPurchasesStatementBinding(Object _bindingComponent, View _root,
      UiKitButton button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }
}
