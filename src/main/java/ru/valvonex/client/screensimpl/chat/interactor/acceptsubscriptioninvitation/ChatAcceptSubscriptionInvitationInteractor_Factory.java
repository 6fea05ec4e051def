/*
 * Supplies ChatAcceptSubscriptionInvitationInteractor to Dagger from fourteen providers. They
 * cover A/B tests, billing and payment methods, bank card templates, navigation, intent starting,
 * string resources and version info. The constructor records them, and each get() resolves all
 * fourteen in declaration order and constructs one new interactor, holding no instance between
 * calls. The same interactor type is consumed by
 * ChatMoveToAcceptSubscriptionInvitationInteractor_Factory, which receives it through a provider.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.billing.interactors.BankCardTemplateProvider;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor;
import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.pivi.GodFatherPiviRequester;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatAcceptSubscriptionInvitationInteractor_Factory implements Factory<ChatAcceptSubscriptionInvitationInteractor> {
  public final Provider<AbTestsManager> abTestsManagerProvider;

  /**
   * Holds a Provider of a BankCardTemplateProvider, so get() below returns the template provider
   * object itself, not a template.
   */
  public final Provider<BankCardTemplateProvider> bankCardTemplateProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<CheckPsAccountAddedInteractor> checkPsAccountAddedInteractorProvider;

  public final Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * PaymentMethodController and PaymentMethodsInteractor come from different packages, bankapps
   * and interactors. They are supplied separately, in the ninth and tenth argument slots.
   */
  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  /**
   * Supplies the Rocket variant of the accept-invitation interactor, which is passed twelfth.
   */
  public final Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  /**
   * All fourteen parameters have distinct types, so a caller passing them out of order fails to
   * compile. Their order must still match the target constructor, which get() follows.
   */
  public ChatAcceptSubscriptionInvitationInteractor_Factory(
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<BankCardTemplateProvider> bankCardTemplateProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<CheckPsAccountAddedInteractor> checkPsAccountAddedInteractorProvider,
      Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    // These are plain assignments with no validation. A null provider is kept and only throws
    // NullPointerException when get() dereferences it.
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.bankCardTemplateProvider = bankCardTemplateProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.checkPsAccountAddedInteractorProvider = checkPsAccountAddedInteractorProvider;
    this.godFatherPiviRequesterProvider = godFatherPiviRequesterProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.navigatorProvider = navigatorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public ChatAcceptSubscriptionInvitationInteractor get() {
    // The fourteen get() calls run left to right. Any one that throws aborts the build after the
    // earlier ones have already produced values, and every call to this method repeats all
    // fourteen lookups.
    return new ChatAcceptSubscriptionInvitationInteractor(abTestsManagerProvider.get(), bankCardTemplateProvider.get(), billingRepositoryProvider.get(), chatContextDataInteractorProvider.get(), checkPsAccountAddedInteractorProvider.get(), godFatherPiviRequesterProvider.get(), intentStarterProvider.get(), navigatorProvider.get(), paymentMethodControllerProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), versionInfoProvider.get());
  }
}
