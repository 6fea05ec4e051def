/*
 * Base type for the trial registration-complete page binding; it exposes the
 * retry-email-confirmation button and passes zero observable fields to ViewDataBinding. The
 * implementation supplies the button from its mapped slot.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.UIKitButtonOld;

public abstract class EnterRegistrationWithTrialCompletePageLayoutBinding extends ViewDataBinding {

   public final UIKitButtonOld buttonRetryEmailConfirmation;

    protected EnterRegistrationWithTrialCompletePageLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , UIKitButtonOld _buttonRetryEmailConfirmation
        ) {
    super(_bindingComponent, _root, 0);

            this.buttonRetryEmailConfirmation = _buttonRetryEmailConfirmation;
    }
}
