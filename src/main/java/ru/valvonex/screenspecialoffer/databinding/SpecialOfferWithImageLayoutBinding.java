/*
 * Abstract holder for the special offer variant that shows an image. It keeps final references to
 * its text, image and button views, with the buttons placed in a linear row. A subclass passes
 * each view once through the constructor. Both text views share a type, as do both buttons, so the
 * arguments must be matched by position.
 */
package ru.valvonex.screenspecialoffer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class SpecialOfferWithImageLayoutBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final UiKitTextView description;

  public final ImageView image;

  public final UiKitButton otherButton;

  public final UiKitButton primaryButton;

  public final UiKitTextView title;

  public final LinearLayout buttonsContainer;

  public SpecialOfferWithImageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonsContainer, RelativeLayout container,
      UiKitTextView description, ImageView image, UiKitButton otherButton,
      UiKitButton primaryButton, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.container = container;
    this.description = description;
    this.image = image;
    this.otherButton = otherButton;
    this.primaryButton = primaryButton;
    this.title = title;
  }
}
