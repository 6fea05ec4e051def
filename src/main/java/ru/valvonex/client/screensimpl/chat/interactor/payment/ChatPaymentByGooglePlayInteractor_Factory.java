/*
 * Provides ChatPaymentByGooglePlayInteractor instances to Dagger from ten stored providers, the
 * largest set in this package. The inputs cover chat context data and chat events, a Navigator,
 * content and subscription result handling, a PaymentMethodController, a
 * PlayBillingProblemResolverInteractor, a PlayPurchaser, a SubscriptionController and a
 * TimeProvider. The constructor only records the providers. get() dereferences each one in field
 * order and passes the values positionally to a new interactor, keeping no reference to it.
 * Because every call asks all ten providers again, the cost and sharing of each dependency come
 * from the providers' own bindings, not from this factory.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor;
import ru.valvonex.billing.interactors.PlayPurchaser;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatPaymentByGooglePlayInteractor_Factory implements Factory<ChatPaymentByGooglePlayInteractor> {
  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatEventInteractor> chatEventInteractorProvider;

  /**
   * Yields a Navigator, so the built interactor can trigger navigation as well as billing calls.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider;

  public final Provider<PlayBillingProblemResolverInteractor> playBillingProblemResolverInteractorProvider;

  public final Provider<PlayPurchaser> playPurchaserProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * The field is named after the type it yields. timeProvider.get() returns a TimeProvider object,
   * not a time value.
   */
  public final Provider<TimeProvider> timeProvider;

  /**
   * The parameters arrive in the same order as the fields and are assigned unchanged. A null
   * provider is accepted here and fails only when get() calls it.
   */
  public ChatPaymentByGooglePlayInteractor_Factory(
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatEventInteractor> chatEventInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ChatPaymentContentResultInteractor> paymentContentResultInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<ChatPaymentSubscriptionResultInteractor> paymentSubscriptionResultInteractorProvider,
      Provider<PlayBillingProblemResolverInteractor> playBillingProblemResolverInteractorProvider,
      Provider<PlayPurchaser> playPurchaserProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TimeProvider> timeProvider) {
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.chatEventInteractorProvider = chatEventInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.paymentContentResultInteractorProvider = paymentContentResultInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.paymentSubscriptionResultInteractorProvider = paymentSubscriptionResultInteractorProvider;
    this.playBillingProblemResolverInteractorProvider = playBillingProblemResolverInteractorProvider;
    this.playPurchaserProvider = playPurchaserProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public ChatPaymentByGooglePlayInteractor get() {
    // Evaluated left to right, from chatContextDataInteractorProvider through timeProvider. If any
    // provider throws, the rest are skipped and no interactor is produced. The argument order must
    // stay aligned with the interactor's ten constructor parameters.
    return new ChatPaymentByGooglePlayInteractor(chatContextDataInteractorProvider.get(), chatEventInteractorProvider.get(), navigatorProvider.get(), paymentContentResultInteractorProvider.get(), paymentMethodControllerProvider.get(), paymentSubscriptionResultInteractorProvider.get(), playBillingProblemResolverInteractorProvider.get(), playPurchaserProvider.get(), subscriptionControllerProvider.get(), timeProvider.get());
  }
}
