/*
 * Builds ChoosePaymentPresenterImpl objects for Dagger the same way: eleven stored Provider
 * handles, each asked once per get() call, feed a new presenter. This presenter takes a
 * UserController and a plain product identifier. It takes no web view, context, credit-status or
 * purchase use case, and no purchase or payment option model. Each get() call creates a fresh
 * presenter, with no caching in this class.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class ChoosePaymentPresenterImpl_Factory implements Factory<ChoosePaymentPresenterImpl> {
  private final Provider<StringResourceWrapper> stringsProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<Purchaser> purchaserProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<ProductOptionsUseCase> productOptionsUseCaseProvider;

  private final Provider<GetSubscriptionInfoUseCase> getSubscriptionInfoUseCaseProvider;

  private final Provider<IContent> iContentProvider;

  private final Provider<CollectionInfo> collectionInfoProvider;

  /**
   * This is the only dependency typed as a plain JDK String. The identifier reaches the presenter
   * solely through this binding, with no dedicated type carrying it.
   */
  private final Provider<String> productIdentifierProvider;

  /**
   * Only stores the handles; no value is requested until get() runs. Null handles are not rejected
   * and would surface as a NullPointerException there.
   */
  public ChoosePaymentPresenterImpl_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<Purchaser> purchaserProvider, Provider<Rocket> rocketProvider,
      Provider<ProductOptionsUseCase> productOptionsUseCaseProvider,
      Provider<GetSubscriptionInfoUseCase> getSubscriptionInfoUseCaseProvider,
      Provider<IContent> iContentProvider, Provider<CollectionInfo> collectionInfoProvider,
      Provider<String> productIdentifierProvider) {
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.purchaserProvider = purchaserProvider;
    this.rocketProvider = rocketProvider;
    this.productOptionsUseCaseProvider = productOptionsUseCaseProvider;
    this.getSubscriptionInfoUseCaseProvider = getSubscriptionInfoUseCaseProvider;
    this.iContentProvider = iContentProvider;
    this.collectionInfoProvider = collectionInfoProvider;
    this.productIdentifierProvider = productIdentifierProvider;
  }

  @Override
  public ChoosePaymentPresenterImpl get() {
    // Arguments are evaluated left to right, so the providers are called in constructor order. An
    // exception from any of them aborts construction. Because each parameter type is distinct, a
    // reordered list fails to compile instead of miswiring.
    return new ChoosePaymentPresenterImpl(stringsProvider.get(), userControllerProvider.get(), navigatorProvider.get(), runnerProvider.get(), purchaserProvider.get(), rocketProvider.get(), productOptionsUseCaseProvider.get(), getSubscriptionInfoUseCaseProvider.get(), iContentProvider.get(), collectionInfoProvider.get(), productIdentifierProvider.get());  }
}
