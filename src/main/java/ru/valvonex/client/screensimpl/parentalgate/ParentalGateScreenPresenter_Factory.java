/*
 * Dagger factory for ParentalGateScreenPresenter. It holds four providers: Rocket,
 * ScreenResultProvider, BaseScreenDependencies and ParentalGateNavigationInteractor. Each get()
 * resolves all four in that order and passes them to the presenter constructor, so a new presenter
 * is created per call.
 */
package ru.valvonex.client.screensimpl.parentalgate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.parentalgate.interactor.ParentalGateNavigationInteractor;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ParentalGateScreenPresenter_Factory implements Factory<ParentalGateScreenPresenter> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<ParentalGateNavigationInteractor> mNavigationInteractorProvider;

  /**
   * The constructor only stores the providers; none of them is resolved until get() runs.
   */
  public ParentalGateScreenPresenter_Factory(Provider<Rocket> mRocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ParentalGateNavigationInteractor> mNavigationInteractorProvider) {
    this.mRocketProvider = mRocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
  }

  @Override
  public ParentalGateScreenPresenter get() {
    // Argument order is fixed by the presenter constructor: Rocket, screen result provider, base
    // screen dependencies, then the navigation interactor; since all four types differ, a
    // mismatched order fails to compile rather than silently swapping values.
    return new ParentalGateScreenPresenter(mRocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mNavigationInteractorProvider.get());
  }
}
