/*
 * Dagger factory for HidePurchaseRepository. get asks the stored provider for a runner on each
 * call and hands it to newInstance, so each get builds a new repository.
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
public final class HidePurchaseRepository_Factory implements Factory<HidePurchaseRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public HidePurchaseRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public HidePurchaseRepository get() {
    // The runner is requested when get runs, not when the factory is created.
    return newInstance(versionProvider.get());
  }

  public static HidePurchaseRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider) {
    return new HidePurchaseRepository_Factory(versionProvider);
  }

  // Static so the constructor call can be made without a factory instance.
  public static HidePurchaseRepository newInstance(VersionInfoProvider.Runner versionProvider) {
    return new HidePurchaseRepository(versionProvider);
  }
}
