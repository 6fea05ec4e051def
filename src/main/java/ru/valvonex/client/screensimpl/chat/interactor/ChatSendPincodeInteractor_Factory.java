/*
 * Wraps a single UserRepository provider so Dagger can create ChatSendPincodeInteractor on demand.
 * Each get() resolves the repository and builds a new interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.UserRepository;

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
public final class ChatSendPincodeInteractor_Factory implements Factory<ChatSendPincodeInteractor> {
  public final Provider<UserRepository> mUserRepositoryProvider;

  public ChatSendPincodeInteractor_Factory(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public ChatSendPincodeInteractor get() {
    // The repository is fetched at call time, not when the factory is built, so each interactor
    // gets whatever instance the provider returns at that moment.
    return new ChatSendPincodeInteractor(mUserRepositoryProvider.get());
  }
}
