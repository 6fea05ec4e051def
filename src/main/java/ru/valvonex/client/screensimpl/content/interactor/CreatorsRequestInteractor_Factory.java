/*
 * Dagger factory for CreatorsRequestInteractor. It keeps providers for the repository and the
 * build configuration. get resolves both and passes them, in that order, to newInstance, which
 * calls the constructor marked with @Inject.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.content.repository.CreatorsRequestRepository;

@DaggerGenerated
public final class CreatorsRequestInteractor_Factory implements Factory<CreatorsRequestInteractor> {
  /**
   * Kept unresolved until get runs.
   */
  public final Provider<CreatorsRequestRepository> repositoryProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public CreatorsRequestInteractor_Factory(Provider<CreatorsRequestRepository> repositoryProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public CreatorsRequestInteractor get() {
    // Each call resolves both providers and constructs a new interactor.
    return newInstance(repositoryProvider.get(), appBuildConfigurationProvider.get());
  }

  public static CreatorsRequestInteractor_Factory create(
      Provider<CreatorsRequestRepository> repositoryProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    return new CreatorsRequestInteractor_Factory(repositoryProvider, appBuildConfigurationProvider);
  }

  public static CreatorsRequestInteractor newInstance(CreatorsRequestRepository repository,
      AppBuildConfiguration appBuildConfiguration) {
    // Direct construction path for callers that already hold both dependencies; it never touches
    // the providers.
    return new CreatorsRequestInteractor(repository, appBuildConfiguration);
  }
}
