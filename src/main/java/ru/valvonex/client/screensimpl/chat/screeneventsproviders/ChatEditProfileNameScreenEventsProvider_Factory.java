/*
 * Builds ChatEditProfileNameScreenEventsProvider objects from five stored providers: the event,
 * name-editing and profiles interactors, the chat state machine repository and the user
 * controller. The constructor only stores them. get() resolves all five in field order and passes
 * them to a freshly created events provider, so any sharing between instances depends only on what
 * the providers return.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatEditProfileNameScreenEventsProvider_Factory implements Factory<ChatEditProfileNameScreenEventsProvider> {
  public final Provider<ChatEventInteractor> mChatEventInteractorProvider;

  /**
   * Holds an EditProfileNameInteractor provider despite the longer field name; its value is the
   * second argument to the events provider.
   */
  public final Provider<EditProfileNameInteractor> mChatEditProfileNameInteractorProvider;

  public final Provider<ChatStateMachineRepository> mChatRepositoryProvider;

  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public ChatEditProfileNameScreenEventsProvider_Factory(
      Provider<ChatEventInteractor> mChatEventInteractorProvider,
      Provider<EditProfileNameInteractor> mChatEditProfileNameInteractorProvider,
      Provider<ChatStateMachineRepository> mChatRepositoryProvider,
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mChatEventInteractorProvider = mChatEventInteractorProvider;
    this.mChatEditProfileNameInteractorProvider = mChatEditProfileNameInteractorProvider;
    this.mChatRepositoryProvider = mChatRepositoryProvider;
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public final ChatEditProfileNameScreenEventsProvider get() {
    // Left-to-right evaluation asks the providers in field order. An exception from one skips the
    // rest and no instance is made. A null provider fails here rather than when the factory is
    // constructed.
    return new ChatEditProfileNameScreenEventsProvider(mChatEventInteractorProvider.get(), mChatEditProfileNameInteractorProvider.get(), mChatRepositoryProvider.get(), mRocketProfilesInteractorProvider.get(), mUserControllerProvider.get());
  }
}
