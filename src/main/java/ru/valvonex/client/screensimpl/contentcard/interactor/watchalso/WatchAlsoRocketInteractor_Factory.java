/*
 * Builds a WatchAlsoRocketInteractor from the Rocket object, the content card's rocket interactor,
 * the watch-also data interactor and a string resource wrapper. It holds one provider per
 * constructor argument and fetches them only when get() is called. It returns a new interactor
 * each time, so it keeps no instance of its own, and any reuse of one instance is left to its
 * callers.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchAlsoRocketInteractor_Factory implements Factory<WatchAlsoRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

  public final Provider<WatchAlsoDataInteractor> mDataInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public WatchAlsoRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider,
      Provider<WatchAlsoDataInteractor> mDataInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.rocketProvider = rocketProvider;
    this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public WatchAlsoRocketInteractor get() {
    // The four providers are called left to right in the constructor's parameter order. A provider
    // left null fails here rather than when the factory is constructed.
    return new WatchAlsoRocketInteractor(rocketProvider.get(), mContentCardRocketInteractorProvider.get(), mDataInteractorProvider.get(), mStringsProvider.get());
  }
}
