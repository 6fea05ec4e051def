/*
 * Dagger factory for ChooseContentQualityRocketInteractor. It keeps the single Rocket provider
 * from construction, and each get() asks it for a Rocket and wraps it in a newly created
 * interactor.
 */
package ru.valvonex.client.screensimpl.screenchoosechontentquality.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseContentQualityRocketInteractor_Factory implements Factory<ChooseContentQualityRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public ChooseContentQualityRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public ChooseContentQualityRocketInteractor get() {
    return new ChooseContentQualityRocketInteractor(rocketProvider.get());
  }
}
