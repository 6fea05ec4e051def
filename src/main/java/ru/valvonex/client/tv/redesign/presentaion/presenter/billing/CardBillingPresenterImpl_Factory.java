/*
 * Builds CardBillingPresenterImpl objects for Dagger. The constructor stores sixteen Provider
 * handles, and each get() call asks every handle for one value and passes all sixteen results to a
 * new presenter. Services such as navigation, purchasing, strings, a web view wrapper and the
 * billing use cases take the same path as the content, collection, purchase option and payment
 * option models the presenter works on. Nothing is cached here, so each get() yields a separate
 * presenter instance.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.WebViewWrapper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.tv.domain.usecase.billing.CheckCreditStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.PurchaseUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Dagger's Factory extends javax.inject.Provider, so this class can be passed anywhere a Provider
 * of the presenter is expected.
 */
public final class CardBillingPresenterImpl_Factory implements Factory<CardBillingPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<Purchaser> purchaserProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  private final Provider<WebViewWrapper> webViewWrapperProvider;

  private final Provider<ScreenResultProvider> resultProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<CheckCreditStatusUseCase> checkCreditStatusUseCaseProvider;

  private final Provider<PurchaseUseCase> purchaseUseCaseProvider;

  private final Provider<ProductOptionsUseCase> productOptionsUseCaseProvider;

  private final Provider<GetSubscriptionInfoUseCase> subscriptionInfoUseCaseProvider;

  /**
   * The content and the purchase and payment option models arrive through Providers like the
   * services, so the presenter receives whatever each binding yields when get() runs, not when
   * this factory is built.
   */
  private final Provider<IContent> iContentProvider;

  private final Provider<CollectionInfo> collectionInfoProvider;

  private final Provider<PurchaseOption> purchaseOptionProvider;

  private final Provider<PaymentOption> paymentOptionProvider;

  /**
   * Only stores the handles and asks none of them for a value, so building the factory does no
   * work. Null handles are not checked and would fail only later, as a NullPointerException inside
   * get().
   */
  public CardBillingPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<Purchaser> purchaserProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<WebViewWrapper> webViewWrapperProvider,
      Provider<ScreenResultProvider> resultProvider, Provider<Context> contextProvider,
      Provider<Rocket> rocketProvider,
      Provider<CheckCreditStatusUseCase> checkCreditStatusUseCaseProvider,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<ProductOptionsUseCase> productOptionsUseCaseProvider,
      Provider<GetSubscriptionInfoUseCase> subscriptionInfoUseCaseProvider,
      Provider<IContent> iContentProvider, Provider<CollectionInfo> collectionInfoProvider,
      Provider<PurchaseOption> purchaseOptionProvider,
      Provider<PaymentOption> paymentOptionProvider) {
    this.navigatorProvider = navigatorProvider;
    this.versionProvider = versionProvider;
    this.purchaserProvider = purchaserProvider;
    this.stringsProvider = stringsProvider;
    this.webViewWrapperProvider = webViewWrapperProvider;
    this.resultProvider = resultProvider;
    this.contextProvider = contextProvider;
    this.rocketProvider = rocketProvider;
    this.checkCreditStatusUseCaseProvider = checkCreditStatusUseCaseProvider;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    this.productOptionsUseCaseProvider = productOptionsUseCaseProvider;
    this.subscriptionInfoUseCaseProvider = subscriptionInfoUseCaseProvider;
    this.iContentProvider = iContentProvider;
    this.collectionInfoProvider = collectionInfoProvider;
    this.purchaseOptionProvider = purchaseOptionProvider;
    this.paymentOptionProvider = paymentOptionProvider;
  }

  @Override
  public CardBillingPresenterImpl get() {
    // Providers are queried left to right, in constructor-argument order. If any get() throws, no
    // presenter is built and the exception propagates. Every parameter type differs, so a
    // misordered argument list fails to compile. A new presenter dependency needs a field, a
    // constructor parameter and an argument here.
    return new CardBillingPresenterImpl(navigatorProvider.get(), versionProvider.get(), purchaserProvider.get(), stringsProvider.get(), webViewWrapperProvider.get(), resultProvider.get(), contextProvider.get(), rocketProvider.get(), checkCreditStatusUseCaseProvider.get(), purchaseUseCaseProvider.get(), productOptionsUseCaseProvider.get(), subscriptionInfoUseCaseProvider.get(), iContentProvider.get(), collectionInfoProvider.get(), purchaseOptionProvider.get(), paymentOptionProvider.get());  }
}
