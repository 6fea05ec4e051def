/*
 * Dagger factory for FiltersRepository. It holds one provider per constructor argument and, on
 * each get(), asks every provider for a value and builds a new repository from them.
 */
package ru.valvonex.client.screensimpl.filter.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.CountriesRepository;
import ru.valvonex.tools.StringResourceWrapper;

public final class FiltersRepository_Factory implements Factory<FiltersRepository> {
    /**
     * Providers are stored instead of resolved values, so each dependency is looked up at get()
     * time and may differ between calls.
     */
    private final Provider<StringResourceWrapper> resourcesWrapperProvider;
    private final Provider<CategoriesRepository> categoriesRepositoryProvider;
    private final Provider<CountriesRepository> countriesRepositoryProvider;
    private final Provider<YearsProvider> yearsProvider;
    private final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    public FiltersRepository_Factory(Provider<StringResourceWrapper> resourcesWrapperProvider, Provider<CategoriesRepository> categoriesRepositoryProvider, Provider<CountriesRepository> countriesRepositoryProvider, Provider<YearsProvider> yearsProvider, Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
        this.resourcesWrapperProvider = resourcesWrapperProvider;
        this.categoriesRepositoryProvider = categoriesRepositoryProvider;
        this.countriesRepositoryProvider = countriesRepositoryProvider;
        this.yearsProvider = yearsProvider;
        this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    }

    @Override
    public final FiltersRepository get() {
        // Arguments must follow the constructor's order: resources wrapper, categories repository,
        // countries repository, years provider, build configuration. Each call builds a separate
        // repository instance.
        return new FiltersRepository(resourcesWrapperProvider.get(), categoriesRepositoryProvider.get(), countriesRepositoryProvider.get(), yearsProvider.get(), appBuildConfigurationProvider.get());
    }
}
