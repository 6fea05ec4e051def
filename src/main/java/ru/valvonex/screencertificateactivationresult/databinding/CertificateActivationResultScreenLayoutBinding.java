/*
 * Holds typed references to the four views of the certificate activation result screen. The fields
 * are final and are set once in the constructor, after ViewDataBinding receives the component,
 * root and local field count. The subclass decides which found view goes into each parameter, and
 * only container lacks the @NonNull mark.
 */
package ru.valvonex.screencertificateactivationresult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitInfoBlock;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class CertificateActivationResultScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitInfoBlock infoBlock;

  @NonNull
  public final UiKitButton otherButton;

  @NonNull
  public final UiKitButton primaryButton;

  public final UiKitGridLayout container;

  public CertificateActivationResultScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitGridLayout container, UiKitInfoBlock infoBlock,
      UiKitButton otherButton, UiKitButton primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.infoBlock = infoBlock;
    this.otherButton = otherButton;
    this.primaryButton = primaryButton;
  }
}
