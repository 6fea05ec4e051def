/*
 * Abstract holder for the special offer variant without a large image. It keeps final references
 * to a container, an icon, three text views, and two buttons placed in a grid. The constructor
 * sets each one once, but takes the views in a different order from the field order. Several
 * arguments share a type, so a subclass must match them by position.
 */
package ru.valvonex.screenspecialoffer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class SpecialOfferWithoutImageLayoutBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final UiKitTextView description;

  public final ImageView icon;

  public final UiKitButton otherButton;

  public final UiKitButton primaryButton;

  public final UiKitTextView subtitle;

  public final UiKitTextView title;

  public final UiKitGridLayout buttonsContainer;

  public SpecialOfferWithoutImageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitGridLayout buttonsContainer, RelativeLayout container,
      UiKitTextView description, ImageView icon, UiKitButton otherButton, UiKitButton primaryButton,
      UiKitTextView subtitle, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.container = container;
    this.description = description;
    this.icon = icon;
    this.otherButton = otherButton;
    this.primaryButton = primaryButton;
    this.subtitle = subtitle;
    this.title = title;
  }
}
