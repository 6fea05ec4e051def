/*
 * Builds ChatCreateProfileScreenEventsProvider objects for Dagger from ten stored providers, one
 * per constructor parameter. get() asks every provider for its value in field order and hands the
 * results straight to the constructor. Each call therefore produces a new events provider, while
 * the objects inside it are whatever the providers return.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.CreateProfileInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileInputNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * A final class implementing Factory, so get() is the only way to obtain an events provider from
 * it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatCreateProfileScreenEventsProvider_Factory implements Factory<ChatCreateProfileScreenEventsProvider> {
  /**
   * The fields keep the constructor's argument order, and get() relies on that order when it calls
   * the events provider's constructor.
   */
  public final Provider<ChatEventInteractor> mChatEventInteractorProvider;

  public final Provider<CreateProfileInteractor> mCreateProfileInteractorProvider;

  public final Provider<ProfileInputNameInteractor> mProfileInputNameInteractorProvider;

  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<UserController> mUserControllerProvider;

  /**
   * Named as a chat repository but typed as ChatStateMachineRepository; its value is the ninth
   * constructor argument.
   */
  public final Provider<ChatStateMachineRepository> mChatRepositoryProvider;

  public final Provider<ProfilesController> mProfilesControllerProvider;

  /**
   * The ten providers are only stored here. Nothing is resolved until get(), so building the
   * factory has no side effects on the dependencies.
   */
  public ChatCreateProfileScreenEventsProvider_Factory(
      Provider<ChatEventInteractor> mChatEventInteractorProvider,
      Provider<CreateProfileInteractor> mCreateProfileInteractorProvider,
      Provider<ProfileInputNameInteractor> mProfileInputNameInteractorProvider,
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ChatStateMachineRepository> mChatRepositoryProvider,
      Provider<ProfilesController> mProfilesControllerProvider) {
    // This is plain field assignment with no null checks, so a missing dependency is noticed only
    // when get() runs.
    this.mChatEventInteractorProvider = mChatEventInteractorProvider;
    this.mCreateProfileInteractorProvider = mCreateProfileInteractorProvider;
    this.mProfileInputNameInteractorProvider = mProfileInputNameInteractorProvider;
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mChatRepositoryProvider = mChatRepositoryProvider;
    this.mProfilesControllerProvider = mProfilesControllerProvider;
  }

  /**
   * No caching happens here. Every call builds with new, so two calls give two distinct events
   * providers.
   */
  @Override
  public final ChatCreateProfileScreenEventsProvider get() {
    // Arguments are evaluated left to right, so the event interactor provider is asked first and
    // the profiles controller provider last. An exception from any of them stops the remaining
    // calls and leaves nothing built. A null provider fails here with a NullPointerException.
    return new ChatCreateProfileScreenEventsProvider(mChatEventInteractorProvider.get(), mCreateProfileInteractorProvider.get(), mProfileInputNameInteractorProvider.get(), mRocketProfilesInteractorProvider.get(), mChatContextDataInteractorProvider.get(), mNavigatorProvider.get(), mStringResourceWrapperProvider.get(), mUserControllerProvider.get(), mChatRepositoryProvider.get(), mProfilesControllerProvider.get());
  }
}
