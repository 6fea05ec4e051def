/*
 * Dagger factory that creates a CheckInBadAdviceListRepository per get() call, taking its
 * VersionInfoProvider.Runner from the stored provider at call time.
 */
package ru.valvonex.client.appcore.repository.badadvice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInBadAdviceListRepository_Factory implements Factory<CheckInBadAdviceListRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public CheckInBadAdviceListRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public CheckInBadAdviceListRepository get() {
    // The provider is read only here, so building the factory resolves nothing; every call yields
    // a new repository instance.
    return new CheckInBadAdviceListRepository(mVersionInfoProvider.get());
  }
}
