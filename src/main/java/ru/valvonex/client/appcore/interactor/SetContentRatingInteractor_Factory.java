/*
 * Dagger factory that builds a SetContentRatingInteractor from a ContentRepository and a
 * VersionInfoProvider.Runner, each taken from its own Provider.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SetContentRatingInteractor_Factory implements Factory<SetContentRatingInteractor> {
  public final Provider<ContentRepository> mRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public SetContentRatingInteractor_Factory(Provider<ContentRepository> mRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  /**
   * Each call asks both providers for a value at that moment and constructs a new interactor, so
   * whether instances are shared depends on what the providers return.
   */
  @Override
  public SetContentRatingInteractor get() {
    return new SetContentRatingInteractor(mRepositoryProvider.get(), mRunnerProvider.get());
  }
}
