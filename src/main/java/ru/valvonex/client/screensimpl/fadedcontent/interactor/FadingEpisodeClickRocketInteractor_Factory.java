/*
 * Builds a FadingEpisodeClickRocketInteractor on each get() call from a Rocket and a
 * RocketContentPage, each taken fresh from its own provider at that moment; the factory holds only
 * the two providers and keeps no instance between calls.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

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
public final class FadingEpisodeClickRocketInteractor_Factory implements Factory<FadingEpisodeClickRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<RocketContentPage> mRocketContentPageProvider;

  public FadingEpisodeClickRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
  }

  @Override
  public FadingEpisodeClickRocketInteractor get() {
    // Providers are resolved in constructor argument order, Rocket first and then the content
    // page.
    return new FadingEpisodeClickRocketInteractor(mRocketProvider.get(), mRocketContentPageProvider.get());
  }
}
