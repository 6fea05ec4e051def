/*
 * Builds LiveStreamContentCardRocketInteractor objects from one Rocket provider, which is stored
 * when the factory is constructed.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
  value = {
    "unchecked",
    "rawtypes"
  }
)
public final class LiveStreamContentCardRocketInteractor_Factory implements Factory {
  public final Provider<Rocket> rocketProvider;

  public LiveStreamContentCardRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final Object get() {
    // The provider is read on every call and its value is handed to a new interactor, so each call
    // yields a separate object.
    return new LiveStreamContentCardRocketInteractor(rocketProvider.get());
  }
}
