/*
 * Creates ChatResetPasswordInteractor for Dagger from two providers, resolving both on every get()
 * call and building a new interactor each time.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;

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
public final class ChatResetPasswordInteractor_Factory implements Factory<ChatResetPasswordInteractor> {
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  // Both providers are kept as given, and nothing is resolved until get() is called.
  public ChatResetPasswordInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public ChatResetPasswordInteractor get() {
    // If the repository provider throws, the login repository provider is never asked and no
    // interactor is returned.
    return new ChatResetPasswordInteractor(mRepositoryProvider.get(), mLoginRepositoryProvider.get());
  }
}
