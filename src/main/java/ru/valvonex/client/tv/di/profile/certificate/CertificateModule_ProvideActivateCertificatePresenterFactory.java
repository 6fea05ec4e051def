/*
 * Adapts a provider of ActivateCertificatePresenterImpl into a raw Provider returning Object,
 * placed between the component's DoubleCheck wrapper and the implementation factory. Each get()
 * asks the wrapped provider for a presenter, confirms neither the module nor that presenter is
 * null, and returns it as is.
 */
package ru.valvonex.client.tv.di.profile.certificate;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.certificate.activate.ActivateCertificatePresenterImpl;

public final class CertificateModule_ProvideActivateCertificatePresenterFactory implements Provider {
    public final Provider<ActivateCertificatePresenterImpl> activateCertificatePresenterProvider;
    public final CertificateModule module;

    public CertificateModule_ProvideActivateCertificatePresenterFactory(CertificateModule module, Provider<ActivateCertificatePresenterImpl> activateCertificatePresenterProvider) {
        this.module = module;
        this.activateCertificatePresenterProvider = activateCertificatePresenterProvider;
    }

    @Override
    public final Object get() {
        CertificateModule module = this.module;
        ActivateCertificatePresenterImpl impl = this.activateCertificatePresenterProvider.get();
        // A null module or a null presenter throws NullPointerException here.
        Objects.requireNonNull(module);
        Objects.requireNonNull(impl, "Cannot return null from a non-@Nullable @Provides method");
        return impl;
    }
}
