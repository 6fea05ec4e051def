/*
 * Dagger Factory that builds ForeignCountryScreenPresenter: it holds one Provider per constructor
 * parameter and, on each get(), asks every provider for a value and passes the values to the
 * constructor. It keeps no instance itself, so each get() yields a new presenter, and any reuse
 * under @BasePresenterScope is up to the component holding this factory.
 */
package ru.valvonex.client.screensimpl.foreigncountry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.foreigncountry.interactor.ForeignCountryNavigationInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForeignCountryScreenPresenter_Factory implements Factory<ForeignCountryScreenPresenter> {
  // Providers are stored unresolved, so dependencies are fetched only when get() runs, not when
  // the factory is built.
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<ForeignCountryNavigationInteractor> navigationInteractorProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public ForeignCountryScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<ForeignCountryNavigationInteractor> navigationInteractorProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public final ForeignCountryScreenPresenter get() {
    // Arguments follow the constructor's order: rocket, screen-result provider, strings,
    // navigation interactor, then base dependencies; the providers are called left to right in
    // that order.
    return new ForeignCountryScreenPresenter(rocketProvider.get(), screenResultProvider.get(), stringResourceWrapperProvider.get(), navigationInteractorProvider.get(), baseScreenDependenciesProvider.get());
  }
}
