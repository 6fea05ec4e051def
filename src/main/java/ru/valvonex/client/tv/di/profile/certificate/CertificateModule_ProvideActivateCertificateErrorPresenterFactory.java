/*
 * Adapts a provider of ActivateCertificateErrorPresenterImpl into a raw Provider whose get()
 * returns that implementation as Object. It stands between the component's DoubleCheck wrapper and
 * the implementation factory. Each call builds through the wrapped provider, checks both inputs
 * for null, and passes the presenter back unchanged.
 */
package ru.valvonex.client.tv.di.profile.certificate;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.certificate.error.ActivateCertificateErrorPresenterImpl;

public final class CertificateModule_ProvideActivateCertificateErrorPresenterFactory implements Provider {
    public final Provider<ActivateCertificateErrorPresenterImpl> activateCertificateErrorPresenterProvider;
    public final CertificateModule module;

    public CertificateModule_ProvideActivateCertificateErrorPresenterFactory(CertificateModule module, Provider<ActivateCertificateErrorPresenterImpl> activateCertificateErrorPresenterProvider) {
        this.module = module;
        this.activateCertificateErrorPresenterProvider = activateCertificateErrorPresenterProvider;
    }

    @Override
    public final Object get() {
        CertificateModule module = this.module;
        ActivateCertificateErrorPresenterImpl impl = this.activateCertificateErrorPresenterProvider.get();
        // Either check throws NullPointerException before anything is returned; the module is only
        // checked, never read.
        Objects.requireNonNull(module);
        Objects.requireNonNull(impl, "Cannot return null from a non-@Nullable @Provides method");
        return impl;
    }
}
