/*
 * Dagger factory for ContentRocketInteractor. create stores providers for the Rocket, the
 * additional buttons interactor and the content page. get reads all three and passes them to
 * newInstance, which calls the injected constructor. Because AdditionalButtonsRocketInteractor
 * comes from a provider, that provider is read each time this factory builds an instance.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class ContentRocketInteractor_Factory implements Factory<ContentRocketInteractor> {
  public final Provider<Rocket> rocketProvider;
  public final Provider<AdditionalButtonsRocketInteractor> additionalButtonsRocketInteractorProvider;
  public final Provider<RocketContentPage> rocketContentPageProvider;

  public ContentRocketInteractor_Factory(Provider<Rocket> rocketProvider, Provider<AdditionalButtonsRocketInteractor> additionalButtonsRocketInteractorProvider, Provider<RocketContentPage> rocketContentPageProvider) {
    this.rocketProvider = rocketProvider;
    this.additionalButtonsRocketInteractorProvider = additionalButtonsRocketInteractorProvider;
    this.rocketContentPageProvider = rocketContentPageProvider;
  }

  @Override
  public ContentRocketInteractor get() {
    // Each get creates a new ContentRocketInteractor, with arguments in constructor order.
    return newInstance(rocketProvider.get(), additionalButtonsRocketInteractorProvider.get(), rocketContentPageProvider.get());
  }

  public static ContentRocketInteractor_Factory create(Provider<Rocket> rocketProvider, Provider<AdditionalButtonsRocketInteractor> additionalButtonsRocketInteractorProvider, Provider<RocketContentPage> rocketContentPageProvider) {
    return new ContentRocketInteractor_Factory(rocketProvider, additionalButtonsRocketInteractorProvider, rocketContentPageProvider);
  }

  /**
   * Direct construction path for code that already holds all three dependencies.
   */
  public static ContentRocketInteractor newInstance(Rocket rocket, AdditionalButtonsRocketInteractor additionalButtonsRocketInteractor, RocketContentPage rocketContentPage) {
    return new ContentRocketInteractor(rocket, additionalButtonsRocketInteractor, rocketContentPage);
  }
}
