/*
 * Builds ProfilePropagandaScreenPresenter objects for Dagger from eight Provider fields, one for
 * each constructor argument. The constructor and create only store the providers. Each get()
 * resolves all eight and passes the results to newInstance, which calls the presenter constructor.
 * newInstance can also be used directly with resolved objects, which skips the providers.
 */
package ru.valvonex.client.screensimpl.propaganda;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.propaganda.interactor.ProfilePropagandaNavigationInteractor;
import ru.valvonex.client.screensimpl.propaganda.interactor.ProfilePropagandaRocketInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
public final class ProfilePropagandaScreenPresenter_Factory implements Factory<ProfilePropagandaScreenPresenter> {
  /**
   * Each field holds a provider rather than a value, so every get() fetches the dependency again.
   * Whether that returns a shared or a new object depends on the provider's own binding.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<ProfilePropagandaNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<TimeProvider> mTimeProvider;

  /**
   * The rocket interactor comes after the time provider here, unlike in the promotion presenter
   * factory. Keep this position in the constructor, get(), create and newInstance.
   */
  public final Provider<ProfilePropagandaRocketInteractor> mRocketInteractorProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public ProfilePropagandaScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ProfilePropagandaNavigationInteractor> mNavigationInteractorProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<ProfilePropagandaRocketInteractor> mRocketInteractorProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider) {
    // The providers are only stored, with no calls and no null checks, so a null provider fails
    // only when get() uses it.
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mTimeProvider = mTimeProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
  }

  @Override
  public ProfilePropagandaScreenPresenter get() {
    // Resolves the eight providers from left to right and builds a fresh presenter on each call.
    // The argument order has to match newInstance's parameter list.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mNavigationInteractorProvider.get(), mPreferencesManagerProvider.get(), mTimeProvider.get(), mRocketInteractorProvider.get(), mAbTestsManagerProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same parameters in the same order.
   */
  public static ProfilePropagandaScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ProfilePropagandaNavigationInteractor> mNavigationInteractorProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<ProfilePropagandaRocketInteractor> mRocketInteractorProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider) {
    return new ProfilePropagandaScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, mNavigationInteractorProvider, mPreferencesManagerProvider, mTimeProvider, mRocketInteractorProvider, mAbTestsManagerProvider);
  }

  /**
   * Passes ready objects, in order, to the ProfilePropagandaScreenPresenter constructor. A change
   * to that constructor's parameters has to be matched here, in get() and in create.
   */
  public static ProfilePropagandaScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider, BaseScreenDependencies baseScreenDependencies,
      ProfilePropagandaNavigationInteractor mNavigationInteractor,
      PreferencesManager mPreferencesManager, TimeProvider mTimeProvider,
      ProfilePropagandaRocketInteractor mRocketInteractor, AbTestsManager mAbTestsManager) {
    return new ProfilePropagandaScreenPresenter(rocket, screenResultProvider, baseScreenDependencies, mNavigationInteractor, mPreferencesManager, mTimeProvider, mRocketInteractor, mAbTestsManager);
  }
}
