/*
 * Builds RocketBackInteractor from the single Rocket provider held by this factory.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketBackInteractor_Factory implements Factory<RocketBackInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public RocketBackInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public RocketBackInteractor get() {
    // Every call constructs a fresh interactor, taking the Rocket from the provider at that
    // moment.
    return new RocketBackInteractor(mRocketProvider.get());
  }
}
