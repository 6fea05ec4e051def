/*
 * Dagger factory for EditProfileNameInteractor that combines three dependencies: a
 * ProfilesController, the chat state machine repository and RocketProfilesInteractor. Each is read
 * from its provider when get() is called.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProfileNameInteractor_Factory implements Factory<EditProfileNameInteractor> {
  public final Provider<ProfilesController> mProfilesControllerProvider;

  /**
   * Despite its name, this provider yields a ChatStateMachineRepository, which is passed as the
   * interactor's second argument.
   */
  public final Provider<ChatStateMachineRepository> mChatRepositoryProvider;

  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  public EditProfileNameInteractor_Factory(Provider<ProfilesController> mProfilesControllerProvider,
      Provider<ChatStateMachineRepository> mChatRepositoryProvider,
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider) {
    this.mProfilesControllerProvider = mProfilesControllerProvider;
    this.mChatRepositoryProvider = mChatRepositoryProvider;
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
  }

  @Override
  public EditProfileNameInteractor get() {
    // Fetches the three values in declaration order and builds a new interactor on each call. If
    // any provider's get() throws, no interactor is created.
    return new EditProfileNameInteractor(mProfilesControllerProvider.get(), mChatRepositoryProvider.get(), mRocketProfilesInteractorProvider.get());
  }
}
