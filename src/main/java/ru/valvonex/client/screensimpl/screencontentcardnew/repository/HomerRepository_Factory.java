/*
 * Supplies HomerRepository objects to Dagger from two providers, a version runner and a
 * HomerPiviRequesterV2. create() stores them, and each get() pulls one value from each and builds
 * a new repository, so the factory itself keeps no instance between calls.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.HomerPiviRequesterV2;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomerRepository_Factory implements Factory<HomerRepository> {
  // Both providers are final and fixed by create(); nothing here swaps them afterwards.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<HomerPiviRequesterV2> homerPiviRequesterV2Provider;

  private HomerRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<HomerPiviRequesterV2> homerPiviRequesterV2Provider) {
    this.versionInfoProvider = versionInfoProvider;
    this.homerPiviRequesterV2Provider = homerPiviRequesterV2Provider;
  }

  @Override
  public final HomerRepository get() {
    // The version provider is asked before the requester provider, following Java's left-to-right
    // argument order, and a null provider only fails at this point with NullPointerException.
    return new HomerRepository(versionInfoProvider.get(), homerPiviRequesterV2Provider.get());
  }

  public static HomerRepository_Factory create(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<HomerPiviRequesterV2> homerPiviRequesterV2Provider) {
    return new HomerRepository_Factory(versionInfoProvider, homerPiviRequesterV2Provider);
  }
}
