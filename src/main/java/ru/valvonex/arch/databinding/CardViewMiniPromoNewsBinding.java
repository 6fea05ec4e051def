/*
 * Abstract binding that exposes an image view, a title text view and two linear layouts named
 * mainView and stubView. The constructor stores each view it receives in a public final field of
 * the same name, and keeps no other state.
 */
package ru.valvonex.arch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class CardViewMiniPromoNewsBinding extends ViewDataBinding {
  public final ImageView image;

  public final LinearLayout mainView;

  public final LinearLayout stubView;

  public final UiKitTextView title;

  public CardViewMiniPromoNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout mainView, LinearLayout stubView, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mainView = mainView;
    this.stubView = stubView;
    this.title = title;
  }
}
