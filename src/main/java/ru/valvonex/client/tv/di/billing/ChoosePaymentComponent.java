/*
 * Declares a presenter-scoped component, built from ChoosePaymentModule, that injects into three
 * fragment types.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.billing.ChoosePaymentDomRuFragment;
import ru.valvonex.client.tv.ui.fragment.billing.ChoosePaymentFragment;

@Component(modules = {
        ChoosePaymentModule.class
})
@PresenterScope
public interface ChoosePaymentComponent {

    void inject(ChoosePaymentDomRuFragment choosePaymentDomRuFragment);
    // These overloads differ only by parameter type. The redesign fragment below has the same
    // simple name, so its parameter is written fully qualified.
    void inject(ChoosePaymentFragment choosePaymentFragment);

    /** The redesigned payment choice the navigator opens for a subscription's product (or none). */
    void inject(ru.valvonex.client.tv.redesign.ui.fragment.billing.ChoosePaymentFragment choosePaymentFragment);

}
