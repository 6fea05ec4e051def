/*
 * Holds the views shared by the upsale result screen layouts, so code can use one type whichever
 * layout was inflated. The default and 880dp-wide subclasses find the views and pass them to the
 * constructor, which hands the binding component, root and observable-field count to
 * ViewDataBinding.
 */
package ru.valvonex.screenupsaleresult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitInfoBlock;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class UpsaleResultScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final UiKitInfoBlock infoBlock;

  @NonNull
  public final UiKitButton otherButton;

  @NonNull
  public final UiKitButton primaryButton;

  /**
   * May be null: the 880dp-wide subclass passes null here, so check it before use.
   */
  public final UiKitGridLayout backgroundGrid;

  public UpsaleResultScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitGridLayout backgroundGrid, UiKitSimpleControlButton closeButton,
      UiKitInfoBlock infoBlock, UiKitButton otherButton, UiKitButton primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundGrid = backgroundGrid;
    this.closeButton = closeButton;
    this.infoBlock = infoBlock;
    this.otherButton = otherButton;
    this.primaryButton = primaryButton;
  }
}
