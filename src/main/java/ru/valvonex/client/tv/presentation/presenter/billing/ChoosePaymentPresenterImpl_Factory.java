/*
 * Builds ChoosePaymentPresenterImpl instances for the dependency-injection framework. The
 * constructor, or the static create method, stores twenty-two javax.inject providers. Each get()
 * call then asks every provider for its current value and passes the results, in one fixed order,
 * to the presenter's constructor. No provider is called while the factory is being built, so a
 * dependency that cannot be supplied fails only when get() runs. The factory keeps no presenter,
 * so each get() builds a new one; whether the dependencies are shared between presenters depends
 * on the providers passed in.
 */
package ru.valvonex.client.tv.presentation.presenter.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.PurchaserFactory;
import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsReplicasUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.domru.GetDomRuTokenUseCase;
import ru.valvonex.client.tv.domain.usecase.domru.PurchaseEstDomRuUseCase;
import ru.valvonex.client.tv.domain.usecase.domru.PurchaseSvodDomRuUseCase;
import ru.valvonex.client.tv.domain.usecase.domru.SetAgreedDomRuUseCase;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * These metadata annotations carry no values, so no scope and no qualifier is recorded for this
 * binding, which fits get() creating a fresh presenter on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChoosePaymentPresenterImpl_Factory implements Factory<ChoosePaymentPresenterImpl> {
  /**
   * Each provider field is assigned once in the constructor and read only in get(), where its
   * get() is called anew on every request rather than cached here.
   */
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<ColumnsCountHelper> mColumnsCountHelperProvider;

  public final Provider<ProductOptionsUseCase> mProductOptionsUseCaseProvider;

  public final Provider<ProductOptionsReplicasUseCase> mProductOptionsReplicasUseCaseProvider;

  public final Provider<SetAgreedDomRuUseCase> mSetAgreedDomRuUseCaseProvider;

  public final Provider<GetDomRuTokenUseCase> mGetDomRuTokenUseCaseProvider;

  public final Provider<PurchaseEstDomRuUseCase> mPurchaseEstDomRuUseCaseProvider;

  public final Provider<PurchaseSvodDomRuUseCase> mPurchaseSvodDomRuUseCaseProvider;

  /**
   * The next three providers hand over plain model values (an IContent, a CollectionInfo and a
   * String) instead of services, but they are resolved the same way, once per get().
   */
  public final Provider<IContent> mContentProvider;

  public final Provider<CollectionInfo> mCollectionInfoProvider;

  public final Provider<String> mProductIdentifierProvider;

  public final Provider<PurchaserFactory> mPurchaserFactoryProvider;

  public final Provider<PlayBillingProblemResolverInteractor> mPaymentProblemResolverInteractorProvider;

  /**
   * The Integer and Boolean values come through as boxed objects and are passed to the presenter
   * exactly as their providers return them.
   */
  public final Provider<Integer> mSubscriptionIdProvider;

  public final Provider<Boolean> mChangeCardProvider;

  public final Provider<TimeProvider> mTimeProvider;

  /**
   * Only stores the providers and calls none of them. The parameter order here is the same order
   * get() reads them and create forwards them, so reordering a parameter must be repeated in all
   * three places.
   */
  public ChoosePaymentPresenterImpl_Factory(Provider<StringResourceWrapper> mStringsProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider, Provider<Rocket> rocketProvider,
      Provider<ColumnsCountHelper> mColumnsCountHelperProvider,
      Provider<ProductOptionsUseCase> mProductOptionsUseCaseProvider,
      Provider<ProductOptionsReplicasUseCase> mProductOptionsReplicasUseCaseProvider,
      Provider<SetAgreedDomRuUseCase> mSetAgreedDomRuUseCaseProvider,
      Provider<GetDomRuTokenUseCase> mGetDomRuTokenUseCaseProvider,
      Provider<PurchaseEstDomRuUseCase> mPurchaseEstDomRuUseCaseProvider,
      Provider<PurchaseSvodDomRuUseCase> mPurchaseSvodDomRuUseCaseProvider,
      Provider<IContent> mContentProvider, Provider<CollectionInfo> mCollectionInfoProvider,
      Provider<String> mProductIdentifierProvider,
      Provider<PurchaserFactory> mPurchaserFactoryProvider,
      Provider<PlayBillingProblemResolverInteractor> mPaymentProblemResolverInteractorProvider,
      Provider<Integer> mSubscriptionIdProvider, Provider<Boolean> mChangeCardProvider,
      Provider<TimeProvider> mTimeProvider) {
    this.mStringsProvider = mStringsProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.rocketProvider = rocketProvider;
    this.mColumnsCountHelperProvider = mColumnsCountHelperProvider;
    this.mProductOptionsUseCaseProvider = mProductOptionsUseCaseProvider;
    this.mProductOptionsReplicasUseCaseProvider = mProductOptionsReplicasUseCaseProvider;
    this.mSetAgreedDomRuUseCaseProvider = mSetAgreedDomRuUseCaseProvider;
    this.mGetDomRuTokenUseCaseProvider = mGetDomRuTokenUseCaseProvider;
    this.mPurchaseEstDomRuUseCaseProvider = mPurchaseEstDomRuUseCaseProvider;
    this.mPurchaseSvodDomRuUseCaseProvider = mPurchaseSvodDomRuUseCaseProvider;
    this.mContentProvider = mContentProvider;
    this.mCollectionInfoProvider = mCollectionInfoProvider;
    this.mProductIdentifierProvider = mProductIdentifierProvider;
    this.mPurchaserFactoryProvider = mPurchaserFactoryProvider;
    this.mPaymentProblemResolverInteractorProvider = mPaymentProblemResolverInteractorProvider;
    this.mSubscriptionIdProvider = mSubscriptionIdProvider;
    this.mChangeCardProvider = mChangeCardProvider;
    this.mTimeProvider = mTimeProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried from mStringsProvider
   * through mTimeProvider, each exactly once per call. Each value goes to the constructor
   * parameter at the same position, so this list must follow ChoosePaymentPresenterImpl's
   * constructor exactly. If any provider throws, the call stops before the presenter exists, and
   * the providers after it are not queried.
   */
  @Override
  public ChoosePaymentPresenterImpl get() {
    return new ChoosePaymentPresenterImpl(mStringsProvider.get(), mResourcesProvider.get(), mUserControllerProvider.get(), mSubscriptionControllerProvider.get(), mNavigatorProvider.get(), mRunnerProvider.get(), rocketProvider.get(), mColumnsCountHelperProvider.get(), mProductOptionsUseCaseProvider.get(), mProductOptionsReplicasUseCaseProvider.get(), mSetAgreedDomRuUseCaseProvider.get(), mGetDomRuTokenUseCaseProvider.get(), mPurchaseEstDomRuUseCaseProvider.get(), mPurchaseSvodDomRuUseCaseProvider.get(), mContentProvider.get(), mCollectionInfoProvider.get(), mProductIdentifierProvider.get(), mPurchaserFactoryProvider.get(), mPaymentProblemResolverInteractorProvider.get(), mSubscriptionIdProvider.get(), mChangeCardProvider.get(), mTimeProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these arguments in this
   * order; it adds no checks and no caching.
   */
  public static ChoosePaymentPresenterImpl_Factory create(Provider<StringResourceWrapper> mStringsProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<Rocket> rocketProvider,
      Provider<ColumnsCountHelper> mColumnsCountHelperProvider,
      Provider<ProductOptionsUseCase> mProductOptionsUseCaseProvider,
      Provider<ProductOptionsReplicasUseCase> mProductOptionsReplicasUseCaseProvider,
      Provider<SetAgreedDomRuUseCase> mSetAgreedDomRuUseCaseProvider,
      Provider<GetDomRuTokenUseCase> mGetDomRuTokenUseCaseProvider,
      Provider<PurchaseEstDomRuUseCase> mPurchaseEstDomRuUseCaseProvider,
      Provider<PurchaseSvodDomRuUseCase> mPurchaseSvodDomRuUseCaseProvider,
      Provider<IContent> mContentProvider,
      Provider<CollectionInfo> mCollectionInfoProvider,
      Provider<String> mProductIdentifierProvider,
      Provider<PurchaserFactory> mPurchaserFactoryProvider,
      Provider<PlayBillingProblemResolverInteractor> mPaymentProblemResolverInteractorProvider,
      Provider<Integer> mSubscriptionIdProvider,
      Provider<Boolean> mChangeCardProvider,
      Provider<TimeProvider> mTimeProvider) {
    return new ChoosePaymentPresenterImpl_Factory(mStringsProvider, mResourcesProvider, mUserControllerProvider, mSubscriptionControllerProvider, mNavigatorProvider, mRunnerProvider, rocketProvider, mColumnsCountHelperProvider, mProductOptionsUseCaseProvider, mProductOptionsReplicasUseCaseProvider, mSetAgreedDomRuUseCaseProvider, mGetDomRuTokenUseCaseProvider, mPurchaseEstDomRuUseCaseProvider, mPurchaseSvodDomRuUseCaseProvider, mContentProvider, mCollectionInfoProvider, mProductIdentifierProvider, mPurchaserFactoryProvider, mPaymentProblemResolverInteractorProvider, mSubscriptionIdProvider, mChangeCardProvider, mTimeProvider);
  }
}
