/*
 * Dagger factory that builds a RateContentPopupScreenPresenter from seven providers, one for each
 * constructor parameter. The providers are only stored when the factory is constructed and are not
 * queried until get() runs. Each get() then asks every provider afresh and returns a new
 * presenter. Whether the dependencies are shared between presenters depends on what each provider
 * returns, not on this factory.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor;
import ru.valvonex.client.appcore.interactor.SetRateContentInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screenratecontentpopup.interactor.NavigationInteractor;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RateContentPopupScreenPresenter_Factory implements Factory<RateContentPopupScreenPresenter> {
  /**
   * The provider fields follow the order of the presenter constructor's parameters.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<NavigationInteractor> navigationInteractorProvider;

  public final Provider<GetMyRateContentInteractor> getMyRateContentInteractorProvider;

  public final Provider<SetRateContentInteractor> setRateContentInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * Takes the providers in constructor order and only stores them; nothing is resolved until
   * get().
   */
  public RateContentPopupScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<NavigationInteractor> navigationInteractorProvider,
      Provider<GetMyRateContentInteractor> getMyRateContentInteractorProvider,
      Provider<SetRateContentInteractor> setRateContentInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.getMyRateContentInteractorProvider = getMyRateContentInteractorProvider;
    this.setRateContentInteractorProvider = setRateContentInteractorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public RateContentPopupScreenPresenter get() {
    // Arguments are passed positionally in constructor order. No presenter is cached here, so
    // every call builds a new one.
    return new RateContentPopupScreenPresenter(rocketProvider.get(), screenResultProvider.get(), navigationInteractorProvider.get(), getMyRateContentInteractorProvider.get(), setRateContentInteractorProvider.get(), resourcesWrapperProvider.get(), baseScreenDependenciesProvider.get());
  }
}
