/*
 * Dagger factory that produces a DeleteFromBadAdviceListRepository whenever get() is called,
 * passing it the VersionInfoProvider.Runner its provider returns then.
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
public final class DeleteFromBadAdviceListRepository_Factory implements Factory<DeleteFromBadAdviceListRepository> {
  // Held as a provider rather than a Runner, so the Runner is obtained on each get() instead of
  // once when the factory is built.
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public DeleteFromBadAdviceListRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public DeleteFromBadAdviceListRepository get() {
    // A new repository is constructed on every call.
    return new DeleteFromBadAdviceListRepository(mVersionInfoProvider.get());
  }
}
