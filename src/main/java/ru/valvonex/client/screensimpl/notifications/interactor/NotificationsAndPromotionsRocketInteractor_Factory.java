/*
 * Dagger factory for NotificationsAndPromotionsRocketInteractor: each get() call takes a Rocket
 * from the held provider and hands it to newInstance, so every call returns a new interactor
 * wrapping whatever Rocket the provider supplies.
 */
package ru.valvonex.client.screensimpl.notifications.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class NotificationsAndPromotionsRocketInteractor_Factory implements Factory<NotificationsAndPromotionsRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public NotificationsAndPromotionsRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public NotificationsAndPromotionsRocketInteractor get() {
    return newInstance(rocketProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static NotificationsAndPromotionsRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider) {
    return new NotificationsAndPromotionsRocketInteractor_Factory(rocketProvider);
  }

  public static NotificationsAndPromotionsRocketInteractor newInstance(Rocket rocket) {
    return new NotificationsAndPromotionsRocketInteractor(rocket);
  }
}
