/*
 * Dagger factory that builds the flow-package BillingRepositoryImpl from a
 * VersionInfoProvider.Runner, a HomerPiviRequester, a ProfitPiviRequester and a
 * GodFatherPiviRequester. Each get resolves these in field order, null-checks the module and
 * constructs a new repository with them in that order. It takes no ICacheManager, unlike the rx
 * billing factory, and swaps the Hermes requester for the GodFather one.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepositoryImpl;
import ru.valvonex.pivi.GodFatherPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoriesModule_ProvideBillingRepositoryFlowFactory implements Factory {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<HomerPiviRequester> homerPiviRequesterProvider;

  public final Provider<ProfitPiviRequester> profitPiviRequesterProvider;

  // Only this flow billing factory uses the GodFather requester.
  public final Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

  // Stores the providers without resolving them; resolution waits for get.
  public RepositoriesModule_ProvideBillingRepositoryFlowFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<HomerPiviRequester> homerPiviRequesterProvider,
      Provider<ProfitPiviRequester> profitPiviRequesterProvider,
      Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
    this.homerPiviRequesterProvider = homerPiviRequesterProvider;
    this.profitPiviRequesterProvider = profitPiviRequesterProvider;
    this.godFatherPiviRequesterProvider = godFatherPiviRequesterProvider;
  }

  @Override
  public final Object get() {
    VersionInfoProvider.Runner runner = versionProvider.get();
    // The local piviRequester holds the Homer requester, which is passed second.
    HomerPiviRequester piviRequester = homerPiviRequesterProvider.get();
    ProfitPiviRequester profitPiviRequester = profitPiviRequesterProvider.get();
    GodFatherPiviRequester godFatherPiviRequester = godFatherPiviRequesterProvider.get();
    // fails fast when the module is null
    module.getClass();
    // Four arguments in field order; the import chooses the flow class.
    return new BillingRepositoryImpl(runner, piviRequester, profitPiviRequester, godFatherPiviRequester);
  }
}
