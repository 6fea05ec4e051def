/*
 * Builds a ReferralProgramScreenPresenter for the Dagger graph from ten providers handed in once
 * at construction. The constructor only stores the providers, and nothing is resolved until get()
 * is called, so creating the factory touches none of the dependencies. Each get() call pulls one
 * value from every provider and passes them to a new presenter in a fixed order.
 */
package ru.valvonex.client.screensimpl.screenreferralprogram;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ReferralProgramController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramNavigationInteractor;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramRocketInteractor;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReferralProgramScreenPresenter_Factory implements Factory<ReferralProgramScreenPresenter> {
  /**
   * Every provider field is final and set only in the constructor, so the sources a factory draws
   * from cannot change after it is built.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ReferralProgramNavigationInteractor> navigationInteractorProvider;

  public final Provider<ReferralProgramRocketInteractor> rocketInteractorProvider;

  public final Provider<ReferralProgramController> referralProgramControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  /**
   * Parameter order must match the order in which the graph passes providers. All ten provider
   * types here differ, so swapping two of them shows up as a type error rather than a silent
   * mix-up.
   */
  public ReferralProgramScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ReferralProgramNavigationInteractor> navigationInteractorProvider,
      Provider<ReferralProgramRocketInteractor> rocketInteractorProvider,
      Provider<ReferralProgramController> referralProgramControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<LandingRepository> landingRepositoryProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.stringsProvider = stringsProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.referralProgramControllerProvider = referralProgramControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
  }

  @Override
  public ReferralProgramScreenPresenter get() {
    // Returns a fresh presenter on every call because nothing is cached here; whether the
    // arguments are shared between presenters depends on how each provider is bound. Providers are
    // queried left to right, so rocketProvider is asked first and landingRepositoryProvider last.
    return new ReferralProgramScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), stringsProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), referralProgramControllerProvider.get(), userControllerProvider.get(), subscriptionControllerProvider.get(), landingRepositoryProvider.get());
  }
}
