/*
 * Gives Dagger a way to build ChatChangeAuthDataInteractor: ten providers are stored once by the
 * constructor, and get() draws one value from each and hands them positionally to the interactor's
 * constructor. No state beyond the provider fields is kept, so the factory can be called
 * repeatedly and each call yields a distinct interactor, while sharing of the underlying
 * repositories, Auth and controllers is decided by the providers' own bindings.
 */
package ru.valvonex.client.screensimpl.chat.interactor.editinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.ProfilesRepository;
import ru.valvonex.pivi.ChangeAuthDataRequester;

/**
 * Empty qualifier and scope metadata mean this binding is unqualified and unscoped, so no instance
 * caching happens at this level.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatChangeAuthDataInteractor_Factory implements Factory<ChatChangeAuthDataInteractor> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<RocketAuthInteractor> mRocketAuthInteractorProvider;

  public final Provider<ProfilesRepository> mProfilesRepositoryProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  // Holds the Auth entity provider; like every field here it is public, final and assigned exactly
  // once in the constructor.
  public final Provider<Auth> mAuthProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<DeviceIdProvider> mDeviceIdProvider;

  public final Provider<ChangeAuthDataRequester> mChangeAuthDataRequesterProvider;

  // No argument is checked for null; a null provider surfaces only when get() dereferences it.
  public ChatChangeAuthDataInteractor_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketAuthInteractor> mRocketAuthInteractorProvider,
      Provider<ProfilesRepository> mProfilesRepositoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<Auth> mAuthProvider, Provider<UserController> mUserControllerProvider,
      Provider<DeviceIdProvider> mDeviceIdProvider,
      Provider<ChangeAuthDataRequester> mChangeAuthDataRequesterProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRocketAuthInteractorProvider = mRocketAuthInteractorProvider;
    this.mProfilesRepositoryProvider = mProfilesRepositoryProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mAuthProvider = mAuthProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mDeviceIdProvider = mDeviceIdProvider;
    this.mChangeAuthDataRequesterProvider = mChangeAuthDataRequesterProvider;
  }

  @Override
  public final ChatChangeAuthDataInteractor get() {
    // Arguments are evaluated left to right, so providers are queried from version info through
    // ChangeAuthDataRequester; an exception from any one of them skips the rest and no interactor
    // is returned.
    return new ChatChangeAuthDataInteractor(mVersionInfoProvider.get(), mRepositoryProvider.get(), mRocketAuthInteractorProvider.get(), mProfilesRepositoryProvider.get(), mLoginRepositoryProvider.get(), mChatContextDataInteractorProvider.get(), mAuthProvider.get(), mUserControllerProvider.get(), mDeviceIdProvider.get(), mChangeAuthDataRequesterProvider.get());
  }
}
