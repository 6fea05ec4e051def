/*
 * Dagger factory for LaunchRocketInteractor that keeps three providers and, on every get(), takes
 * a Rocket, a PreferencesManager and an Android Context from them and passes them to a new
 * interactor.
 */
package ru.valvonex.client.appcore.rocket;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LaunchRocketInteractor_Factory implements Factory<LaunchRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<Context> contextProvider;

  public LaunchRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Context> contextProvider) {
    this.rocketProvider = rocketProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LaunchRocketInteractor get() {
    // Argument order must match the LaunchRocketInteractor constructor (rocket, preferences,
    // context), and the providers are queried left to right in that order.
    return new LaunchRocketInteractor(rocketProvider.get(), preferencesManagerProvider.get(), contextProvider.get());
  }
}
