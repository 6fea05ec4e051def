/*
 * Creates a ContentRocketInteractor on each get() call from a Rocket and a RocketContentPage, each
 * fetched from its provider only when get() runs.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentRocketInteractor_Factory implements Factory<ContentRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<RocketContentPage> rocketContentPageProvider;

  public ContentRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<RocketContentPage> rocketContentPageProvider) {
    this.rocketProvider = rocketProvider;
    this.rocketContentPageProvider = rocketContentPageProvider;
  }

  @Override
  public ContentRocketInteractor get() {
    // Argument order matters: Rocket comes first, then the content page, matching the interactor's
    // constructor. No instance is kept between calls.
    return new ContentRocketInteractor(rocketProvider.get(), rocketContentPageProvider.get());
  }
}
