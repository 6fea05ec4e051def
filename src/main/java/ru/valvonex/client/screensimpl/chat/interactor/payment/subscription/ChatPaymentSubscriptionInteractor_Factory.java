/*
 * Assembles a ChatPaymentSubscriptionInteractor from twelve providers. These are the chat context
 * data interactor, eight payment-route interactors, and then resources, the subscription
 * controller and a time source. The payment routes cover Google Play, the IviAccount route, and
 * new and existing bank card, Sbp and SberPay payments. The constructor only stores the providers.
 * get() resolves all twelve at once and constructs a new interactor each time it is called.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByGooglePlayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByIviAccountInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ChatPaymentSubscriptionInteractor_Factory implements Factory {
  /**
   * Declared raw, like every provider field here, so get() must cast each result back to its type.
   */
  public final Provider chatContextDataInteractorProvider;

  public final Provider paymentByGooglePlayInteractorProvider;

  public final Provider paymentByIviAccountInteractorProvider;

  /**
   * The new-method and existing-method providers come in matching triples of bank card, Sbp and
   * SberPay. get() passes the three new ones before the three existing ones, mirroring the
   * constructor.
   */
  public final Provider paymentByNewBankCardInteractorProvider;

  public final Provider paymentByNewSbpInteractorProvider;

  public final Provider paymentByNewSberPayInteractorProvider;

  public final Provider paymentByExistingBankCardInteractorProvider;

  public final Provider paymentByExistingSbpInteractorProvider;

  public final Provider paymentByExistingSberPayInteractorProvider;

  public final Provider resourcesProvider;

  public final Provider subscriptionControllerProvider;

  /**
   * Named timeProvider although it holds a provider of TimeProvider; its get() yields the
   * TimeProvider instance itself.
   */
  public final Provider timeProvider;

  /**
   * Twelve parameters are stored one-to-one into the fields with no checks. A null provider is
   * only noticed when get() dereferences it and throws a NullPointerException.
   */
  public ChatPaymentSubscriptionInteractor_Factory(
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatPaymentByGooglePlayInteractor> paymentByGooglePlayInteractorProvider,
      Provider<ChatPaymentByIviAccountInteractor> paymentByIviAccountInteractorProvider,
      Provider<ChatPaymentByNewBankCardInteractor> paymentByNewBankCardInteractorProvider,
      Provider<ChatPaymentByNewSbpInteractor> paymentByNewSbpInteractorProvider,
      Provider<ChatPaymentByNewSberPayInteractor> paymentByNewSberPayInteractorProvider,
      Provider<ChatPaymentByExistingBankCardInteractor> paymentByExistingBankCardInteractorProvider,
      Provider<ChatPaymentByExistingSbpInteractor> paymentByExistingSbpInteractorProvider,
      Provider<ChatPaymentByExistingSberPayInteractor> paymentByExistingSberPayInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TimeProvider> timeProvider) {
    // These are plain field stores, and their order has no effect because nothing is read until
    // get().
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.paymentByGooglePlayInteractorProvider = paymentByGooglePlayInteractorProvider;
    this.paymentByIviAccountInteractorProvider = paymentByIviAccountInteractorProvider;
    this.paymentByNewBankCardInteractorProvider = paymentByNewBankCardInteractorProvider;
    this.paymentByNewSbpInteractorProvider = paymentByNewSbpInteractorProvider;
    this.paymentByNewSberPayInteractorProvider = paymentByNewSberPayInteractorProvider;
    this.paymentByExistingBankCardInteractorProvider = paymentByExistingBankCardInteractorProvider;
    this.paymentByExistingSbpInteractorProvider = paymentByExistingSbpInteractorProvider;
    this.paymentByExistingSberPayInteractorProvider = paymentByExistingSberPayInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the interactor constructor's parameter order exactly. Several arguments are
    // interactors of closely related types, so a reorder compiles only if the cast types still
    // line up with the parameters. Each cast throws a ClassCastException if a raw provider
    // delivers an object of another type.
    return new ChatPaymentSubscriptionInteractor((ChatContextDataInteractor) chatContextDataInteractorProvider.get(), (ChatPaymentByGooglePlayInteractor) paymentByGooglePlayInteractorProvider.get(), (ChatPaymentByIviAccountInteractor) paymentByIviAccountInteractorProvider.get(), (ChatPaymentByNewBankCardInteractor) paymentByNewBankCardInteractorProvider.get(), (ChatPaymentByNewSbpInteractor) paymentByNewSbpInteractorProvider.get(), (ChatPaymentByNewSberPayInteractor) paymentByNewSberPayInteractorProvider.get(), (ChatPaymentByExistingBankCardInteractor) paymentByExistingBankCardInteractorProvider.get(), (ChatPaymentByExistingSbpInteractor) paymentByExistingSbpInteractorProvider.get(), (ChatPaymentByExistingSberPayInteractor) paymentByExistingSberPayInteractorProvider.get(), (ResourcesWrapper) resourcesProvider.get(), (SubscriptionController) subscriptionControllerProvider.get(), (TimeProvider) timeProvider.get());
  }
}
