/*
 * Abstract base shared by the default and w720dp card dialog bindings, holding the title, the
 * message, an optional guideline and the included credit card binding.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.View;

import ru.valvonex.tools.view.CustomFontTextView;

public abstract class CardDialogBinding extends ViewDataBinding {
    @NonNull
    public final Guideline cardLimiter;
    @NonNull
    public final CreditCardBinding creditCard;
    @NonNull
    public final CustomFontTextView message;
    @NonNull
    public final CustomFontTextView title;

    protected CardDialogBinding(@Nullable DataBindingComponent _bindingComponent,
                                @NonNull View _root, Guideline cardLimiter,
                                CreditCardBinding creditCard,
                                CustomFontTextView message, CustomFontTextView title) {
        super(_bindingComponent, _root, 1);
        this.cardLimiter = cardLimiter;
        this.creditCard = creditCard;
        // Registers the include as a child binding. cardLimiter is not checked and may be null, as
        // the default variant passes no guideline.
        setContainedBinding(this.creditCard);
        this.message = message;
        this.title = title;
    }
}
