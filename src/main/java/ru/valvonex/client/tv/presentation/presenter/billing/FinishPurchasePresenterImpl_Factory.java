/*
 * Produces FinishPurchasePresenterImpl instances from fifteen stored providers. The constructor or
 * create records them, and each get() pulls one value from every provider in declaration order and
 * passes them all to the presenter constructor. Besides services such as Navigator and
 * SubscriptionController, several providers carry values tied to a single purchase: the purchase
 * and payment options, the purchase object, the content, two Boolean flags, an Integer and a
 * String. Because the factory caches nothing, each get() reads these values again and builds a new
 * presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * With no scope or qualifier values recorded here, every get() yields a separate presenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FinishPurchasePresenterImpl_Factory implements Factory<FinishPurchasePresenterImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<GetVideoForPlayUseCase> mGetVideoForPlayUseCaseProvider;

  /**
   * The following providers supply data objects rather than services, and each is resolved once
   * per get() like the others.
   */
  public final Provider<PurchaseOption> mPurchaseOptionProvider;

  public final Provider<PaymentOption> mPaymentOptionProvider;

  public final Provider<IviPurchase> mIviPurchaseProvider;

  public final Provider<IContent> mContentProvider;

  public final Provider<CollectionInfo> mCollectionInfoProvider;

  /**
   * mWasSubscriptionProvider and mWasPurchasedProvider have the same type, Provider<Boolean>.
   * Swapping them in the constructor, get() or create would still compile, but it would pass each
   * flag into the other's constructor position.
   */
  public final Provider<Boolean> mWasSubscriptionProvider;

  public final Provider<Boolean> mWasPurchasedProvider;

  /**
   * The Integer and String values from these two providers are passed to the presenter unchanged,
   * as boxed and string objects.
   */
  public final Provider<Integer> mErrorCodeProvider;

  public final Provider<String> mErrorMessageProvider;

  /**
   * Stores the fifteen providers without calling them; the order of these parameters is the order
   * that get() and create rely on.
   */
  public FinishPurchasePresenterImpl_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider, Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<GetVideoForPlayUseCase> mGetVideoForPlayUseCaseProvider,
      Provider<PurchaseOption> mPurchaseOptionProvider,
      Provider<PaymentOption> mPaymentOptionProvider, Provider<IviPurchase> mIviPurchaseProvider,
      Provider<IContent> mContentProvider, Provider<CollectionInfo> mCollectionInfoProvider,
      Provider<Boolean> mWasSubscriptionProvider, Provider<Boolean> mWasPurchasedProvider,
      Provider<Integer> mErrorCodeProvider, Provider<String> mErrorMessageProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mStringsProvider = mStringsProvider;
    this.rocketProvider = rocketProvider;
    this.mResultProvider = mResultProvider;
    this.mGetVideoForPlayUseCaseProvider = mGetVideoForPlayUseCaseProvider;
    this.mPurchaseOptionProvider = mPurchaseOptionProvider;
    this.mPaymentOptionProvider = mPaymentOptionProvider;
    this.mIviPurchaseProvider = mIviPurchaseProvider;
    this.mContentProvider = mContentProvider;
    this.mCollectionInfoProvider = mCollectionInfoProvider;
    this.mWasSubscriptionProvider = mWasSubscriptionProvider;
    this.mWasPurchasedProvider = mWasPurchasedProvider;
    this.mErrorCodeProvider = mErrorCodeProvider;
    this.mErrorMessageProvider = mErrorMessageProvider;
  }

  /**
   * Arguments are evaluated left to right, so mNavigatorProvider is queried first and
   * mErrorMessageProvider last, each once per call. Their positions must line up with
   * FinishPurchasePresenterImpl's constructor parameters, and if a provider throws, no presenter
   * is built.
   */
  @Override
  public FinishPurchasePresenterImpl get() {
    return new FinishPurchasePresenterImpl(mNavigatorProvider.get(), mSubscriptionControllerProvider.get(), mStringsProvider.get(), rocketProvider.get(), mResultProvider.get(), mGetVideoForPlayUseCaseProvider.get(), mPurchaseOptionProvider.get(), mPaymentOptionProvider.get(), mIviPurchaseProvider.get(), mContentProvider.get(), mCollectionInfoProvider.get(), mWasSubscriptionProvider.get(), mWasPurchasedProvider.get(), mErrorCodeProvider.get(), mErrorMessageProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor with the same arguments in the same order; it
   * performs no validation or caching.
   */
  public static FinishPurchasePresenterImpl_Factory create(Provider<Navigator> mNavigatorProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<GetVideoForPlayUseCase> mGetVideoForPlayUseCaseProvider,
      Provider<PurchaseOption> mPurchaseOptionProvider,
      Provider<PaymentOption> mPaymentOptionProvider,
      Provider<IviPurchase> mIviPurchaseProvider,
      Provider<IContent> mContentProvider,
      Provider<CollectionInfo> mCollectionInfoProvider,
      Provider<Boolean> mWasSubscriptionProvider,
      Provider<Boolean> mWasPurchasedProvider,
      Provider<Integer> mErrorCodeProvider,
      Provider<String> mErrorMessageProvider) {
    return new FinishPurchasePresenterImpl_Factory(mNavigatorProvider, mSubscriptionControllerProvider, mStringsProvider, rocketProvider, mResultProvider, mGetVideoForPlayUseCaseProvider, mPurchaseOptionProvider, mPaymentOptionProvider, mIviPurchaseProvider, mContentProvider, mCollectionInfoProvider, mWasSubscriptionProvider, mWasPurchasedProvider, mErrorCodeProvider, mErrorMessageProvider);
  }
}
