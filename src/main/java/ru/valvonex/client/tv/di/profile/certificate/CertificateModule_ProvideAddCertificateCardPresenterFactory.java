/*
 * Adapts a provider of AddCertificateCardPresenterImpl into a raw Provider returning Object,
 * sitting between the component's DoubleCheck wrapper and the implementation factory. Each get()
 * builds through the wrapped provider, null-checks module and result, and returns the presenter.
 */
package ru.valvonex.client.tv.di.profile.certificate;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.certificate.card.AddCertificateCardPresenterImpl;

public final class CertificateModule_ProvideAddCertificateCardPresenterFactory implements Provider {
    public final Provider<AddCertificateCardPresenterImpl> addCertificateCardPresenterProvider;
    public final CertificateModule module;

    public CertificateModule_ProvideAddCertificateCardPresenterFactory(CertificateModule module, Provider<AddCertificateCardPresenterImpl> addCertificateCardPresenterProvider) {
        this.module = module;
        this.addCertificateCardPresenterProvider = addCertificateCardPresenterProvider;
    }

    @Override
    public final Object get() {
        CertificateModule module = this.module;
        AddCertificateCardPresenterImpl impl = this.addCertificateCardPresenterProvider.get();
        // The module is only null-checked; a null presenter throws NullPointerException with the
        // message below.
        Objects.requireNonNull(module);
        Objects.requireNonNull(impl, "Cannot return null from a non-@Nullable @Provides method");
        return impl;
    }
}
