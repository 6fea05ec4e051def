/*
 * Builds LiveStreamPlayerRocketInteractor objects from a Rocket provider and a PreferencesManager
 * provider, resolving both on each get() call and passing them in that order.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
  value = {
    "unchecked",
    "rawtypes"
  }
)
public final class LiveStreamPlayerRocketInteractor_Factory implements Factory {
  public final Provider<Rocket> rocketProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public LiveStreamPlayerRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.rocketProvider = rocketProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public final Object get() {
    // Every call returns a new interactor. The Rocket value is resolved before the preferences
    // value because Java evaluates arguments left to right.
    return new LiveStreamPlayerRocketInteractor(rocketProvider.get(), preferencesManagerProvider.get());
  }
}
