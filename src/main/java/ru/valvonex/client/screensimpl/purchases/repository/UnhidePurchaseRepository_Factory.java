/*
 * Dagger factory for UnhidePurchaseRepository. get pulls a runner from the stored provider each
 * time and passes it to newInstance, so each get call returns a new repository.
 */
package ru.valvonex.client.screensimpl.purchases.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnhidePurchaseRepository_Factory implements Factory<UnhidePurchaseRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public UnhidePurchaseRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public UnhidePurchaseRepository get() {
    // The runner is fetched at get time rather than stored when the factory is built.
    return newInstance(versionProvider.get());
  }

  public static UnhidePurchaseRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider) {
    return new UnhidePurchaseRepository_Factory(versionProvider);
  }

  public static UnhidePurchaseRepository newInstance(VersionInfoProvider.Runner versionProvider) {
    return new UnhidePurchaseRepository(versionProvider);
  }
}
