/*
 * Dagger factory that builds AddCertificateCardPresenterImpl from four providers, which it keeps
 * from its constructor.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.card;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.GetRedirectUrlUseCase;

public final class AddCertificateCardPresenterImpl_Factory implements Factory<AddCertificateCardPresenterImpl> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ScreenResultProvider> resultProvider;
    private final Provider<GetRedirectUrlUseCase> redirectUrlUseCaseProvider;
    private final Provider<Context> contextProvider;

    /**
     * Each call asks all four providers for a value and builds a new presenter, passing them in
     * the order navigator, result provider, use case, context.
     */
    @Override
    public AddCertificateCardPresenterImpl get() {
        return new AddCertificateCardPresenterImpl(
                navigatorProvider.get(), resultProvider.get(), redirectUrlUseCaseProvider.get(), contextProvider.get());
    }

    /**
     * Only stores the providers; nothing is requested from them until get is called.
     */
    public AddCertificateCardPresenterImpl_Factory(Provider<Navigator> navigatorProvider, Provider<ScreenResultProvider> resultProvider, Provider<GetRedirectUrlUseCase> redirectUrlUseCaseProvider, Provider<Context> contextProvider) {
        this.navigatorProvider = navigatorProvider;
        this.resultProvider = resultProvider;
        this.redirectUrlUseCaseProvider = redirectUrlUseCaseProvider;
        this.contextProvider = contextProvider;
    }
}
