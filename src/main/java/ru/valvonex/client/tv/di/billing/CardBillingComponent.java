/*
 * Declares a presenter-scoped component, built from CardBillingModule, that injects dependencies
 * into CardBillingFragment.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.billing.CardBillingFragment;

@Component(modules = {
        CardBillingModule.class
})
@PresenterScope
public interface CardBillingComponent {
    void inject(CardBillingFragment fragment);

}
