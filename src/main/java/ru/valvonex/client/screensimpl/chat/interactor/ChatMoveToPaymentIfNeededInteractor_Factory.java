/*
 * Produces ChatMoveToPaymentIfNeededInteractor instances wired with the payment-setup interactor,
 * the chat context-data interactor and the payment-collisions interactor. A factory is built once,
 * through the constructor or create, and keeps three providers. Every get() call draws one value
 * from each provider and passes them through newInstance to the interactor's constructor. Nothing
 * is cached here, so each get() yields a new interactor object.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.interactor.billing.PaymentCollisionsInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatMoveToPaymentIfNeededInteractor_Factory implements Factory<ChatMoveToPaymentIfNeededInteractor> {
  public final Provider<ChatSetupPaymentInteractor> mChatSetupPaymentInteractorProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<PaymentCollisionsInteractor> mPaymentCollisionsInteractorProvider;

  // Argument order here must match the order used in create and get(); the three provider types
  // differ, so a mix-up fails to compile rather than silently swapping dependencies.
  public ChatMoveToPaymentIfNeededInteractor_Factory(
      Provider<ChatSetupPaymentInteractor> mChatSetupPaymentInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<PaymentCollisionsInteractor> mPaymentCollisionsInteractorProvider) {
    this.mChatSetupPaymentInteractorProvider = mChatSetupPaymentInteractorProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mPaymentCollisionsInteractorProvider = mPaymentCollisionsInteractorProvider;
  }

  @Override
  public ChatMoveToPaymentIfNeededInteractor get() {
    // Resolution follows the argument list: setup first, then context data, then collisions.
    return newInstance(mChatSetupPaymentInteractorProvider.get(), mChatContextDataInteractorProvider.get(), mPaymentCollisionsInteractorProvider.get());
  }

  public static ChatMoveToPaymentIfNeededInteractor_Factory create(
      Provider<ChatSetupPaymentInteractor> mChatSetupPaymentInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<PaymentCollisionsInteractor> mPaymentCollisionsInteractorProvider) {
    return new ChatMoveToPaymentIfNeededInteractor_Factory(mChatSetupPaymentInteractorProvider, mChatContextDataInteractorProvider, mPaymentCollisionsInteractorProvider);
  }

  public static ChatMoveToPaymentIfNeededInteractor newInstance(
      ChatSetupPaymentInteractor mChatSetupPaymentInteractor,
      ChatContextDataInteractor mChatContextDataInteractor,
      PaymentCollisionsInteractor mPaymentCollisionsInteractor) {
    return new ChatMoveToPaymentIfNeededInteractor(mChatSetupPaymentInteractor, mChatContextDataInteractor, mPaymentCollisionsInteractor);
  }
}
