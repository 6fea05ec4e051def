/*
 * Builds ChatEnablePincodeInteractor objects for Dagger from six providers: the chat state machine
 * repository, profile interactor and controller, a version-info runner, the chat context data
 * interactor and the user controller. The constructor only stores the providers. Each get() call
 * resolves all six and passes them by position to a new interactor. Nothing is cached, so sharing
 * of any dependency depends entirely on the bindings behind the providers.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatEnablePincodeInteractor_Factory implements Factory<ChatEnablePincodeInteractor> {
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<ProfilesInteractor> mProfilesInteractorProvider;

  /**
   * The field name omits the nested type, but it provides VersionInfoProvider.Runner objects, not
   * VersionInfoProvider itself. It becomes the third constructor argument.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  /**
   * The interactor arrives through a provider, so whether this interactor shares its
   * ChatContextDataInteractor with others depends on that binding, not on this factory.
   */
  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ProfilesController> mProfilesControllerProvider;

  public ChatEnablePincodeInteractor_Factory(Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<ProfilesInteractor> mProfilesInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ProfilesController> mProfilesControllerProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mProfilesInteractorProvider = mProfilesInteractorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mProfilesControllerProvider = mProfilesControllerProvider;
  }

  @Override
  public ChatEnablePincodeInteractor get() {
    // Providers are asked left to right: repository, profiles interactor, version runner, context
    // data, user controller, profiles controller. If any call throws, the later ones are skipped
    // and no interactor is built.
    return new ChatEnablePincodeInteractor(mRepositoryProvider.get(), mProfilesInteractorProvider.get(), mVersionInfoProvider.get(), mChatContextDataInteractorProvider.get(), mUserControllerProvider.get(), mProfilesControllerProvider.get());
  }
}
