/*
 * Builds a ChatAcceptSubscriptionInvitationUniversalInteractor on demand from eleven providers,
 * following Dagger's Factory contract. The constructor only stores the providers, and nothing is
 * resolved until get(). Then get() takes one value from each provider and passes them to the
 * interactor's constructor. One of those values comes from linkInteractorProvider and is the link
 * interactor built by a sibling factory in this package. When that provider is backed by that
 * factory, building this interactor also builds the link interactor and its three payment-method
 * link interactors.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.interactors.PaymentMethodsInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.SharingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Holds no state beyond its final provider fields, so one factory instance can serve any number of
 * get() calls. The scope and qualifier metadata annotations carry no values here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatAcceptSubscriptionInvitationUniversalInteractor_Factory implements Factory<ChatAcceptSubscriptionInvitationUniversalInteractor> {
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  // This is the only dependency whose type sits in this package. The link factory below assembles
  // it from three payment-method link interactors.
  public final Provider<ChatAcceptSubscriptionInvitationUniversalLinkInteractor> linkInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider;

  public final Provider<SharingRepository> sharingRepositoryProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  // Keeps each provider as given, with no null check and no call into it. A null or failing
  // provider therefore only shows up later, inside get().
  public ChatAcceptSubscriptionInvitationUniversalInteractor_Factory(
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<ChatAcceptSubscriptionInvitationUniversalLinkInteractor> linkInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider,
      Provider<SharingRepository> sharingRepositoryProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.linkInteractorProvider = linkInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.sharingRepositoryProvider = sharingRepositoryProvider;
    this.stringsProvider = stringsProvider;
  }

  // Each call returns a new interactor because of the new expression. Whether its dependencies are
  // shared between calls depends on what each provider returns, not on this factory. Java
  // evaluates the eleven get() arguments left to right, so if abTestsManagerProvider throws, none
  // of the other ten providers are asked and no interactor is built.
  @Override
  public ChatAcceptSubscriptionInvitationUniversalInteractor get() {
    return new ChatAcceptSubscriptionInvitationUniversalInteractor(abTestsManagerProvider.get(), billingRepositoryProvider.get(), contextDataInteractorProvider.get(), landingRepositoryProvider.get(), linkInteractorProvider.get(), navigatorProvider.get(), paymentMethodsInteractorProvider.get(), repositoryProvider.get(), rocketInteractorProvider.get(), sharingRepositoryProvider.get(), stringsProvider.get());
  }
}
