/*
 * Dagger factory for ChatGetPhoneAuthInteractor, whose only dependency is a LoginRepository
 * supplied through a provider. Each get() call builds a new interactor from whatever repository
 * the provider returns at that moment.
 */
package ru.valvonex.client.screensimpl.chat.interactor.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatGetPhoneAuthInteractor_Factory implements Factory<ChatGetPhoneAuthInteractor> {
  public final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Private; create() is the only way to obtain this factory.
   */
  private ChatGetPhoneAuthInteractor_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ChatGetPhoneAuthInteractor get() {
    return new ChatGetPhoneAuthInteractor(loginRepositoryProvider.get());
  }

  public static ChatGetPhoneAuthInteractor_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ChatGetPhoneAuthInteractor_Factory(loginRepositoryProvider);
  }
}
