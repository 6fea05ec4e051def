/*
 * Supplies CardBillingPresenterImpl to the Dagger graph. It holds seventeen providers, one for
 * each constructor argument. On each get() call it reads every provider in field order and passes
 * the values to the constructor, which produces a new presenter. Besides services such as
 * navigation, strings, billing use cases and repositories, it takes IContent, CollectionInfo,
 * PurchaseOption and PaymentOption values, so any graph that uses this factory must be able to
 * bind those per-purchase objects.
 */
package ru.valvonex.client.tv.presentation.presenter.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.billing.card.TemplateWebViewWrapper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.CheckCreditStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.PurchaseUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardBillingPresenterImpl_Factory implements Factory<CardBillingPresenterImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  /**
   * Despite its name, this provider yields a VersionInfoProvider.Runner, the same type the use
   * case factories keep in a field named mRunnerProvider.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<TemplateWebViewWrapper> mTemplateWebViewWrapperProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<CheckCreditStatusUseCase> mCheckCreditStatusUseCaseProvider;

  public final Provider<PurchaseUseCase> mPurchaseUseCaseProvider;

  public final Provider<ProductOptionsUseCase> mProductOptionsUseCaseProvider;

  /**
   * This provider and the next three supply data about what is being bought rather than services.
   * They are read again on every get() call, so each presenter sees whatever they return at
   * creation time.
   */
  public final Provider<IContent> mContentProvider;

  public final Provider<CollectionInfo> mCollectionInfoProvider;

  public final Provider<PurchaseOption> mPurchaseOptionProvider;

  public final Provider<PaymentOption> mPaymentOptionProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<TimeProvider> mTimeProvider;

  /**
   * The constructor only stores references. No provider is called until get(), so creating the
   * factory does not build any dependency. Parameter order has to stay aligned with the argument
   * order in get(), because each field is passed into a fixed constructor position.
   */
  public CardBillingPresenterImpl_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<TemplateWebViewWrapper> mTemplateWebViewWrapperProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<Rocket> rocketProvider,
      Provider<CheckCreditStatusUseCase> mCheckCreditStatusUseCaseProvider,
      Provider<PurchaseUseCase> mPurchaseUseCaseProvider,
      Provider<ProductOptionsUseCase> mProductOptionsUseCaseProvider,
      Provider<IContent> mContentProvider,
      Provider<CollectionInfo> mCollectionInfoProvider,
      Provider<PurchaseOption> mPurchaseOptionProvider,
      Provider<PaymentOption> mPaymentOptionProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<TimeProvider> mTimeProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mStringsProvider = mStringsProvider;
    this.mTemplateWebViewWrapperProvider = mTemplateWebViewWrapperProvider;
    this.mResultProvider = mResultProvider;
    this.rocketProvider = rocketProvider;
    this.mCheckCreditStatusUseCaseProvider = mCheckCreditStatusUseCaseProvider;
    this.mPurchaseUseCaseProvider = mPurchaseUseCaseProvider;
    this.mProductOptionsUseCaseProvider = mProductOptionsUseCaseProvider;
    this.mContentProvider = mContentProvider;
    this.mCollectionInfoProvider = mCollectionInfoProvider;
    this.mPurchaseOptionProvider = mPurchaseOptionProvider;
    this.mPaymentOptionProvider = mPaymentOptionProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mTimeProvider = mTimeProvider;
  }

  @Override
  public final CardBillingPresenterImpl get() {
    // Java evaluates these arguments left to right, so the providers are called in field order,
    // starting with the navigator and ending with the time provider. If any one throws, the later
    // providers are not called and no presenter is constructed.
    return new CardBillingPresenterImpl(
        mNavigatorProvider.get(),
        mVersionInfoProvider.get(),
        mStringsProvider.get(),
        mTemplateWebViewWrapperProvider.get(),
        mResultProvider.get(),
        rocketProvider.get(),
        mCheckCreditStatusUseCaseProvider.get(),
        mPurchaseUseCaseProvider.get(),
        mProductOptionsUseCaseProvider.get(),
        mContentProvider.get(),
        mCollectionInfoProvider.get(),
        mPurchaseOptionProvider.get(),
        mPaymentOptionProvider.get(),
        mSubscriptionControllerProvider.get(),
        mBillingRepositoryProvider.get(),
        mResourcesProvider.get(),
        mTimeProvider.get());
  }
}
