/*
 * Builds ChatSocialInteractor objects from three providers: the chat state-machine repository, the
 * Auth object and a VersionInfoProvider.Runner. The factory stores the providers unchanged. Each
 * get() call resolves them in that order and passes them to newInstance, which calls the
 * interactor's constructor with the same three values.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSocialInteractor_Factory implements Factory<ChatSocialInteractor> {
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<Auth> mAuthProvider;

  // Named differently from the other fields, yet passed through exactly like them, as the third
  // constructor argument.
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public ChatSocialInteractor_Factory(Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<Auth> mAuthProvider, Provider<VersionInfoProvider.Runner> mVersionProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mAuthProvider = mAuthProvider;
    this.mVersionProvider = mVersionProvider;
  }

  @Override
  public ChatSocialInteractor get() {
    // Repository, Auth and runner are fetched left to right, so an exception from the Auth
    // provider leaves the runner provider unqueried and builds nothing.
    return newInstance(mRepositoryProvider.get(), mAuthProvider.get(), mVersionProvider.get());
  }

  public static ChatSocialInteractor_Factory create(
      Provider<ChatStateMachineRepository> mRepositoryProvider, Provider<Auth> mAuthProvider,
      Provider<VersionInfoProvider.Runner> mVersionProvider) {
    return new ChatSocialInteractor_Factory(mRepositoryProvider, mAuthProvider, mVersionProvider);
  }

  public static ChatSocialInteractor newInstance(ChatStateMachineRepository mRepository,
      Auth mAuth, VersionInfoProvider.Runner mVersionProvider) {
    return new ChatSocialInteractor(mRepository, mAuth, mVersionProvider);
  }
}
