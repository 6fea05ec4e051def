/*
 * Builds PromotionScreenPresenter objects for Dagger from nine Provider fields, one for each
 * constructor argument. The providers are stored by the constructor or by create, and none is
 * called until get() runs. get() then asks every provider for a value and passes the nine results
 * to newInstance, which calls the presenter constructor. newInstance can also be called directly
 * with objects that are already resolved, which skips the providers.
 */
package ru.valvonex.client.screensimpl.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.promotion.interactor.PromotionNavigationInteractor;
import ru.valvonex.client.screensimpl.promotion.interactor.PromotionRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.PromotionsRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class PromotionScreenPresenter_Factory implements Factory<PromotionScreenPresenter> {
  /**
   * Each field holds a provider, not a value, so a dependency is fetched again on every get()
   * call. Whether the same object comes back each time depends on that provider's own binding.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PromotionNavigationInteractor> navigationInteractorProvider;

  public final Provider<PromotionRocketInteractor> rocketInteractorProvider;

  /**
   * The type is the nested VersionInfoProvider.Runner, and it feeds the presenter argument named
   * versionInfo.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<TimeProvider> timeProvider;

  public final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public PromotionScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PromotionNavigationInteractor> navigationInteractorProvider,
      Provider<PromotionRocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<TimeProvider> timeProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    // The constructor only stores the providers. It calls none of them and checks nothing for
    // null, so a null provider fails only later, when get() dereferences it.
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.stringsProvider = stringsProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.timeProvider = timeProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public PromotionScreenPresenter get() {
    // Each call resolves all nine providers from left to right and builds a new presenter. All
    // nine types differ, so passing the values in a mismatched order fails to compile instead of
    // silently swapping dependencies.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), stringsProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), versionInfoProvider.get(), timeProvider.get(), promotionsRepositoryProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same parameters in the same order.
   */
  public static PromotionScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PromotionNavigationInteractor> navigationInteractorProvider,
      Provider<PromotionRocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<TimeProvider> timeProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new PromotionScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, stringsProvider, navigationInteractorProvider, rocketInteractorProvider, versionInfoProvider, timeProvider, promotionsRepositoryProvider);
  }

  /**
   * Forwards already resolved objects, in the same order, to the PromotionScreenPresenter
   * constructor. A change to that constructor's parameters has to be matched here, in get() and in
   * create.
   */
  public static PromotionScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider, BaseScreenDependencies baseScreenDependencies,
      StringResourceWrapper strings, PromotionNavigationInteractor navigationInteractor,
      PromotionRocketInteractor rocketInteractor, VersionInfoProvider.Runner versionInfo,
      TimeProvider timeProvider, PromotionsRepository promotionsRepository) {
    return new PromotionScreenPresenter(rocket, screenResultProvider, baseScreenDependencies, strings, navigationInteractor, rocketInteractor, versionInfo, timeProvider, promotionsRepository);
  }
}
