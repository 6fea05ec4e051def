/*
 * Dagger factory that assembles a ChatCreateChildProfileIfNeededInteractor from three providers:
 * the chat state machine repository, the RocketProfilesInteractor and the chat navigator
 * interactor. Each get() call resolves all three providers again, so every built interactor
 * receives whatever those providers return at that moment. create() stores the providers, and
 * newInstance takes ready instances.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

public final class ChatCreateChildProfileIfNeededInteractor_Factory implements Factory<ChatCreateChildProfileIfNeededInteractor> {
  private final Provider<ChatStateMachineRepository> repositoryProvider;

  private final Provider<RocketProfilesInteractor> interactorProvider;

  private final Provider<ChatNavigatorInteractor> navigatorInteractorProvider;

  public ChatCreateChildProfileIfNeededInteractor_Factory(
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketProfilesInteractor> interactorProvider,
      Provider<ChatNavigatorInteractor> navigatorInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorInteractorProvider = navigatorInteractorProvider;
  }

  @Override
  public ChatCreateChildProfileIfNeededInteractor get() {
    // Java evaluates the arguments left to right, so the providers are read in constructor order:
    // repository, profiles interactor, then navigator interactor.
    return newInstance(repositoryProvider.get(), interactorProvider.get(), navigatorInteractorProvider.get());
  }

  public static ChatCreateChildProfileIfNeededInteractor_Factory create(
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketProfilesInteractor> interactorProvider,
      Provider<ChatNavigatorInteractor> navigatorInteractorProvider) {
    return new ChatCreateChildProfileIfNeededInteractor_Factory(repositoryProvider, interactorProvider, navigatorInteractorProvider);
  }

  public static ChatCreateChildProfileIfNeededInteractor newInstance(
      ChatStateMachineRepository repository, RocketProfilesInteractor interactor,
      ChatNavigatorInteractor navigatorInteractor) {
    return new ChatCreateChildProfileIfNeededInteractor(repository, interactor, navigatorInteractor);
  }
}
