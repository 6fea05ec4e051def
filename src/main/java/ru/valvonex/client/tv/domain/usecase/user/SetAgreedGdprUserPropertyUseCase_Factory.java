/*
 * Builds a new SetAgreedGdprUserPropertyUseCase on each get(), passing it a Runner and a
 * UserRepository. Both are taken from the stored providers at call time, not at construction. A
 * null provider only fails when get() is first called.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class SetAgreedGdprUserPropertyUseCase_Factory implements Provider<SetAgreedGdprUserPropertyUseCase> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<UserRepository> mUserRepositoryProvider;

  public SetAgreedGdprUserPropertyUseCase_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider, Provider<UserRepository> mUserRepositoryProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public final SetAgreedGdprUserPropertyUseCase get() {
    return new SetAgreedGdprUserPropertyUseCase(mRunnerProvider.get(), mUserRepositoryProvider.get());
  }
}
