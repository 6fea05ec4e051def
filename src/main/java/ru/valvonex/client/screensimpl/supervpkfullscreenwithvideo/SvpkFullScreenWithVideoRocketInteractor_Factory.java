/*
 * Supplies SvpkFullScreenWithVideoRocketInteractor objects from a Rocket provider and a Navigator
 * provider, resolving both afresh on each get call and building a new interactor each time;
 * instances are obtained only through create because the constructor is private.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SvpkFullScreenWithVideoRocketInteractor_Factory implements Factory<SvpkFullScreenWithVideoRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<Navigator> navigatorProvider;

  private SvpkFullScreenWithVideoRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<Navigator> navigatorProvider) {
    this.rocketProvider = rocketProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final SvpkFullScreenWithVideoRocketInteractor get() {
    // Rocket is resolved first, then Navigator; an exception from the Rocket provider means the
    // Navigator provider is never asked and no interactor is made.
    return new SvpkFullScreenWithVideoRocketInteractor(rocketProvider.get(), navigatorProvider.get());
  }

  public static SvpkFullScreenWithVideoRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider, Provider<Navigator> navigatorProvider) {
    return new SvpkFullScreenWithVideoRocketInteractor_Factory(rocketProvider, navigatorProvider);
  }
}
