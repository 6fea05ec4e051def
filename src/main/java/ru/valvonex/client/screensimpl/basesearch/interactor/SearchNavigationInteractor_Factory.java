/*
 * Dagger factory that creates a new SearchNavigationInteractor from the provider's Navigator on
 * each get() call.
 */
package ru.valvonex.client.screensimpl.basesearch.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class SearchNavigationInteractor_Factory implements Factory<SearchNavigationInteractor> {

    private final Provider<Navigator> navigatorProvider;

    public SearchNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
        super();
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public SearchNavigationInteractor get() {
        // The Navigator is fetched per call, so each interactor gets whatever the provider
        // supplies at that time.
        return new SearchNavigationInteractor(
                navigatorProvider.get()
        );
    }

}
