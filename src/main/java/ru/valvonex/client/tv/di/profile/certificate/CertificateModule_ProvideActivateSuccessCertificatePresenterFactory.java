/*
 * Adapts a provider of ActivateSuccessCertificatePresenterImpl into a raw Provider returning
 * Object. The component wraps this factory in DoubleCheck, so this get() runs once per component
 * unless called directly. It fetches the presenter, null-checks module and presenter, and returns
 * the presenter untouched.
 */
package ru.valvonex.client.tv.di.profile.certificate;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.certificate.success.ActivateSuccessCertificatePresenterImpl;

public final class CertificateModule_ProvideActivateSuccessCertificatePresenterFactory implements Provider {
    public final Provider<ActivateSuccessCertificatePresenterImpl> activateSuccessCertificatePresenterProvider;
    public final CertificateModule module;

    public CertificateModule_ProvideActivateSuccessCertificatePresenterFactory(CertificateModule module, Provider<ActivateSuccessCertificatePresenterImpl> activateSuccessCertificatePresenterProvider) {
        this.module = module;
        this.activateSuccessCertificatePresenterProvider = activateSuccessCertificatePresenterProvider;
    }

    @Override
    public final Object get() {
        CertificateModule module = this.module;
        ActivateSuccessCertificatePresenterImpl impl = this.activateSuccessCertificatePresenterProvider.get();
        // Null in either place ends the call with NullPointerException instead of returning.
        Objects.requireNonNull(module);
        Objects.requireNonNull(impl, "Cannot return null from a non-@Nullable @Provides method");
        return impl;
    }
}
