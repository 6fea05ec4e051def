/*
 * Supplies ProfileEditNameErrorInteractor to Dagger. It is built from the same two dependency
 * types as the create-error factory: a chat state machine repository and a
 * RocketProfilesInteractor.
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
public final class ProfileEditNameErrorInteractor_Factory implements Factory<ProfileEditNameErrorInteractor> {
  /**
   * Provides the ChatStateMachineRepository that goes first into the interactor's constructor.
   */
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  public ProfileEditNameErrorInteractor_Factory(Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
  }

  @Override
  public ProfileEditNameErrorInteractor get() {
    // Each invocation queries both providers afresh, repository first, and returns a distinct
    // interactor object. Nothing is kept between calls.
    return new ProfileEditNameErrorInteractor(mRepositoryProvider.get(), mRocketProfilesInteractorProvider.get());
  }
}
