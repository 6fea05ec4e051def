/*
 * Holds a quick link card's control button and a Space view as typed fields, assigned once by a
 * subclass from the inflated layout.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitControlButton;

public abstract class CardViewQuickLinkBinding extends ViewDataBinding {

  public final UiKitControlButton controlButton;

  public final Space space;

  public CardViewQuickLinkBinding(Object _bindingComponent, View _root,
      UiKitControlButton controlButton, Space space) {
    super(_bindingComponent, _root, 0);
    this.controlButton = controlButton;
    this.space = space;
  }
}
