/*
 * Dagger factory for ApplyDynamicFilterInteractor, the class that enables filter items by the
 * server's dynamic filter. It keeps providers for the years provider and the build configuration
 * and, on each get(), resolves both and passes them to a new interactor.
 */
package ru.valvonex.client.appcore.interactor.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplyDynamicFilterInteractor_Factory implements Factory<ApplyDynamicFilterInteractor> {
    public final Provider<YearsProvider> yearsProvider;
    public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    public ApplyDynamicFilterInteractor_Factory(Provider<YearsProvider> yearsProvider,
                                                Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
        this.yearsProvider = yearsProvider;
        this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    }

    @Override
    public ApplyDynamicFilterInteractor get() {
        // A new interactor is built per call; years come first and configuration second, as the
        // constructor expects.
        return new ApplyDynamicFilterInteractor(yearsProvider.get(), appBuildConfigurationProvider.get());
    }
}
