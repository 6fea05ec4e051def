/*
 * Creates a WatchTimeInteractor each time get() is called, from three stored providers: a
 * version-info runner, a cache manager and a ContentCardInfoInteractor. Nothing is cached in the
 * factory itself, so repeated calls yield separate interactors.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchTimeInteractor_Factory implements Factory<WatchTimeInteractor> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public WatchTimeInteractor_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
  }

  @Override
  public WatchTimeInteractor get() {
    // Java evaluates these provider calls left to right, so the version runner is obtained first
    // and the content-card info interactor last.
    return new WatchTimeInteractor(mVersionProvider.get(), mCacheManagerProvider.get(), mContentCardInfoInteractorProvider.get());
  }
}
