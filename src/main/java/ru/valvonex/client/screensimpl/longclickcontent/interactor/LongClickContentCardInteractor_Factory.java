/*
 * Builds a LongClickContentCardInteractor for Dagger from two providers recorded at construction
 * and read on each get(). One supplies the WhoAmIRunner nested in VersionInfoProvider and the
 * other a ContentRequestRepository.
 */
package ru.valvonex.client.screensimpl.longclickcontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screens.interactor.ContentRequestRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LongClickContentCardInteractor_Factory implements Factory<LongClickContentCardInteractor> {
  public final Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider;

  public final Provider<ContentRequestRepository> mContentRequestRepositoryProvider;

  public LongClickContentCardInteractor_Factory(
      Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider,
      Provider<ContentRequestRepository> mContentRequestRepositoryProvider) {
    this.mWhoAmIRunnerProvider = mWhoAmIRunnerProvider;
    this.mContentRequestRepositoryProvider = mContentRequestRepositoryProvider;
  }

  @Override
  public LongClickContentCardInteractor get() {
    // The runner is resolved before the repository because Java evaluates arguments left to right.
    // Every call yields a new interactor, which is one of the inputs
    // LongClickContentScreenPresenter_Factory passes to its presenter.
    return new LongClickContentCardInteractor(mWhoAmIRunnerProvider.get(), mContentRequestRepositoryProvider.get());
  }
}
