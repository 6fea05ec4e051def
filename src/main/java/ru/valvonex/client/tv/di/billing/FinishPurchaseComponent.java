package ru.valvonex.client.tv.di.billing;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.billing.FinishPurchaseFragment;

/**
 * Scoped per presenter; its only job is to fill a FinishPurchaseFragment.
 */
@Component
@PresenterScope
public interface FinishPurchaseComponent {
    void inject(FinishPurchaseFragment fragment);

    /** The redesigned screen the navigator opens at the end of a subscription's purchase (old and new subscription). */
    void inject(ru.valvonex.client.tv.redesign.ui.fragment.billing.FinishPurchaseFragment fragment);
}
