/*
 * Supplies ChatPaymentErrorInteractor to Dagger from two providers, the subscription result
 * provider first and the content result provider second, building a new interactor on each get().
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;

/**
 * Empty qualifier and scope metadata mean neither argument is qualified and nothing here is
 * cached.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatPaymentErrorInteractor_Factory implements Factory<ChatPaymentErrorInteractor> {
  public final Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider;

  public final Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider;

  public ChatPaymentErrorInteractor_Factory(
      Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider,
      Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider) {
    this.paymentSubscriptionResultInteractorProvider = paymentSubscriptionResultInteractorProvider;
    this.paymentContentResultInteractorProvider = paymentContentResultInteractorProvider;
  }

  /**
   * The argument order is the reverse of the account payment factory's, so it must follow this
   * interactor's constructor. The two types differ, so a swap fails to compile.
   */
  @Override
  public ChatPaymentErrorInteractor get() {
    return new ChatPaymentErrorInteractor(paymentSubscriptionResultInteractorProvider.get(), paymentContentResultInteractorProvider.get());
  }
}
