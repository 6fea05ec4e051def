/*
 * Dagger factory for PromotionRocketInteractor. It holds one Rocket provider, and each get()
 * builds a new interactor whose fields stay unset until init is called.
 */
package ru.valvonex.client.screensimpl.promotion.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class PromotionRocketInteractor_Factory implements Factory<PromotionRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public PromotionRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public PromotionRocketInteractor get() {
    // newInstance can also be called directly when a Rocket is already at hand.
    return newInstance(rocketProvider.get());
  }

  public static PromotionRocketInteractor_Factory create(Provider<Rocket> rocketProvider) {
    return new PromotionRocketInteractor_Factory(rocketProvider);
  }

  public static PromotionRocketInteractor newInstance(Rocket rocket) {
    return new PromotionRocketInteractor(rocket);
  }
}
