/*
 * Creates ProfileInputNameInteractor for Dagger from four providers covering the user controller,
 * chat state machine repository, rocket profiles interactor and AppBuildConfiguration. The
 * constructor stores them untouched, and get() resolves each one in declaration order to build a
 * new interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileInputNameInteractor_Factory implements Factory<ProfileInputNameInteractor> {
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ChatStateMachineRepository> mChatRepositoryProvider;

  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  /**
   * Among these factories only this one takes AppBuildConfiguration. It is the last argument of
   * the interactor constructor.
   */
  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  /**
   * The providers are kept, not called, so building the factory never triggers creation of its
   * dependencies.
   */
  public ProfileInputNameInteractor_Factory(Provider<UserController> mUserControllerProvider,
      Provider<ChatStateMachineRepository> mChatRepositoryProvider,
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mChatRepositoryProvider = mChatRepositoryProvider;
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  @Override
  public ProfileInputNameInteractor get() {
    // Every call fetches all four values again, so a change in what a provider returns shows up in
    // the next interactor built.
    return new ProfileInputNameInteractor(mUserControllerProvider.get(), mChatRepositoryProvider.get(), mRocketProfilesInteractorProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
