/*
 * Supplies SheldonRepository for Dagger from a version runner provider and a SheldonPiviRequester
 * provider. Every get() asks each provider once and hands the two results, version runner first,
 * to a new repository. Repeated calls therefore yield distinct repositories.
 */
package ru.valvonex.modelrepository.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.SheldonPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SheldonRepository_Factory implements Factory<SheldonRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<SheldonPiviRequester> sheldonPiviRequesterProvider;

  private SheldonRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<SheldonPiviRequester> sheldonPiviRequesterProvider) {
    this.versionProvider = versionProvider;
    this.sheldonPiviRequesterProvider = sheldonPiviRequesterProvider;
  }

  @Override
  public SheldonRepository get() {
    return new SheldonRepository(
        versionProvider.get(), sheldonPiviRequesterProvider.get());
  }

  /**
   * Sole entry point to the factory; it stores the providers without calling them, so no requester
   * is created until get() runs.
   */
  public static SheldonRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<SheldonPiviRequester> sheldonPiviRequesterProvider) {
    return new SheldonRepository_Factory(versionProvider, sheldonPiviRequesterProvider);
  }
}
