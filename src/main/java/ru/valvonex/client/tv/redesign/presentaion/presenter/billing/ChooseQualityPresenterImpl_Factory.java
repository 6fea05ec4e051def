/*
 * Builds ChooseQualityPresenterImpl instances for Dagger from nine providers. The constructor only
 * stores the providers, and nothing is resolved until get. get asks each provider for a value and
 * passes the values to the presenter constructor in its declared order. Each call to get builds a
 * new presenter, so the providers' own scoping decides whether dependencies such as the content or
 * the use cases are shared between presenters.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetSeasonUseCase;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class ChooseQualityPresenterImpl_Factory implements Factory<ChooseQualityPresenterImpl> {
    private final javax.inject.Provider<StringResourceWrapper> stringsProvider;
    private final javax.inject.Provider<UserController> userControllerProvider;
    private final javax.inject.Provider<Resources> resourcesProvider;
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<Rocket> rocketProvider;
    private final javax.inject.Provider<ProductOptionsUseCase> productOptionsUseCaseProvider;
    private final javax.inject.Provider<GetContentUseCase> getContentUseCaseProvider;
    private final javax.inject.Provider<GetSeasonUseCase> getSeasonUseCaseProvider;
    /**
     * Supplies the content that the presenter keeps and also hands to its rocket helper.
     */
    private final javax.inject.Provider<IContent> iContentProvider;

    public ChooseQualityPresenterImpl_Factory(
            Provider<StringResourceWrapper> stringsProvider,
            Provider<UserController> userControllerProvider,
            Provider<Resources> resourcesProvider,
            Provider<Navigator> navigatorProvider,
            Provider<Rocket> rocketProvider,
            Provider<ProductOptionsUseCase> productOptionsUseCaseProvider,
            Provider<GetContentUseCase> getContentUseCaseProvider,
            Provider<GetSeasonUseCase> getSeasonUseCaseProvider,
            Provider<IContent> iContentProvider) {
        // Providers are only stored here; none is called until get.
        this.stringsProvider = stringsProvider;
        this.userControllerProvider = userControllerProvider;
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
        this.rocketProvider = rocketProvider;
        this.productOptionsUseCaseProvider = productOptionsUseCaseProvider;
        this.getContentUseCaseProvider = getContentUseCaseProvider;
        this.getSeasonUseCaseProvider = getSeasonUseCaseProvider;
        this.iContentProvider = iContentProvider;
    }

    @Override
    public ChooseQualityPresenterImpl get() {
        // Argument order must match the presenter constructor; each parameter type appears once,
        // so a mismatch would fail to compile rather than mix up values.
        return new ChooseQualityPresenterImpl(stringsProvider.get(),
                userControllerProvider.get(),
                resourcesProvider.get(),
                navigatorProvider.get(),
                rocketProvider.get(),
                productOptionsUseCaseProvider.get(),
                getContentUseCaseProvider.get(),
                getSeasonUseCaseProvider.get(),
                iContentProvider.get());
    }
}
