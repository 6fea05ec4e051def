/*
 * Builds ChatPaymentContentResultInteractor objects for Dagger from six providers: chat context
 * data, the chat navigator interactor, payment methods, the chat state machine repository,
 * resources and a rocket payment content interactor. The constructor keeps the providers
 * unresolved. Each get() call resolves all six and hands them by position to a new interactor. Two
 * of the dependencies are other chat interactors, so building one of these may also build those,
 * depending on how their providers are bound.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatPaymentContentResultInteractor_Factory implements Factory<ChatPaymentContentResultInteractor> {
  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  /**
   * Despite the field name, this yields ChatNavigatorInteractor, not a plain Navigator.
   */
  public final Provider<ChatNavigatorInteractor> navigatorInteractorProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  /**
   * Here the field names drop the m prefix used by the sibling factories, but each one still holds
   * a provider, not a value.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  public ChatPaymentContentResultInteractor_Factory(
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatNavigatorInteractor> navigatorInteractorProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider) {
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.navigatorInteractorProvider = navigatorInteractorProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
  }

  @Override
  public ChatPaymentContentResultInteractor get() {
    // Arguments are resolved left to right in field order: context data, navigator interactor,
    // payment methods, repository, resources, rocket payment content interactor. A failure in one
    // provider stops the remaining ones, and no interactor is returned.
    return new ChatPaymentContentResultInteractor(chatContextDataInteractorProvider.get(), navigatorInteractorProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), resourcesProvider.get(), rocketPaymentContentInteractorProvider.get());
  }
}
