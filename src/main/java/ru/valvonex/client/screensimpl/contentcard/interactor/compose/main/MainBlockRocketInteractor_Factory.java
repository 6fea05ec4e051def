/*
 * Builds MainBlockRocketInteractor objects and caches nothing. On each get() call it fetches one
 * ContentCardRocketInteractor from the stored provider and hands it to the constructor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainBlockRocketInteractor_Factory implements Factory<MainBlockRocketInteractor> {
  public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

  public MainBlockRocketInteractor_Factory(
      Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider) {
    this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
  }

  @Override
  public MainBlockRocketInteractor get() {
    // A new MainBlockRocketInteractor is created on every call. Whether the
    // ContentCardRocketInteractor is shared depends only on the provider.
    return new MainBlockRocketInteractor(mContentCardRocketInteractorProvider.get());
  }
}
