/*
 * Dagger factory that builds an AddToBadAdviceListRepository on each get() call, asking its stored
 * provider for a VersionInfoProvider.Runner only at that moment.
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
public final class AddToBadAdviceListRepository_Factory implements Factory<AddToBadAdviceListRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public AddToBadAdviceListRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public AddToBadAdviceListRepository get() {
    // Each call constructs a new repository; the Runner is looked up here, not when the factory
    // itself is created.
    return new AddToBadAdviceListRepository(mVersionInfoProvider.get());
  }
}
