/*
 * Assembles a ChatLinkPaymentMethodScreenEventsProvider from three collaborators: the chat
 * link-payment-method interactor, a PaymentMethodController from the billing bank-apps package,
 * and the Rocket link-payment-method interactor. create() records the three providers without
 * resolving them. get() then resolves each one once per call, in that order, and passes the
 * results to a new events provider. The factory itself holds no events provider between calls.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.client.screensimpl.chat.interactor.link.ChatLinkPaymentMethodInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketLinkPaymentMethodInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatLinkPaymentMethodScreenEventsProvider_Factory implements Factory<ChatLinkPaymentMethodScreenEventsProvider> {
  public final Provider<ChatLinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  /**
   * Resolved last in get(), after the controller. Each get() asks this provider again, so any
   * sharing of the Rocket interactor between events providers is decided by the provider, not by
   * this factory.
   */
  public final Provider<RocketLinkPaymentMethodInteractor> rocketInteractorProvider;

  private ChatLinkPaymentMethodScreenEventsProvider_Factory(
      Provider<ChatLinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<RocketLinkPaymentMethodInteractor> rocketInteractorProvider) {
    this.linkPaymentMethodInteractorProvider = linkPaymentMethodInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public ChatLinkPaymentMethodScreenEventsProvider get() {
    return new ChatLinkPaymentMethodScreenEventsProvider(
        linkPaymentMethodInteractorProvider.get(),
        paymentMethodControllerProvider.get(),
        rocketInteractorProvider.get());
  }

  public static ChatLinkPaymentMethodScreenEventsProvider_Factory create(
      Provider<ChatLinkPaymentMethodInteractor> linkPaymentMethodInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<RocketLinkPaymentMethodInteractor> rocketInteractorProvider) {
    return new ChatLinkPaymentMethodScreenEventsProvider_Factory(
        linkPaymentMethodInteractorProvider,
        paymentMethodControllerProvider,
        rocketInteractorProvider);
  }
}
