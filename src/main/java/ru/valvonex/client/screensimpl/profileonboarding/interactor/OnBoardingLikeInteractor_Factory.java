/*
 * Builds OnBoardingLikeInteractor instances for the dependency graph. The constructor stores two
 * providers, and each get() call asks them for a UserRepository and a VersionInfoProvider.Runner,
 * then passes both to a new interactor.
 */
package ru.valvonex.client.screensimpl.profileonboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingLikeInteractor_Factory implements Factory<OnBoardingLikeInteractor> {
  /**
   * Held unresolved, so the repository is only requested when get() runs, not when the factory is
   * built.
   */
  public final Provider<UserRepository> mRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  public OnBoardingLikeInteractor_Factory(Provider<UserRepository> mRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.versionRunnerProvider = versionRunnerProvider;
  }

  @Override
  public OnBoardingLikeInteractor get() {
    return new OnBoardingLikeInteractor(mRepositoryProvider.get(), versionRunnerProvider.get());
  }
}
