/*
 * Abstract holder for the special offer screen: a loader with its message, plus the bindings of
 * two included layouts, one with an image and one without. All four are stored once by the
 * constructor as final fields, which screen code reaches directly.
 */
package ru.valvonex.screenspecialoffer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class SpecialOfferLayoutBinding extends ViewDataBinding {
  public final RelativeLayout loader;

  public final UiKitTextView loaderMessage;

  public final SpecialOfferWithImageLayoutBinding withImage;

  public final SpecialOfferWithoutImageLayoutBinding withoutImage;

  public SpecialOfferLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout loader, UiKitTextView loaderMessage, SpecialOfferWithImageLayoutBinding withImage,
      SpecialOfferWithoutImageLayoutBinding withoutImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.loaderMessage = loaderMessage;
    this.withImage = withImage;
    this.withoutImage = withoutImage;
  }
}
