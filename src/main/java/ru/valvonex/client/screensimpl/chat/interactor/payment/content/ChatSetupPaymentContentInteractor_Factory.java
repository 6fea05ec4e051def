/*
 * Builds ChatSetupPaymentContentInteractor instances for Dagger's Factory contract from fourteen
 * injected providers. Construction only records the providers. get() resolves each of them once,
 * in declaration order, and hands the results directly to the interactor's constructor. Unlike the
 * factory for ChatPaymentContentInteractor above, this one supplies only the three New payment
 * interactors and none of the Existing ones.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.tools.StringResourceWrapper;

@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatSetupPaymentContentInteractor_Factory implements Factory<ChatSetupPaymentContentInteractor> {
  /**
   * Providers stay unresolved until get(), so building this factory touches none of the
   * repositories, controllers or managers.
   */
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<ChatPaymentByNewBankCardInteractor> chatPaymentByNewBankCardInteractorProvider;

  public final Provider<ChatPaymentByNewSberPayInteractor> chatPaymentByNewSberPayInteractorProvider;

  public final Provider<ChatPaymentByNewSbpInteractor> chatPaymentByNewSbpInteractorProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  /**
   * repositoryProvider supplies the ChatStateMachineRepository; its generic name is the only hint
   * of which repository it is, so rely on the type.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketChatInteractor> rocketChatInteractorProvider;

  public final Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Despite its name, this field is a provider of VersionInfoProvider.Runner, not a
   * VersionInfoProvider itself; get() passes the resolved Runner on.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  /**
   * Saves all fourteen providers without validation, so a null one fails with a
   * NullPointerException only when get() calls it.
   */
  public ChatSetupPaymentContentInteractor_Factory(
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<ChatPaymentByNewBankCardInteractor> chatPaymentByNewBankCardInteractorProvider,
      Provider<ChatPaymentByNewSberPayInteractor> chatPaymentByNewSberPayInteractorProvider,
      Provider<ChatPaymentByNewSbpInteractor> chatPaymentByNewSbpInteractorProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketChatInteractor> rocketChatInteractorProvider,
      Provider<RocketPaymentContentInteractor> rocketPaymentContentInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    // Each parameter is copied into its same-named field, and nothing is resolved or checked
    // during construction.
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.chatPaymentByNewBankCardInteractorProvider = chatPaymentByNewBankCardInteractorProvider;
    this.chatPaymentByNewSberPayInteractorProvider = chatPaymentByNewSberPayInteractorProvider;
    this.chatPaymentByNewSbpInteractorProvider = chatPaymentByNewSbpInteractorProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketChatInteractorProvider = rocketChatInteractorProvider;
    this.rocketPaymentContentInteractorProvider = rocketPaymentContentInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  /**
   * Each call re-resolves every provider and constructs a fresh ChatSetupPaymentContentInteractor,
   * so whether dependencies are shared depends entirely on the bindings behind the providers.
   */
  @Override
  public ChatSetupPaymentContentInteractor get() {
    // Argument order mirrors the interactor's constructor. AbTestsManager comes first, then the
    // controller, billing, chat context, the three New payment interactors, the content and
    // payment-method sources, the state repository, the two Rocket interactors, strings and
    // finally the version Runner. Adding a dependency means updating the field, the constructor
    // parameter and this call together.
    return new ChatSetupPaymentContentInteractor(abTestsManagerProvider.get(), paymentMethodControllerProvider.get(), billingRepositoryProvider.get(), chatContextDataInteractorProvider.get(), chatPaymentByNewBankCardInteractorProvider.get(), chatPaymentByNewSberPayInteractorProvider.get(), chatPaymentByNewSbpInteractorProvider.get(), contentRepositoryProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), rocketChatInteractorProvider.get(), rocketPaymentContentInteractorProvider.get(), stringsProvider.get(), versionInfoProvider.get());
  }
}
