/*
 * Dagger factory for MainPageRocketInteractor that combines a Rocket provider with a
 * MainScreenRocketInteractor provider and builds a new page interactor on each get().
 */
package ru.valvonex.client.screensimpl.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.main.interactor.MainScreenRocketInteractor;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainPageRocketInteractor_Factory implements Factory<MainPageRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<MainScreenRocketInteractor> mRocketInteractorProvider;

  public MainPageRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<MainScreenRocketInteractor> mRocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
  }

  @Override
  public MainPageRocketInteractor get() {
    // Both providers are read fresh on each call, rocket first. Whether the rocket or the screen
    // interactor is shared between page interactors depends on the providers passed to the
    // constructor.
    return new MainPageRocketInteractor(rocketProvider.get(), mRocketInteractorProvider.get());
  }
}
