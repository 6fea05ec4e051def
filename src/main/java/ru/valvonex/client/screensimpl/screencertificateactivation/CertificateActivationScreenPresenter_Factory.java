/*
 * Builds CertificateActivationScreenPresenter objects for Dagger from seven providers stored at
 * construction. Nothing is resolved in the constructor; each get() asks every provider once and
 * passes the results into a new presenter, so a broken binding shows up only when a presenter is
 * requested.
 */
package ru.valvonex.client.screensimpl.screencertificateactivation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.interactors.CertificateActivationInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screencertificateactivation.interactor.CertificateActivationRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificateActivationScreenPresenter_Factory implements Factory<CertificateActivationScreenPresenter> {
    /**
     * Each final field backs one presenter constructor argument and is set once, leaving the
     * factory unchanged after construction.
     */
    public final Provider<StringResourceWrapper> mStringsProvider;

    public final Provider<CertificateActivationRocketInteractor> mRocketInteractorProvider;

    public final Provider<CertificateActivationInteractor> mCertificateActivationInteractorProvider;

    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    public final Provider<Navigator> mNavigatorProvider;

    public final Provider<UserController> mUserControllerProvider;

    public CertificateActivationScreenPresenter_Factory(
            Provider<StringResourceWrapper> mStringsProvider,
            Provider<CertificateActivationRocketInteractor> mRocketInteractorProvider,
            Provider<CertificateActivationInteractor> mCertificateActivationInteractorProvider,
            Provider<ScreenResultProvider> screenResultProvider,
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
            Provider<Navigator> mNavigatorProvider,
            Provider<UserController> mUserControllerProvider) {
        // Assignments only, with no null checks; a null provider is stored and throws
        // NullPointerException later, when get() dereferences it.
        this.mStringsProvider = mStringsProvider;
        this.mRocketInteractorProvider = mRocketInteractorProvider;
        this.mCertificateActivationInteractorProvider = mCertificateActivationInteractorProvider;
        this.screenResultProvider = screenResultProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
        this.mNavigatorProvider = mNavigatorProvider;
        this.mUserControllerProvider = mUserControllerProvider;
    }

    @Override
    public CertificateActivationScreenPresenter get() {
        // Arguments are positional and must follow the presenter constructor: strings, rocket
        // interactor, certificate activation interactor, screen result provider, error handler,
        // navigator, user controller. This order differs from the amount-exceed presenter factory,
        // so argument lists should not be copied between the two. Providers run left to right on
        // each call.
        return new CertificateActivationScreenPresenter(
                mStringsProvider.get(),
                mRocketInteractorProvider.get(),
                mCertificateActivationInteractorProvider.get(),
                screenResultProvider.get(),
                presenterErrorHandlerProvider.get(),
                mNavigatorProvider.get(),
                mUserControllerProvider.get()
        );
    }
}
