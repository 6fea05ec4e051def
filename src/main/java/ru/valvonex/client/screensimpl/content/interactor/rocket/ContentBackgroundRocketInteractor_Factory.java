/*
 * Dagger factory for ContentBackgroundRocketInteractor, which needs only the Rocket and the
 * content page. get reads both providers each time and routes through newInstance, so every call
 * yields a new interactor.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class ContentBackgroundRocketInteractor_Factory implements Factory<ContentBackgroundRocketInteractor> {
  /**
   * Kept as a provider so the value is looked up on each get instead of being captured once.
   */
  public final Provider<Rocket> mRocketProvider;

  public final Provider<RocketContentPage> mRocketContentPageProvider;

  public ContentBackgroundRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
  }

  @Override
  public ContentBackgroundRocketInteractor get() {
    return newInstance(mRocketProvider.get(), mRocketContentPageProvider.get());
  }

  public static ContentBackgroundRocketInteractor_Factory create(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    return new ContentBackgroundRocketInteractor_Factory(mRocketProvider, mRocketContentPageProvider);
  }

  /**
   * Static entry used both by get and by callers that already hold the two dependencies.
   */
  public static ContentBackgroundRocketInteractor newInstance(Rocket mRocket,
      RocketContentPage mRocketContentPage) {
    return new ContentBackgroundRocketInteractor(mRocket, mRocketContentPage);
  }
}
