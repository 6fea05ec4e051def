/*
 * Creates ChangeUserPreferencesUseCase instances from a version-info runner and a user repository,
 * both supplied by providers held in final fields.
 */
package ru.valvonex.client.tv.domain.usecase.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangeUserPreferencesUseCase_Factory implements Factory<ChangeUserPreferencesUseCase> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;
  public final Provider<UserRepository> mUserRepositoryProvider;

  public ChangeUserPreferencesUseCase_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public final ChangeUserPreferencesUseCase get() {
    // Both providers are read here on every call, not in the constructor, so each returned use
    // case is new; the runner is passed before the repository.
    return new ChangeUserPreferencesUseCase(mRunnerProvider.get(), mUserRepositoryProvider.get());
  }
}
