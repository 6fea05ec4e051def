/*
 * Builds ChatPaymentResultInteractor objects for Dagger from thirteen injected providers, one per
 * dependency. The constructor only stores the providers, and nothing is resolved until get() runs.
 * get() then calls each provider once and passes the results, in a fixed order, to the
 * interactor's constructor. The factory keeps no mutable state beyond its final provider fields,
 * so it can be reused and get() called repeatedly.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.FraudTrialInteractor;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.billing.interactors.AmountExceedActionsInteractor;
import ru.valvonex.client.SberPayController;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The empty QualifierMetadata and ScopeMetadata annotations record that this binding has neither a
 * qualifier nor a scope, so nothing here caches the interactor between calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatPaymentResultInteractor_Factory implements Factory<ChatPaymentResultInteractor> {
  public final Provider<AmountExceedActionsInteractor> amountExceedActionsInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatPaymentContentResultInteractor> chatPaymentContentResultInteractorProvider;

  public final Provider<ChatPaymentSubscriptionResultInteractor> chatPaymentSubscriptionResultInteractorProvider;

  public final Provider<FraudTrialInteractor> fraudTrialInteractorProvider;

  /**
   * Supplies the ChatStateMachineRepository. The field name drops the type's prefix, but the value
   * is passed in the seventh argument slot, right after the fraud-trial dependency.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  public final Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

  public final Provider<SberPayController> sberPayControllerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * Takes providers instead of ready instances so that resolution waits until get(). Arguments are
   * stored without null checks, so a null provider only fails with a NullPointerException when
   * get() dereferences it.
   */
  public ChatPaymentResultInteractor_Factory(
      Provider<AmountExceedActionsInteractor> amountExceedActionsInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatPaymentContentResultInteractor> chatPaymentContentResultInteractorProvider,
      Provider<ChatPaymentSubscriptionResultInteractor> chatPaymentSubscriptionResultInteractorProvider,
      Provider<FraudTrialInteractor> fraudTrialInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider,
      Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider,
      Provider<SberPayController> sberPayControllerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    // Each assignment copies a parameter into the field of the same name, and the final fields fix
    // the factory's contents once construction ends.
    this.amountExceedActionsInteractorProvider = amountExceedActionsInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.chatPaymentContentResultInteractorProvider = chatPaymentContentResultInteractorProvider;
    this.chatPaymentSubscriptionResultInteractorProvider = chatPaymentSubscriptionResultInteractorProvider;
    this.fraudTrialInteractorProvider = fraudTrialInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
    this.rocketPaymentSubscriptionInteractorProvider = rocketPaymentSubscriptionInteractorProvider;
    this.sberPayControllerProvider = sberPayControllerProvider;
    this.stringsProvider = stringsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  /**
   * Every call resolves all thirteen providers and constructs a new interactor, so two calls give
   * distinct interactor objects even when some providers hand back shared dependencies.
   */
  @Override
  public final ChatPaymentResultInteractor get() {
    // Java evaluates these provider calls left to right in the constructor's parameter order. If
    // one of them throws, the later providers are never resolved and no interactor is created.
    return new ChatPaymentResultInteractor(amountExceedActionsInteractorProvider.get(), billingRepositoryProvider.get(), chatContextDataInteractorProvider.get(), chatPaymentContentResultInteractorProvider.get(), chatPaymentSubscriptionResultInteractorProvider.get(), fraudTrialInteractorProvider.get(), repositoryProvider.get(), resourcesProvider.get(), rocketPaymentContentInteractorProvider.get(), rocketPaymentSubscriptionInteractorProvider.get(), sberPayControllerProvider.get(), stringsProvider.get(), subscriptionControllerProvider.get());
  }
}
