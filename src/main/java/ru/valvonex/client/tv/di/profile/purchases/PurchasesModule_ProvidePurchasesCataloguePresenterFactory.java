/*
 * Returns the purchases catalogue presenter built by another provider, unchanged, after checking
 * the module and the presenter for null. The module plays no other part in producing the result.
 */
package ru.valvonex.client.tv.di.profile.purchases;

import androidx.versionedparcelable.ParcelUtils;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profile.userlists.PurchasesCataloguePresenterImpl;

/**
 * Declared with the raw Provider type, so get() returns Object and callers that need
 * PurchasesCataloguePresenterImpl must cast.
 */
public final class PurchasesModule_ProvidePurchasesCataloguePresenterFactory implements Provider {
    public final ParcelUtils module;
    public final Provider<PurchasesCataloguePresenterImpl> presenterProvider;

    public PurchasesModule_ProvidePurchasesCataloguePresenterFactory(ParcelUtils parcelUtils, Provider<PurchasesCataloguePresenterImpl> provider) {
        this.module = parcelUtils;
        this.presenterProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The presenter is obtained first. If presenterProvider throws, neither null check runs.
        PurchasesCataloguePresenterImpl purchasesCataloguePresenterImpl = this.presenterProvider.get();
        Objects.requireNonNull(this.module);
        Objects.requireNonNull(purchasesCataloguePresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        return purchasesCataloguePresenterImpl;
    }
}
