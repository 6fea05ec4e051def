/*
 * Supplies ChatPhoneLoginInteractor instances for Dagger. The constructor stores eight providers,
 * and each get() call pulls one value from every provider, in field order, and hands them to a new
 * interactor. The factory caches nothing, so repeated get() calls build separate interactors.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.AuthPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatPhoneLoginInteractor_Factory implements Factory<ChatPhoneLoginInteractor> {
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<Auth> mAuthProvider;

  public final Provider<RocketAuthInteractor> mRocketAuthInteractorProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  // Its name drops the Provider suffix, but it is still a provider, of VersionInfoProvider.Runner.
  // Its value goes in as the seventh constructor argument.
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<AuthPiviRequester> mAuthPiviRequesterProvider;

  public ChatPhoneLoginInteractor_Factory(Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<Auth> mAuthProvider,
      Provider<RocketAuthInteractor> mRocketAuthInteractorProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<AuthPiviRequester> mAuthPiviRequesterProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mAuthProvider = mAuthProvider;
    this.mRocketAuthInteractorProvider = mRocketAuthInteractorProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mAuthPiviRequesterProvider = mAuthPiviRequesterProvider;
  }

  @Override
  public ChatPhoneLoginInteractor get() {
    // If any provider throws, evaluation stops at that argument. A failure in
    // mUserControllerProvider, the fifth, leaves the last three providers uncalled and no
    // interactor built. Adding a dependency means extending the fields, the constructor and this
    // call in matching positions.
    return new ChatPhoneLoginInteractor(mRepositoryProvider.get(), mAuthProvider.get(), mRocketAuthInteractorProvider.get(), mAbTestsManagerProvider.get(), mUserControllerProvider.get(), mChatContextDataInteractorProvider.get(), mVersionInfoProvider.get(), mAuthPiviRequesterProvider.get());
  }
}
