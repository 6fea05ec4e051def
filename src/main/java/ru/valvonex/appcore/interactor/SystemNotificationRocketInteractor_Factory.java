/*
 * Builds a SystemNotificationRocketInteractor for the dependency graph, taking its Rocket from the
 * supplied provider.
 */
package ru.valvonex.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemNotificationRocketInteractor_Factory implements Factory {
  // The Rocket is read from this provider on every get() call, not once at construction.
  public final Provider<Rocket> rocketProvider;

  public SystemNotificationRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final Object get() {
    // A new interactor is created on each call; because Factory is used raw, callers receive
    // Object and must cast it.
    return new SystemNotificationRocketInteractor(rocketProvider.get());
  }
}
