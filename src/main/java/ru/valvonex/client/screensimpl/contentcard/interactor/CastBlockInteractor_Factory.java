/*
 * Supplies CastBlockInteractor objects from eight stored providers: each get() call requests one
 * value from every provider, in declaration order, and passes them to a new CastBlockInteractor.
 * ContentCardInfoInteractor and ProductOptionsDataInteractor also have factories in this package,
 * each with its own providers. So building one CastBlockInteractor may involve a chain of nested
 * provider calls.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CastBlockInteractor_Factory implements Factory<CastBlockInteractor> {
  public final Provider<CastUiSdkHelper> mCastUiSdkHelperProvider;

  /**
   * Holds TrailerRocketInteractor values, which are passed as the second constructor argument.
   */
  public final Provider<TrailerRocketInteractor> mTrailerBlockRocketInteractorProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public CastBlockInteractor_Factory(Provider<CastUiSdkHelper> mCastUiSdkHelperProvider,
      Provider<TrailerRocketInteractor> mTrailerBlockRocketInteractorProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    // These lines only assign; the providers are neither called nor null-checked, so a problem
    // with any of them surfaces only when get() first runs.
    this.mCastUiSdkHelperProvider = mCastUiSdkHelperProvider;
    this.mTrailerBlockRocketInteractorProvider = mTrailerBlockRocketInteractorProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mProductOptionsDataInteractorProvider = mProductOptionsDataInteractorProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public CastBlockInteractor get() {
    // Creates a new CastBlockInteractor per call, and each provider's get() runs once per call.
    // The arguments must stay in this order because they map by position onto the
    // CastBlockInteractor constructor.
    return new CastBlockInteractor(mCastUiSdkHelperProvider.get(), 
        mTrailerBlockRocketInteractorProvider.get(), 
        mSubscriptionControllerProvider.get(), 
        mNavigatorProvider.get(), 
        mContentCardInfoInteractorProvider.get(), 
        mProductOptionsDataInteractorProvider.get(), 
        mAppBuildConfigurationProvider.get(), 
        contentParamsHolderProvider.get());
  }
}
