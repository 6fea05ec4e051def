/*
 * Supplies ChatMoveToPaymentContentInteractor instances to Dagger from six stored providers, one
 * for each constructor argument of the interactor. The constructor only keeps the providers and
 * dereferences none of them, so building the factory creates no dependencies. Each get() asks
 * every provider for a value and passes the results straight into a new interactor. Nothing is
 * cached between calls, so two interactors share a dependency only if that dependency's own
 * provider returns the same object.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screens.interactor.collisions.PaymentContentCollisionsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * The ScopeMetadata and QualifierMetadata annotations carry no value here, so Dagger sees no scope
 * and no qualifier on this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatMoveToPaymentContentInteractor_Factory implements Factory<ChatMoveToPaymentContentInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatPaymentContentResultInteractor> chatPaymentContentResultInteractorProvider;

  public final Provider<ChatSetupPaymentContentInteractor> chatSetupPaymentContentInteractorProvider;

  public final Provider<PaymentContentCollisionsInteractor> contentCollisionsInteractorProvider;

  public final Provider<RocketChatInteractor> rocketChatInteractorProvider;

  /**
   * Stores the six providers in the same order as the fields, with no null check; a null provider
   * goes unnoticed until get() calls it and throws a NullPointerException.
   */
  public ChatMoveToPaymentContentInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatPaymentContentResultInteractor> chatPaymentContentResultInteractorProvider,
      Provider<ChatSetupPaymentContentInteractor> chatSetupPaymentContentInteractorProvider,
      Provider<PaymentContentCollisionsInteractor> contentCollisionsInteractorProvider,
      Provider<RocketChatInteractor> rocketChatInteractorProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.chatPaymentContentResultInteractorProvider = chatPaymentContentResultInteractorProvider;
    this.chatSetupPaymentContentInteractorProvider = chatSetupPaymentContentInteractorProvider;
    this.contentCollisionsInteractorProvider = contentCollisionsInteractorProvider;
    this.rocketChatInteractorProvider = rocketChatInteractorProvider;
  }

  @Override
  public ChatMoveToPaymentContentInteractor get() {
    // Java evaluates arguments left to right, so the billing repository is requested first and the
    // rocket chat interactor last. If any provider throws, the later providers are not asked and
    // no interactor is made. Arguments are positional, so their order must match the interactor
    // constructor's parameter list.
    return new ChatMoveToPaymentContentInteractor(billingRepositoryProvider.get(), chatContextDataInteractorProvider.get(), chatPaymentContentResultInteractorProvider.get(), chatSetupPaymentContentInteractorProvider.get(), contentCollisionsInteractorProvider.get(), rocketChatInteractorProvider.get());
  }
}
