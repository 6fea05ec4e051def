/*
 * Dagger factory that produces NotificationsSettingsRocketInteractor from a Rocket provider.
 */
package ru.valvonex.client.screensimpl.notificationssettings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NotificationsSettingsRocketInteractor_Factory implements Factory<NotificationsSettingsRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public NotificationsSettingsRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public NotificationsSettingsRocketInteractor get() {
    return new NotificationsSettingsRocketInteractor(rocketProvider.get());
  }
}
