/*
 * Dagger factory for ContentStatusRocketInteractor, built from the Rocket and the content page.
 * The providers are kept and read on every get, which hands their values to newInstance, and each
 * call returns a new interactor.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class ContentStatusRocketInteractor_Factory implements Factory<ContentStatusRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<RocketContentPage> mRocketContentPageProvider;

  public ContentStatusRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
  }

  @Override
  public ContentStatusRocketInteractor get() {
    return newInstance(mRocketProvider.get(), mRocketContentPageProvider.get());
  }

  public static ContentStatusRocketInteractor_Factory create(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    return new ContentStatusRocketInteractor_Factory(mRocketProvider, mRocketContentPageProvider);
  }

  /**
   * Can also be called directly when both dependencies are already available.
   */
  public static ContentStatusRocketInteractor newInstance(Rocket mRocket,
      RocketContentPage mRocketContentPage) {
    return new ContentStatusRocketInteractor(mRocket, mRocketContentPage);
  }
}
