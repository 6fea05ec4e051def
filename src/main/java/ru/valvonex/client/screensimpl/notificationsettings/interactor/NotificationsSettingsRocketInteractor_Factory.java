/*
 * Dagger factory that builds a new NotificationsSettingsRocketInteractor on every get() call, from
 * a Rocket and a StringResourceWrapper fetched from their providers.
 */
package ru.valvonex.client.screensimpl.notificationsettings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettingsRocketInteractor_Factory implements Factory {
  public final Provider rocketProvider;

  public final Provider stringsProvider;

  private NotificationsSettingsRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final Object get() {
    // The fields are raw, so these casts are unchecked at compile time and a provider of the wrong
    // type throws ClassCastException here.
    Rocket rocket = (Rocket) rocketProvider.get();
    StringResourceWrapper strings = (StringResourceWrapper) stringsProvider.get();
    return new NotificationsSettingsRocketInteractor(rocket, strings);
  }

  // Argument order matters. The raw parameters would also accept the two providers swapped, and
  // that mistake would only fail at the first get().
  public static NotificationsSettingsRocketInteractor_Factory create(
      Provider rocketProvider, Provider stringsProvider) {
    return new NotificationsSettingsRocketInteractor_Factory(rocketProvider, stringsProvider);
  }
}
