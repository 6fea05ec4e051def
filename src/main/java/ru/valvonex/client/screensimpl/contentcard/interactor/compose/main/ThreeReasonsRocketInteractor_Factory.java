/*
 * Builds ThreeReasonsRocketInteractor objects from two providers, one for a MatchDataInteractor
 * and one for a ContentCardRocketInteractor. The constructor stores both, and they are resolved
 * only in get(), which makes a new interactor on every call.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeReasonsRocketInteractor_Factory implements Factory<ThreeReasonsRocketInteractor> {
  /**
   * Although it is named mDataInteractorProvider, this provider yields the MatchDataInteractor
   * that get() passes as the first argument.
   */
  public final Provider<MatchDataInteractor> mDataInteractorProvider;

  public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

  public ThreeReasonsRocketInteractor_Factory(
      Provider<MatchDataInteractor> mDataInteractorProvider,
      Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider) {
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
  }

  @Override
  public ThreeReasonsRocketInteractor get() {
    // The match data provider is asked before the rocket provider. If the first one throws, the
    // second is never consulted.
    return new ThreeReasonsRocketInteractor(mDataInteractorProvider.get(), mContentCardRocketInteractorProvider.get());
  }
}
