/*
 * Creates a ChatAcceptSubscriptionInvitationScreenEventsProvider from three providers. The
 * constructor records them, and get() resolves each one and hands the results to a newly
 * constructed instance. Calls share nothing beyond whatever the providers themselves return.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatAcceptSubscriptionInvitationScreenEventsProvider_Factory implements Factory<ChatAcceptSubscriptionInvitationScreenEventsProvider> {
  public final Provider<ChatAcceptSubscriptionInvitationInteractor> chatAcceptSubscriptionInvitationInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider;

  /**
   * Providers are stored without null checks; a null argument only fails with a
   * NullPointerException when get() dereferences it.
   */
  public ChatAcceptSubscriptionInvitationScreenEventsProvider_Factory(
      Provider<ChatAcceptSubscriptionInvitationInteractor> chatAcceptSubscriptionInvitationInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider) {
    this.chatAcceptSubscriptionInvitationInteractorProvider = chatAcceptSubscriptionInvitationInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public ChatAcceptSubscriptionInvitationScreenEventsProvider get() {
    // Each call yields a distinct object; arguments resolve in the order invitation interactor,
    // payment method controller, rocket interactor, so an exception from an earlier provider keeps
    // later ones from being asked.
    return new ChatAcceptSubscriptionInvitationScreenEventsProvider(chatAcceptSubscriptionInvitationInteractorProvider.get(), paymentMethodControllerProvider.get(), rocketInteractorProvider.get());
  }
}
