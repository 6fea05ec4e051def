/*
 * Dagger factory that creates a new FilterUtils on each get(), resolving the resource wrapper and
 * the years provider from their providers at that moment.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.tools.StringResourceWrapper;

public final class FilterUtils_Factory implements Factory<FilterUtils> {

    /**
     * Kept unresolved until get(), so the dependency graph decides whether these instances are
     * shared.
     */
    private final Provider<StringResourceWrapper> resourcesWrapperProvider;
    private final Provider<YearsProvider> providerProvider;

    @Override
    public final FilterUtils get() {
        return new FilterUtils(resourcesWrapperProvider.get(), providerProvider.get());
    }

    public FilterUtils_Factory(Provider<StringResourceWrapper> resourcesWrapperProvider, Provider<YearsProvider> providerProvider) {
        this.resourcesWrapperProvider = resourcesWrapperProvider;
        this.providerProvider = providerProvider;
    }
}
