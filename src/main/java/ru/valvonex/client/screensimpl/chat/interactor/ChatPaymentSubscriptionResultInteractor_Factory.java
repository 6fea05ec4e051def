/*
 * Builds ChatPaymentSubscriptionResultInteractor for Dagger from seventeen providers. The
 * constructor only stores each provider, and nothing is resolved until get() is called. get() then
 * asks every provider for its value, left to right, and passes the seventeen values by position to
 * the interactor's constructor. The factory keeps no instance of its own, so each get() call runs
 * new once. Whether the dependencies themselves are shared depends on the providers passed in.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.FraudTrialInteractor;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Implements Factory so the component can request the interactor through the same get() contract
 * as any other binding. The class holds no mutable state, since all seventeen fields are final and
 * set once in the constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatPaymentSubscriptionResultInteractor_Factory implements Factory<ChatPaymentSubscriptionResultInteractor> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatEventInteractor> chatEventInteractorProvider;

  // Has the same type as chatContextDataInteractorProvider, so the compiler cannot catch the two
  // being swapped in the constructor or in get(). The fourth argument of the interactor receives
  // this provider's value, and the second argument receives the other one's.
  public final Provider<ChatContextDataInteractor> chatNavigationContextDataInteractorProvider;

  public final Provider<FraudTrialInteractor> fraudTrialInteractorProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  public final Provider<ChatNavigatorInteractor> navigatorInteractorProvider;

  public final Provider<NotificationsController> notificationsControllerProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<ChatUpsaleTrialIziToIviInteractor> upsaleTrialIziToIviInteractorProvider;

  // Parameter order here is the same order get() uses, so the two lists can be compared line by
  // line when a dependency is added or removed.
  public ChatPaymentSubscriptionResultInteractor_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatEventInteractor> chatEventInteractorProvider,
      Provider<ChatContextDataInteractor> chatNavigationContextDataInteractorProvider,
      Provider<FraudTrialInteractor> fraudTrialInteractorProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<ChatNavigatorInteractor> navigatorInteractorProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<ChatUpsaleTrialIziToIviInteractor> upsaleTrialIziToIviInteractorProvider) {
    // No null checks are made here. A null provider is accepted and only fails with
    // NullPointerException when get() dereferences it.
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.chatEventInteractorProvider = chatEventInteractorProvider;
    this.chatNavigationContextDataInteractorProvider = chatNavigationContextDataInteractorProvider;
    this.fraudTrialInteractorProvider = fraudTrialInteractorProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.navigatorInteractorProvider = navigatorInteractorProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.rocketPaymentSubscriptionInteractorProvider = rocketPaymentSubscriptionInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.stringsProvider = stringsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.upsaleTrialIziToIviInteractorProvider = upsaleTrialIziToIviInteractorProvider;
  }

  @Override
  public ChatPaymentSubscriptionResultInteractor get() {
    // Arguments are evaluated left to right, so billingRepositoryProvider is asked first and
    // upsaleTrialIziToIviInteractorProvider last. If, say, the fifth provider
    // (fraudTrialInteractorProvider) throws, the first four values have already been obtained, the
    // remaining twelve providers are never called and no interactor is created. This order must
    // match the interactor's constructor parameter by parameter, because the values are passed by
    // position, not by name.
    return new ChatPaymentSubscriptionResultInteractor(billingRepositoryProvider.get(), chatContextDataInteractorProvider.get(), chatEventInteractorProvider.get(), chatNavigationContextDataInteractorProvider.get(), fraudTrialInteractorProvider.get(), landingRepositoryProvider.get(), navigatorInteractorProvider.get(), notificationsControllerProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), resourcesProvider.get(), rocketPaymentSubscriptionInteractorProvider.get(), screenResultProvider.get(), stringsProvider.get(), subscriptionControllerProvider.get(), abTestsManagerProvider.get(), upsaleTrialIziToIviInteractorProvider.get());
  }
}
