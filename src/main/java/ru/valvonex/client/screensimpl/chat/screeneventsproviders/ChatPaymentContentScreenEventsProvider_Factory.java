/*
 * Builds ChatPaymentContentScreenEventsProvider objects from nine stored providers. They cover
 * chat events, moving to and handling payment content, payment method control and listing, the
 * chat state machine repository, RocketPaymentContentInteractor, string resources and the user
 * controller. The constructor only stores them. get() resolves all nine in field order and passes
 * them by position to a new events provider on each call. Whether two built objects share a
 * dependency is decided by the supplied providers, not by this factory.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatPaymentContentScreenEventsProvider_Factory implements Factory<ChatPaymentContentScreenEventsProvider> {
  public final Provider<ChatEventInteractor> eventInteractorProvider;

  public final Provider<ChatMoveToPaymentContentInteractor> moveToPaymentContentInteractorProvider;

  public final Provider<ChatPaymentContentInteractor> paymentContentInteractorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  /**
   * Typed as ChatStateMachineRepository; its value is the sixth constructor argument.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  /**
   * Supplies the StringResourceWrapper, which is passed eighth.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * Parameters, fields and get() arguments all follow one order. A change to the events provider's
   * constructor needs the same change in all three places.
   */
  public ChatPaymentContentScreenEventsProvider_Factory(
      Provider<ChatEventInteractor> eventInteractorProvider,
      Provider<ChatMoveToPaymentContentInteractor> moveToPaymentContentInteractorProvider,
      Provider<ChatPaymentContentInteractor> paymentContentInteractorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider) {
    this.eventInteractorProvider = eventInteractorProvider;
    this.moveToPaymentContentInteractorProvider = moveToPaymentContentInteractorProvider;
    this.paymentContentInteractorProvider = paymentContentInteractorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public final ChatPaymentContentScreenEventsProvider get() {
    // Evaluation runs left to right, so the event interactor provider is asked first and the user
    // controller provider last. An exception from any of them, or a null provider, ends the call
    // with nothing built.
    return new ChatPaymentContentScreenEventsProvider(eventInteractorProvider.get(), moveToPaymentContentInteractorProvider.get(), paymentContentInteractorProvider.get(), paymentMethodControllerProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), rocketPaymentContentInteractorProvider.get(), stringsProvider.get(), userControllerProvider.get());
  }
}
