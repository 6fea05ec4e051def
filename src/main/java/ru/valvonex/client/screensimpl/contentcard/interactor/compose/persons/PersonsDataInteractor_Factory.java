/*
 * Creates PersonsDataInteractor objects for dependency injection from a cache-manager provider and
 * a VersionInfoProvider.Runner provider. Each get() resolves the cache manager first and the
 * runner second, then passes both to a new interactor. Nothing but the two providers is kept
 * between calls.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons;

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
public final class PersonsDataInteractor_Factory implements Factory<PersonsDataInteractor> {
  public final Provider<ICacheManager> mCacheManagerProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public PersonsDataInteractor_Factory(Provider<ICacheManager> mCacheManagerProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public PersonsDataInteractor get() {
    return new PersonsDataInteractor(mCacheManagerProvider.get(), mRunnerProvider.get());
  }
}
