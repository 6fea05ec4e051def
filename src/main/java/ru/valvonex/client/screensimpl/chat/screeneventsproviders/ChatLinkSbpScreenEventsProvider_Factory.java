/*
 * Builds ChatLinkSbpScreenEventsProvider objects from three stored providers, for
 * ChatLinkSbpInteractor, PaymentMethodController and RocketLinkPaymentMethodInteractor. Each get()
 * resolves the three in that order and constructs a new events provider with them.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSbpInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatLinkSbpScreenEventsProvider_Factory implements Factory<ChatLinkSbpScreenEventsProvider> {
  public final Provider<ChatLinkSbpInteractor> linkSbpInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  /**
   * Named only as a rocket interactor, but typed as RocketLinkPaymentMethodInteractor; its value
   * is passed last.
   */
  public final Provider<RocketLinkPaymentMethodInteractor> rocketInteractorProvider;

  public ChatLinkSbpScreenEventsProvider_Factory(
      Provider<ChatLinkSbpInteractor> linkSbpInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<RocketLinkPaymentMethodInteractor> rocketInteractorProvider) {
    this.linkSbpInteractorProvider = linkSbpInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public final ChatLinkSbpScreenEventsProvider get() {
    // A provider that throws or is null stops the call before the constructor runs, and the
    // providers after it are not asked.
    return new ChatLinkSbpScreenEventsProvider(linkSbpInteractorProvider.get(), paymentMethodControllerProvider.get(), rocketInteractorProvider.get());
  }
}
