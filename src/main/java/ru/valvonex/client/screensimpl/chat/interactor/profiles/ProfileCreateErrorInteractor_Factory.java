/*
 * Dagger factory producing ProfileCreateErrorInteractor from a chat state machine repository and a
 * RocketProfilesInteractor. Each is taken from its provider at the moment get() runs.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileCreateErrorInteractor_Factory implements Factory<ProfileCreateErrorInteractor> {
  /**
   * Typed for ChatStateMachineRepository even though the field name only says repository. It
   * becomes the first constructor argument.
   */
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  public ProfileCreateErrorInteractor_Factory(Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
  }

  @Override
  public ProfileCreateErrorInteractor get() {
    // Returns a new interactor per call. The repository is fetched before the rocket profiles
    // interactor.
    return new ProfileCreateErrorInteractor(mRepositoryProvider.get(), mRocketProfilesInteractorProvider.get());
  }
}
