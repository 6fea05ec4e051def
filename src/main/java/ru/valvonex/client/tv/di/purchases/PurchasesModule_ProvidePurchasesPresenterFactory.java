/*
 * Exposes the purchases presenter as its PurchasesPresenter interface by asking the impl provider
 * and refusing a null result.
 */
package ru.valvonex.client.tv.di.purchases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.PurchasesPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.PurchasesPresenterImpl;

public final class PurchasesModule_ProvidePurchasesPresenterFactory
        implements Factory<PurchasesPresenter> {
    private final PurchasesModule module;
    private final Provider<PurchasesPresenterImpl> presenterProvider;

    public PurchasesModule_ProvidePurchasesPresenterFactory(
            PurchasesModule module, Provider<PurchasesPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PurchasesPresenter get() {
        return Preconditions.checkNotNull(
                presenterProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
