/*
 * The abstract binding shared by the card dialog layout variants. It holds the limiter guideline,
 * the included credit card binding, the message and the title, all passed in by each variant's
 * constructor, and it registers the credit card as a child binding.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;

import ru.valvonex.uikit.CustomFontTextView;

/**
 * Dialog with title, message and an included credit card block.
 */
public abstract class CardDialogBinding extends ViewDataBinding {
  /**
   * May be null. The LinearLayout variant passes null here, and only the ConstraintLayout variant
   * supplies a guideline.
   */
  public final Guideline cardLimiter;

  public final CreditCardBinding creditCard;

  public final CustomFontTextView message;

  public final CustomFontTextView title;

  protected CardDialogBinding(DataBindingComponent bindingComponent, View root,
      Guideline cardLimiter, CreditCardBinding creditCard, CustomFontTextView message,
      CustomFontTextView title) {
    super(bindingComponent, root, 1);
    this.cardLimiter = cardLimiter;
    this.creditCard = creditCard;
    // Registers the included card binding as a child of this binding.
    setContainedBinding(this.creditCard);
    this.message = message;
    this.title = title;
  }
}
