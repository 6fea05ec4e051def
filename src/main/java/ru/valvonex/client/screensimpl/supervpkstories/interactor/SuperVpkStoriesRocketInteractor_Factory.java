/*
 * Dagger Factory that builds a new SuperVpkStoriesRocketInteractor on each get(), passing it
 * whatever the stored Rocket provider returns at that moment.
 */
package ru.valvonex.client.screensimpl.supervpkstories.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuperVpkStoriesRocketInteractor_Factory implements Factory<SuperVpkStoriesRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public SuperVpkStoriesRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public SuperVpkStoriesRocketInteractor get() {
    return new SuperVpkStoriesRocketInteractor(mRocketProvider.get());
  }
}
