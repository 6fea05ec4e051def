/*
 * Gives typed access to the four views of a purchases header row through public final fields, so
 * callers need no id lookups; a subclass finds the views in the inflated layout and passes them
 * in.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class CardViewHeaderRowPurchasesBinding extends ViewDataBinding {

  public final UiKitTextView hiddenPurchasesCount;

  public final ImageView hiddenPurchasesIcon;

  public final RelativeLayout hiddenPurchasesLayout;

  public final UiKitTextView hiddenPurchasesTitle;

  public CardViewHeaderRowPurchasesBinding(Object _bindingComponent, View _root, UiKitTextView hiddenPurchasesCount,
      ImageView hiddenPurchasesIcon, RelativeLayout hiddenPurchasesLayout, UiKitTextView hiddenPurchasesTitle) {
    // Zero local observable fields are tracked, so no field-change listeners are set up for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.hiddenPurchasesCount = hiddenPurchasesCount;
    this.hiddenPurchasesIcon = hiddenPurchasesIcon;
    this.hiddenPurchasesLayout = hiddenPurchasesLayout;
    this.hiddenPurchasesTitle = hiddenPurchasesTitle;
  }
}
