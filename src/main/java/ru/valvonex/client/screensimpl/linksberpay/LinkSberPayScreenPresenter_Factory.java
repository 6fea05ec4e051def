/*
 * Builds LinkSberPayScreenPresenter objects for Dagger from nine providers. They cover the rocket
 * interactor, strings, navigation, the billing repository, a payment-account check, a WhoAmI
 * runner, certificate activation, screen results and presenter error handling. The constructor
 * only stores the providers. Each call to get() resolves all nine in one pass and passes them to
 * the presenter in constructor order, so any provider that fails aborts construction of that
 * presenter.
 */
package ru.valvonex.client.screensimpl.linksberpay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.interactors.CertificateActivationInteractor;
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.linksberpay.interactor.LinkSberPayRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinkSberPayScreenPresenter_Factory implements Factory<LinkSberPayScreenPresenter> {
  public final Provider<LinkSberPayRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider;

  // Supplies VersionInfoProvider's nested WhoAmIRunner type rather than a VersionInfoProvider.
  public final Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

  public final Provider<CertificateActivationInteractor> certificateActivationInteractorProvider;

  // Although its name lacks the Provider-style suffix used by the other fields, this is a Provider
  // of ScreenResultProvider, and get() must resolve it to obtain the instance.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // Parameters arrive in the same order that get() later passes the resolved values to the
  // presenter; the body only assigns them.
  public LinkSberPayScreenPresenter_Factory(
      Provider<LinkSberPayRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CheckPsAccountAddedInteractorV2> checkPsAccountAddedInteractorProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider,
      Provider<CertificateActivationInteractor> certificateActivationInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.checkPsAccountAddedInteractorProvider = checkPsAccountAddedInteractorProvider;
    this.whoAmIProvider = whoAmIProvider;
    this.certificateActivationInteractorProvider = certificateActivationInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public LinkSberPayScreenPresenter get() {
    // Each call creates a separate presenter. Whether the dependencies it receives are shared with
    // other presenters depends on how each provider is bound, not on this factory.
    return new LinkSberPayScreenPresenter(rocketInteractorProvider.get(), stringsProvider.get(), navigatorProvider.get(), billingRepositoryProvider.get(), checkPsAccountAddedInteractorProvider.get(), whoAmIProvider.get(), certificateActivationInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
