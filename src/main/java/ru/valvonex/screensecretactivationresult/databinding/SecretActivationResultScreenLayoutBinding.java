/*
 * Abstract view holder for the secret activation result screen: it keeps final, typed references
 * to an info block, a primary button and the grid holding the buttons. A subclass finds these
 * views and passes each one in once through the constructor.
 */
package ru.valvonex.screensecretactivationresult.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitInfoBlock;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class SecretActivationResultScreenLayoutBinding extends ViewDataBinding {
  public final UiKitInfoBlock infoBlock;

  public final UiKitButton primaryButton;

  public final UiKitGridLayout buttonsContainer;

  public SecretActivationResultScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitGridLayout buttonsContainer, UiKitInfoBlock infoBlock,
      UiKitButton primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.infoBlock = infoBlock;
    this.primaryButton = primaryButton;
  }
}
