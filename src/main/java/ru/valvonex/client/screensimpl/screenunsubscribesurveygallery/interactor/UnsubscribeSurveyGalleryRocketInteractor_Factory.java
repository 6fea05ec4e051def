/*
 * Dagger factory that resolves the Rocket provider on each get() and wraps the value in a new
 * UnsubscribeSurveyGalleryRocketInteractor with unset titles.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

public final class UnsubscribeSurveyGalleryRocketInteractor_Factory implements Factory<UnsubscribeSurveyGalleryRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  public UnsubscribeSurveyGalleryRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public UnsubscribeSurveyGalleryRocketInteractor get() {
    return new UnsubscribeSurveyGalleryRocketInteractor(rocketProvider.get());
  }
}
