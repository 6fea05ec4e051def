/*
 * Supplies SynopsisRocketInteractor objects, whose only dependency is the card-level rocket
 * interactor. Each get() takes one value from that provider and wraps it in a new instance.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.synopsis;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SynopsisRocketInteractor_Factory implements Factory<SynopsisRocketInteractor> {
  public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

  public SynopsisRocketInteractor_Factory(
      Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider) {
    this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
  }

  @Override
  public SynopsisRocketInteractor get() {
    // A new SynopsisRocketInteractor is built on every call; nothing is reused here.
    return new SynopsisRocketInteractor(mContentCardRocketInteractorProvider.get());
  }
}
