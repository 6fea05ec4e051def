/*
 * Dagger factory for CreatorsRequestInteractor that holds providers for its repository and build
 * configuration. Each get() resolves both and returns a new instance; the factory itself caches
 * nothing, even though the class carries @BasePresenterScope.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CreatorsRequestRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreatorsRequestInteractor_Factory implements Factory<CreatorsRequestInteractor> {
  public final Provider<CreatorsRequestRepository> repositoryProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public CreatorsRequestInteractor_Factory(Provider<CreatorsRequestRepository> repositoryProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public CreatorsRequestInteractor get() {
    // The repository goes first and the configuration second, matching the constructor. Every call
    // returns a new interactor.
    return new CreatorsRequestInteractor(repositoryProvider.get(), appBuildConfigurationProvider.get());
  }
}
