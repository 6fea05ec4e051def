/*
 * Supplies ProfitRepository for Dagger, pairing a version runner with a ProfitPiviRequesterFlow.
 * Each get() asks both providers once and builds a new repository from the results.
 */
package ru.valvonex.modelrepository.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.ProfitPiviRequesterFlow;
import ru.valvonex.pivi.ProfitPiviRequesterFlow_Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfitRepository_Factory implements Factory<ProfitRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ProfitPiviRequesterFlow> profitRequesterProvider;

  private ProfitRepository_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ProfitPiviRequesterFlow> profitRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.profitRequesterProvider = profitRequesterProvider;
  }

  @Override
  public ProfitRepository get() {
    return new ProfitRepository(
        versionInfoProvider.get(), profitRequesterProvider.get());
  }

  /**
   * The requester argument is typed as ProfitPiviRequesterFlow_Factory rather than a plain
   * Provider. It is still passed to a constructor that takes Provider<ProfitPiviRequesterFlow>, so
   * that generated factory must itself be such a provider, and callers must hand in that factory.
   */
  public static ProfitRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      ProfitPiviRequesterFlow_Factory profitRequesterProvider) {
    return new ProfitRepository_Factory(versionInfoProvider, profitRequesterProvider);
  }
}
