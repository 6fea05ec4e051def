/*
 * Dagger factory that builds an UnsubscribeSurveyGalleryScreenPresenter from eight injected
 * providers. The constructor only stores the providers, and no provider is asked for a value until
 * get() runs. Each get() call pulls one value from every provider and creates a new presenter, so
 * whether the instances are shared depends on how each provider is scoped, not on this class. The
 * order of the arguments in get() must match the presenter constructor's parameter order exactly,
 * because several parameters could otherwise be mixed up.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor.GetCollectionInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor.UnsubscribeSurveyGalleryNavigationInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor.UnsubscribeSurveyGalleryRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class UnsubscribeSurveyGalleryScreenPresenter_Factory implements Factory<UnsubscribeSurveyGalleryScreenPresenter> {
  private final Provider<Rocket> rocketProvider;
  private final Provider<ScreenResultProvider> screenResultProvider;
  private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;
  private final Provider<UnsubscribeSurveyGalleryNavigationInteractor> navigationInteractorProvider;
  private final Provider<UnsubscribeSurveyGalleryRocketInteractor> rocketInteractorProvider;
  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;
  private final Provider<GetCollectionInteractor> getCollectionInteractorProvider;
  private final Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider;

  /**
   * Keeps the providers unresolved, so building the factory does not create any dependency or
   * trigger any provider-side work.
   */
  public UnsubscribeSurveyGalleryScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<UnsubscribeSurveyGalleryNavigationInteractor> navigationInteractorProvider,
      Provider<UnsubscribeSurveyGalleryRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<GetCollectionInteractor> getCollectionInteractorProvider,
      Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.getCollectionInteractorProvider = getCollectionInteractorProvider;
    this.safeShowAdultContentInteractorProvider = safeShowAdultContentInteractorProvider;
  }

  @Override
  public UnsubscribeSurveyGalleryScreenPresenter get() {
    // Resolves every provider on each call and passes the values positionally: rocket, screen
    // result, base dependencies, navigation, rocket interactor, strings, collection loader,
    // adult-content check.
    return new UnsubscribeSurveyGalleryScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), stringResourceWrapperProvider.get(), getCollectionInteractorProvider.get(), safeShowAdultContentInteractorProvider.get());
  }
}
