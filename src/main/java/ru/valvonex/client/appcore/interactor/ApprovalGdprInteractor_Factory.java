/*
 * Produces ApprovalGdprInteractor objects by resolving four providers: user repository, alive
 * runner, connection-aware retrier and version runner. Each get resolves them once and passes them
 * to the interactor constructor, returning a new instance per call with no caching.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApprovalGdprInteractor_Factory implements Factory<ApprovalGdprInteractor> {
  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<ConnectionAwareResultRetrier> mConnectionAwareResultRetrierProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public ApprovalGdprInteractor_Factory(Provider<UserRepository> mUserRepositoryProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<ConnectionAwareResultRetrier> mConnectionAwareResultRetrierProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mConnectionAwareResultRetrierProvider = mConnectionAwareResultRetrierProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public ApprovalGdprInteractor get() {
    // The order here, repository, runner, retrier, version runner, is the order the interactor
    // constructor expects.
    return new ApprovalGdprInteractor(mUserRepositoryProvider.get(), mAliveRunnerProvider.get(), mConnectionAwareResultRetrierProvider.get(), mRunnerProvider.get());
  }
}
