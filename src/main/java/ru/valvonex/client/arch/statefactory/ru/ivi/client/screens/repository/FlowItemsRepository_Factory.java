/*
 * Builds FlowItemsRepository instances for Dagger from four providers: a version-info runner, the
 * user controller, the country repository and a flow requester. The constructor stores them
 * without calling any. get() then resolves all four left to right and passes them to a new
 * repository each time, so this factory holds no repository instance of its own.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CountryRepository;
import ru.valvonex.pivi.FlowPiviRequester;

/**
 * Factory for FlowItemsRepository
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation"
})
public final class FlowItemsRepository_Factory implements Factory<FlowItemsRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionRunnerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<CountryRepository> mCountryRepositoryProvider;

  public final Provider<FlowPiviRequester> mFlowPiviRequesterProvider;

  public FlowItemsRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionRunnerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<CountryRepository> mCountryRepositoryProvider,
      Provider<FlowPiviRequester> mFlowPiviRequesterProvider) {
    this.mVersionRunnerProvider = mVersionRunnerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mCountryRepositoryProvider = mCountryRepositoryProvider;
    this.mFlowPiviRequesterProvider = mFlowPiviRequesterProvider;
  }

  @Override
  public FlowItemsRepository get() {
    // Values are taken in the order of the repository's constructor parameters; if one provider
    // throws, the later providers are not called and no repository is built.
    return new FlowItemsRepository(mVersionRunnerProvider.get(), mUserControllerProvider.get(), mCountryRepositoryProvider.get(), mFlowPiviRequesterProvider.get());
  }
}
