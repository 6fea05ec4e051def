/*
 * Dagger factory for the accept-subscription-invitation result presenter. It holds one provider
 * per presenter constructor dependency, each assigned once in its constructor. On every get() it
 * resolves all eight providers and passes the results to a new presenter. The factory caches
 * nothing itself, so whether a dependency is shared between presenters depends only on what each
 * provider returns.
 */
package ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultNavigationInteractor;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultRocketInteractor;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcceptSubscriptionInvitationResultScreenPresenter_Factory implements Factory<AcceptSubscriptionInvitationResultScreenPresenter> {
  /**
   * Provider for the rocket interactor, which is the presenter's first constructor argument.
   */
  public final Provider<AcceptSubscriptionInvitationResultRocketInteractor> rocketInteractorProvider;

  public final Provider<AcceptSubscriptionInvitationResultNavigationInteractor> navigationInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * Provider for the ScreenResultProvider; it is itself a provider of that type, hence the shorter
   * field name.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * The providers are only stored here and none is resolved until get(), so building the factory
   * creates no dependencies.
   */
  public AcceptSubscriptionInvitationResultScreenPresenter_Factory(
      Provider<AcceptSubscriptionInvitationResultRocketInteractor> rocketInteractorProvider,
      Provider<AcceptSubscriptionInvitationResultNavigationInteractor> navigationInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AcceptSubscriptionInvitationResultScreenPresenter get() {
    // The provider get() calls run left to right in the presenter constructor's parameter order:
    // rocket interactor, navigation interactor, strings, billing repository, user controller,
    // screen result provider, error handler, navigator. Any side effects of resolving a dependency
    // happen in that order, and each call yields a distinct presenter.
    return new AcceptSubscriptionInvitationResultScreenPresenter(
        rocketInteractorProvider.get(), navigationInteractorProvider.get(), stringsProvider.get(), billingRepositoryProvider.get(), userControllerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
