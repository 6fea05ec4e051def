/*
 * Builds AmountExceedScreenPresenter objects for Dagger from seven providers supplied at
 * construction. The constructor only stores the providers and resolves none of them, so a failing
 * binding surfaces when a presenter is requested, not when the factory is made. Each get() call
 * asks every provider once and passes the results straight into a new presenter.
 */
package ru.valvonex.client.screensimpl.screenamountexceed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.interactors.AmountExceedActionsInteractor;
import ru.valvonex.billing.interactors.CertificateActivationInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenamountexceed.interactor.AmountExceedRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountExceedScreenPresenter_Factory implements Factory<AmountExceedScreenPresenter> {
    /**
     * One provider per presenter constructor parameter; the fields are final and set once, so the
     * factory never changes after construction.
     */
    public final Provider<AmountExceedRocketInteractor> mRocketInteractorProvider;

    public final Provider<StringResourceWrapper> mStringsProvider;

    public final Provider<AmountExceedActionsInteractor> mAmountExceedActionsInteractorProvider;

    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    public final Provider<Navigator> mNavigatorProvider;

    public final Provider<CertificateActivationInteractor> mCertificateActivationInteractorProvider;

    public AmountExceedScreenPresenter_Factory(
            Provider<AmountExceedRocketInteractor> mRocketInteractorProvider,
            Provider<StringResourceWrapper> mStringsProvider,
            Provider<AmountExceedActionsInteractor> mAmountExceedActionsInteractorProvider,
            Provider<ScreenResultProvider> screenResultProvider,
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
            Provider<Navigator> mNavigatorProvider,
            Provider<CertificateActivationInteractor> mCertificateActivationInteractorProvider) {
        // Plain assignment with no null checks: a null provider is accepted here and only throws
        // NullPointerException when get() dereferences it.
        this.mRocketInteractorProvider = mRocketInteractorProvider;
        this.mStringsProvider = mStringsProvider;
        this.mAmountExceedActionsInteractorProvider = mAmountExceedActionsInteractorProvider;
        this.screenResultProvider = screenResultProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
        this.mNavigatorProvider = mNavigatorProvider;
        this.mCertificateActivationInteractorProvider = mCertificateActivationInteractorProvider;
    }

    @Override
    public AmountExceedScreenPresenter get() {
        // Arguments are passed by position, so their order must match the presenter constructor:
        // rocket interactor, strings, actions interactor, screen result provider, error handler,
        // navigator, certificate interactor. Providers are called left to right; whether two
        // presenters share a dependency depends on how that provider is bound, not on this
        // factory.
        return new AmountExceedScreenPresenter(
                mRocketInteractorProvider.get(),
                mStringsProvider.get(),
                mAmountExceedActionsInteractorProvider.get(),
                screenResultProvider.get(),
                presenterErrorHandlerProvider.get(),
                mNavigatorProvider.get(),
                mCertificateActivationInteractorProvider.get()
        );
    }
}
