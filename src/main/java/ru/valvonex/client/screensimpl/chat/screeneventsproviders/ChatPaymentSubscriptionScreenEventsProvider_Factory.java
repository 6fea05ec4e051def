/*
 * Builds ChatPaymentSubscriptionScreenEventsProvider objects for Dagger from eighteen stored
 * Provider references. The constructor only stores the providers, so nothing is created until
 * get() runs. get() then takes one value from each provider in field order and passes them by
 * position to the events provider's constructor. The factory keeps no state beyond these final
 * fields and caches nothing, so every get() returns a new events provider. Whether the
 * dependencies inside it are new or shared depends on the individual providers passed in.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.CertificateActivationInteractor;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketUpsaleTrialIziToIviInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * Both metadata annotations are given with no values, so no qualifier or scope is recorded for
 * this binding, and the factory itself stores no created instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatPaymentSubscriptionScreenEventsProvider_Factory implements Factory<ChatPaymentSubscriptionScreenEventsProvider> {
  // Each field is public and final and is assigned once in the constructor. None is checked for
  // null there, so a null provider only shows up as a NullPointerException when get() dereferences
  // it.
  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<ChatEventInteractor> eventInteractorProvider;

  public final Provider<ChatMoveToPaymentSubscriptionInteractor> moveToPaymentSubscriptionInteractorProvider;

  public final Provider<ChatNavigatorInteractor> navigatorInteractorProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  public final Provider<ChatPaymentSubscriptionInteractor> paymentSubscriptionInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketAuthInteractor> rocketAuthInteractorProvider;

  public final Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  // Unlike its neighbours this field has no Provider suffix in its name, but it is still a
  // Provider and is resolved in get() like the others, in thirteenth position.
  public final Provider<TimeProvider> timeProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<CertificateActivationInteractor> certificateActivationInteractorProvider;

  public final Provider<NotificationsController> notificationsControllerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<RocketUpsaleTrialIziToIviInteractor> rocketUpsaleTrialIziToIviInteractorProvider;

  // Parameters arrive in the same order as the fields and as the arguments get() passes on. All
  // eighteen Provider element types differ, so swapping two arguments at a call site fails to
  // compile rather than wiring the wrong dependency.
  public ChatPaymentSubscriptionScreenEventsProvider_Factory(
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<ChatEventInteractor> eventInteractorProvider,
      Provider<ChatMoveToPaymentSubscriptionInteractor> moveToPaymentSubscriptionInteractorProvider,
      Provider<ChatNavigatorInteractor> navigatorInteractorProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatPaymentSubscriptionInteractor> paymentSubscriptionInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketAuthInteractor> rocketAuthInteractorProvider,
      Provider<RocketPaymentSubscriptionInteractor> rocketPaymentSubscriptionInteractorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      Provider<TimeProvider> timeProvider, Provider<UserController> userControllerProvider,
      Provider<CertificateActivationInteractor> certificateActivationInteractorProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<RocketUpsaleTrialIziToIviInteractor> rocketUpsaleTrialIziToIviInteractorProvider) {
    // These are plain field assignments with no side effects, so constructing the factory never
    // creates any dependency.
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.eventInteractorProvider = eventInteractorProvider;
    this.moveToPaymentSubscriptionInteractorProvider = moveToPaymentSubscriptionInteractorProvider;
    this.navigatorInteractorProvider = navigatorInteractorProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.paymentSubscriptionInteractorProvider = paymentSubscriptionInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketAuthInteractorProvider = rocketAuthInteractorProvider;
    this.rocketPaymentSubscriptionInteractorProvider = rocketPaymentSubscriptionInteractorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.timeProvider = timeProvider;
    this.userControllerProvider = userControllerProvider;
    this.certificateActivationInteractorProvider = certificateActivationInteractorProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.rocketUpsaleTrialIziToIviInteractorProvider = rocketUpsaleTrialIziToIviInteractorProvider;
  }

  @Override
  public final ChatPaymentSubscriptionScreenEventsProvider get() {
    // Java evaluates the arguments left to right, so the providers are called in field order,
    // paymentMethodControllerProvider first and rocketUpsaleTrialIziToIviInteractorProvider last.
    // If one provider throws, the ones after it are not called and no events provider is built.
    // Adding or reordering a constructor dependency of ChatPaymentSubscriptionScreenEventsProvider
    // means changing the field, the constructor parameter and this argument list together.
    return new ChatPaymentSubscriptionScreenEventsProvider(paymentMethodControllerProvider.get(), contextDataInteractorProvider.get(), eventInteractorProvider.get(), moveToPaymentSubscriptionInteractorProvider.get(), navigatorInteractorProvider.get(), paymentMethodsInteractorProvider.get(), paymentSubscriptionInteractorProvider.get(), repositoryProvider.get(), rocketAuthInteractorProvider.get(), rocketPaymentSubscriptionInteractorProvider.get(), subscriptionControllerProvider.get(), superVpkControllerProvider.get(), timeProvider.get(), userControllerProvider.get(), certificateActivationInteractorProvider.get(), notificationsControllerProvider.get(), billingRepositoryProvider.get(), rocketUpsaleTrialIziToIviInteractorProvider.get());
  }
}
