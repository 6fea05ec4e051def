/*
 * Assembles InfinitySaveSeenItemsInteractor from five providers: a HydraPiviRequester, a
 * VersionInfoProvider.Runner, a CountryRepository, a UserController and an AliveRunner. The
 * constructor stores them without null checks, so a missing provider fails with a
 * NullPointerException only when get() dereferences it. Each get() resolves the five providers in
 * declaration order and constructs a new interactor.
 */
package ru.valvonex.client.screensimpl.infinity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CountryRepository;
import ru.valvonex.pivi.HydraPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfinitySaveSeenItemsInteractor_Factory implements Factory<InfinitySaveSeenItemsInteractor> {
  public final Provider<HydraPiviRequester> hydraPiviRequesterProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<CountryRepository> countryRepositoryProvider;

  // The presenter factory also requests a UserController and an AliveRunner. The presenter and
  // this interactor share them only when the providers on both sides return the same objects.
  public final Provider<UserController> userControllerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public InfinitySaveSeenItemsInteractor_Factory(
      Provider<HydraPiviRequester> hydraPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<UserController> userControllerProvider, Provider<AliveRunner> aliveRunnerProvider) {
    this.hydraPiviRequesterProvider = hydraPiviRequesterProvider;
    this.versionProvider = versionProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public final InfinitySaveSeenItemsInteractor get() {
    // InfinityBlocksController_Factory and InfinityScreenPresenter_Factory both take this
    // interactor type. If their providers call this factory directly, the controller and the
    // presenter each receive a separate interactor from separate calls here.
    return new InfinitySaveSeenItemsInteractor(hydraPiviRequesterProvider.get(), versionProvider.get(), countryRepositoryProvider.get(), userControllerProvider.get(), aliveRunnerProvider.get());
  }
}
