/*
 * Supplies HomerRepository for Dagger from a version runner provider and a HomerPiviRequesterV2
 * provider. Each get() call asks both providers once and passes the results, version runner first,
 * to a new repository. Since the constructor is private, create() is the only entry point.
 */
package ru.valvonex.modelrepository.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.HomerPiviRequesterV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomerRepository_Factory implements Factory<HomerRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<HomerPiviRequesterV2> homerPiviRequesterV2Provider;

  private HomerRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<HomerPiviRequesterV2> homerPiviRequesterV2Provider) {
    this.versionInfoProvider = versionInfoProvider;
    this.homerPiviRequesterV2Provider = homerPiviRequesterV2Provider;
  }

  @Override
  public HomerRepository get() {
    return new HomerRepository(
        versionInfoProvider.get(), homerPiviRequesterV2Provider.get());
  }

  /**
   * Providers are kept as given and not called here, so the requester is built only when get()
   * runs.
   */
  public static HomerRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<HomerPiviRequesterV2> homerPiviRequesterV2Provider) {
    return new HomerRepository_Factory(versionInfoProvider, homerPiviRequesterV2Provider);
  }
}
