/*
 * Assembles ProfileAdvancedInputNameInteractor for Dagger from six dependencies: the user
 * controller, chat state machine repository, rocket profiles interactor, chat context data
 * interactor, version-info runner and chat navigator interactor. The constructor only stores the
 * six providers. get() resolves all of them and forwards the values by position to the interactor
 * constructor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;

/**
 * The scope and qualifier metadata annotations carry no values here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileAdvancedInputNameInteractor_Factory implements Factory<ProfileAdvancedInputNameInteractor> {
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ChatStateMachineRepository> mChatRepositoryProvider;

  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  /**
   * Although the name lacks the Runner suffix, this provider returns VersionInfoProvider.Runner,
   * the fifth constructor argument.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider;

  /**
   * The six providers arrive in the order the interactor's constructor expects, and get() relies
   * on that positional match rather than on names.
   */
  public ProfileAdvancedInputNameInteractor_Factory(Provider<UserController> mUserControllerProvider,
      Provider<ChatStateMachineRepository> mChatRepositoryProvider,
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ChatNavigatorInteractor> mChatNavigatorInteractorProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mChatRepositoryProvider = mChatRepositoryProvider;
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mChatNavigatorInteractorProvider = mChatNavigatorInteractorProvider;
  }

  @Override
  public ProfileAdvancedInputNameInteractor get() {
    // Calls the six providers left to right, so a failure in an early one stops the later ones
    // from being queried and no interactor is returned.
    return new ProfileAdvancedInputNameInteractor(mUserControllerProvider.get(), mChatRepositoryProvider.get(), mRocketProfilesInteractorProvider.get(), mChatContextDataInteractorProvider.get(), mVersionInfoProvider.get(), mChatNavigatorInteractorProvider.get());
  }
}
