/*
 * Supplies SeeAlsoRocketInteractor objects to Dagger. create keeps the Rocket and
 * RocketContentPage providers, and each get() reads one value from each and hands them to
 * newInstance, which constructs a new interactor.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class SeeAlsoRocketInteractor_Factory implements Factory<SeeAlsoRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<RocketContentPage> mRocketContentPageProvider;

  public SeeAlsoRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
  }

  @Override
  public SeeAlsoRocketInteractor get() {
    // The argument order must match the constructor: Rocket first, then the content page.
    return newInstance(mRocketProvider.get(), mRocketContentPageProvider.get());
  }

  public static SeeAlsoRocketInteractor_Factory create(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    return new SeeAlsoRocketInteractor_Factory(mRocketProvider, mRocketContentPageProvider);
  }

  /**
   * Static entry point that skips the providers when the caller already has both values.
   */
  public static SeeAlsoRocketInteractor newInstance(Rocket mRocket,
      RocketContentPage mRocketContentPage) {
    return new SeeAlsoRocketInteractor(mRocket, mRocketContentPage);
  }
}
