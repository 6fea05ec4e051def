/*
 * Produces ChatSimpleEventInteractor instances that depend only on the chat state-machine
 * repository. get() resolves the repository from its provider on every call and wraps it in a new
 * interactor through newInstance. create and the constructor build the same factory.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSimpleEventInteractor_Factory implements Factory<ChatSimpleEventInteractor> {
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public ChatSimpleEventInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public ChatSimpleEventInteractor get() {
    // A new interactor is returned each time; whether it shares its repository with earlier ones
    // depends on the provider.
    return newInstance(mRepositoryProvider.get());
  }

  public static ChatSimpleEventInteractor_Factory create(
      Provider<ChatStateMachineRepository> mRepositoryProvider) {
    return new ChatSimpleEventInteractor_Factory(mRepositoryProvider);
  }

  public static ChatSimpleEventInteractor newInstance(ChatStateMachineRepository mRepository) {
    return new ChatSimpleEventInteractor(mRepository);
  }
}
