/*
 * Builds ChatPaymentErrorInteractor objects from the chat state-machine repository and the payment
 * interactor, each supplied through a provider. get() resolves the repository first and the
 * payment interactor second, then calls newInstance, which only invokes the constructor with those
 * two values.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screens.interactor.RocketPaymentInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPaymentErrorInteractor_Factory implements Factory<ChatPaymentErrorInteractor> {
  // Read on every get() call; the factory never keeps a resolved repository, so each interactor
  // gets whatever the provider returns at that moment.
  public final Provider<ChatStateMachineRepository> mRepositoryProvider;

  public final Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider;

  public ChatPaymentErrorInteractor_Factory(
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRocketPaymentInteractorProvider = mRocketPaymentInteractorProvider;
  }

  @Override
  public ChatPaymentErrorInteractor get() {
    return newInstance(mRepositoryProvider.get(), mRocketPaymentInteractorProvider.get());
  }

  public static ChatPaymentErrorInteractor_Factory create(
      Provider<ChatStateMachineRepository> mRepositoryProvider,
      Provider<RocketPaymentInteractor> mRocketPaymentInteractorProvider) {
    return new ChatPaymentErrorInteractor_Factory(mRepositoryProvider, mRocketPaymentInteractorProvider);
  }

  // Takes plain values, so callers that already hold both dependencies can skip the providers
  // entirely.
  public static ChatPaymentErrorInteractor newInstance(ChatStateMachineRepository mRepository,
      RocketPaymentInteractor mRocketPaymentInteractor) {
    return new ChatPaymentErrorInteractor(mRepository, mRocketPaymentInteractor);
  }
}
