/*
 * Dagger factory for ProvidersErrorsMappingController, built around a single PycrementRepository
 * provider. Each get() call asks the provider for a repository and constructs a new controller
 * from it.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.PycrementRepository;
import ru.valvonex.modelrepository.rx.PycrementRepository_Factory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProvidersErrorsMappingController_Factory implements Factory<ProvidersErrorsMappingController> {
  public final Provider<PycrementRepository> pycrementRepositoryProvider;

  private ProvidersErrorsMappingController_Factory(
      Provider<PycrementRepository> pycrementRepositoryProvider) {
    this.pycrementRepositoryProvider = pycrementRepositoryProvider;
  }

  @Override
  public ProvidersErrorsMappingController get() {
    // No caching here, so repeated calls yield distinct controllers even when the provider returns
    // the same repository.
    return new ProvidersErrorsMappingController(pycrementRepositoryProvider.get());
  }

  /**
   * Takes PycrementRepository_Factory itself as the provider, storing it as the
   * Provider<PycrementRepository> field.
   */
  public static ProvidersErrorsMappingController_Factory create(
      PycrementRepository_Factory pycrementRepositoryProvider) {
    return new ProvidersErrorsMappingController_Factory(pycrementRepositoryProvider);
  }
}
