/*
 * Creates a new ProfileScreenRocketInteractor on each get() call from a Rocket fetched from the
 * stored provider. That provider is set once in the constructor and is the factory's only state.
 */
package ru.valvonex.client.screensimpl.profile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileScreenRocketInteractor_Factory implements Factory<ProfileScreenRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public ProfileScreenRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public ProfileScreenRocketInteractor get() {
    return new ProfileScreenRocketInteractor(rocketProvider.get());
  }
}
