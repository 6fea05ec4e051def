/*
 * Builds LinkBankCardScreenPresenter objects from ten Providers: strings, the rocket interactor,
 * billing repository, navigator, intent starter, the account-added and certificate activation
 * interactors, a WhoAmIRunner, the screen result provider and the error handler. The constructor
 * only stores the Providers. Each get() call pulls one value from every Provider and passes them
 * to the presenter in constructor order, so every call gives a fresh presenter.
 */
package ru.valvonex.client.screensimpl.screenlinkbankcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.interactors.CertificateActivationInteractor;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenlinkbankcard.interactor.LinkBankCardRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LinkBankCardScreenPresenter_Factory implements
    Factory {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<LinkBankCardRocketInteractor> rocketInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  /**
   * Typed to the V2 interactor, which the presenter receives as its sixth argument.
   */
  public final Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider;

  public final Provider<CertificateActivationInteractor> certificateActivationInteractorProvider;

  /**
   * Holds the nested VersionInfoProvider.WhoAmIRunner type, passed eighth to the presenter.
   */
  public final Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public LinkBankCardScreenPresenter_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<LinkBankCardRocketInteractor> rocketInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<IntentStarter> intentStarterProvider,
      Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider,
      Provider<CertificateActivationInteractor> certificateActivationInteractorProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // Assignments only. Null Providers are accepted here and fail later, when get() dereferences
    // them.
    this.stringsProvider = stringsProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.checkPsAccountAddedInteractorProvider = checkPsAccountAddedInteractorProvider;
    this.certificateActivationInteractorProvider = certificateActivationInteractorProvider;
    this.whoAmIProvider = whoAmIProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the ten Providers are queried in this order. If
    // any of them throws, the remaining ones are skipped and no presenter results. Whether two
    // presenters share a repository or interactor depends on each Provider's binding, not on this
    // factory.
    return new LinkBankCardScreenPresenter(stringsProvider.get(), rocketInteractorProvider.get(),
        billingRepositoryProvider.get(), navigatorProvider.get(), intentStarterProvider.get(),
        checkPsAccountAddedInteractorProvider.get(), certificateActivationInteractorProvider.get(), whoAmIProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
