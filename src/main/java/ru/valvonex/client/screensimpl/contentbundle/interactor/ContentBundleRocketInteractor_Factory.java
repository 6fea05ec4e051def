/*
 * Dagger factory for the Rocket interactor, whose get() pulls a Rocket from the provider and
 * constructs a new interactor. That interactor's fields stay unset until its init runs. create
 * wraps a provider in a new factory, and newInstance builds an interactor from a Rocket directly.
 */
package ru.valvonex.client.screensimpl.contentbundle.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentBundleRocketInteractor_Factory implements Factory<ContentBundleRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public ContentBundleRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public ContentBundleRocketInteractor get() {
    return newInstance(rocketProvider.get());
  }

  public static ContentBundleRocketInteractor_Factory create(Provider<Rocket> rocketProvider) {
    return new ContentBundleRocketInteractor_Factory(rocketProvider);
  }

  public static ContentBundleRocketInteractor newInstance(Rocket rocket) {
    return new ContentBundleRocketInteractor(rocket);
  }
}
