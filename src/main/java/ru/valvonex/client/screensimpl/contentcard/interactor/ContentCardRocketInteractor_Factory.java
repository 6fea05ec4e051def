/*
 * Supplies ContentCardRocketInteractor objects. Each get() call reads four providers (a Rocket, a
 * ContentCardInfoInteractor, an AliveRunner and a ContentParamsHolder) and passes their values, in
 * that order, to a new interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentCardRocketInteractor_Factory implements Factory<ContentCardRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<AliveRunner> mRunnerProvider;

  public final Provider<ContentParamsHolder> mContentParamsHolderProvider;

  /**
   * Stores the four providers without calling them; a null argument surfaces only as a
   * NullPointerException inside get().
   */
  public ContentCardRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<AliveRunner> mRunnerProvider,
      Provider<ContentParamsHolder> mContentParamsHolderProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mContentParamsHolderProvider = mContentParamsHolderProvider;
  }

  @Override
  public ContentCardRocketInteractor get() {
    // The argument order follows the ContentCardRocketInteractor constructor, and each call builds
    // a separate interactor with no caching in this factory.
    return new ContentCardRocketInteractor(mRocketProvider.get(), 
        mContentCardInfoInteractorProvider.get(), 
        mRunnerProvider.get(), 
        mContentParamsHolderProvider.get());
  }
}
