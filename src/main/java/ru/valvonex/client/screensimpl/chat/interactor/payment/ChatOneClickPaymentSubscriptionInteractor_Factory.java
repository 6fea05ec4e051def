/*
 * Creates ChatOneClickPaymentSubscriptionInteractor instances from five providers: chat context
 * data, subscription payment setup, subscription payment, a SubscriptionController and an
 * OpenSubscriptionsManagementInteractor. The providers are held in public final fields and
 * dereferenced only in get(), which constructs a new interactor on every call. Because a Factory
 * is itself a provider, this class fits the provider type that the move-to-subscription factory
 * takes for its one-click dependency.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionsManagementInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatOneClickPaymentSubscriptionInteractor_Factory implements Factory<ChatOneClickPaymentSubscriptionInteractor> {
  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<ChatSetupPaymentSubscriptionInteractor> setupPaymentSubscriptionInteractorProvider;

  public final Provider<ChatPaymentSubscriptionInteractor> paymentSubscriptionInteractorProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

  /**
   * Stores the five providers unchanged. A null argument is accepted here and only fails with a
   * NullPointerException once get() calls it.
   */
  public ChatOneClickPaymentSubscriptionInteractor_Factory(
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<ChatSetupPaymentSubscriptionInteractor> setupPaymentSubscriptionInteractorProvider,
      Provider<ChatPaymentSubscriptionInteractor> paymentSubscriptionInteractorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider) {
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.setupPaymentSubscriptionInteractorProvider = setupPaymentSubscriptionInteractorProvider;
    this.paymentSubscriptionInteractorProvider = paymentSubscriptionInteractorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.openSubscriptionsManagementInteractorProvider = openSubscriptionsManagementInteractorProvider;
  }

  @Override
  public ChatOneClickPaymentSubscriptionInteractor get() {
    // The providers are asked in field order, from context data to open-subscriptions-management.
    // Each get() produces a fresh interactor, and nothing is retained in this factory.
    return new ChatOneClickPaymentSubscriptionInteractor(contextDataInteractorProvider.get(), setupPaymentSubscriptionInteractorProvider.get(), paymentSubscriptionInteractorProvider.get(), subscriptionControllerProvider.get(), openSubscriptionsManagementInteractorProvider.get());
  }
}
