/*
 * Builds ChooseAccountPopupScreenPresenter instances for Dagger from eleven injected providers.
 * The constructor only stores the providers and resolves none of them. Each get() call asks every
 * provider for a value, in the order the presenter constructor expects, and passes the values by
 * position into a new presenter. The stored providers are the only state kept between calls, so
 * whether dependencies are shared across presenters is decided by those providers.
 */
package ru.valvonex.client.screensimpl.screenchooseaccountpopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.interactor.ChooseAccountRocketInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.ProfilesRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Both metadata annotations have no arguments, so no scope and no qualifier is recorded for this
 * binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseAccountPopupScreenPresenter_Factory implements Factory<ChooseAccountPopupScreenPresenter> {
  /**
   * Each dependency is held as a provider rather than a value, so it is fetched when get() runs,
   * not when the factory is built.
   */
  public final Provider<ChooseAccountRocketInteractor> mRocketInteractorProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<ZenvirenChatController> mZenvirenChatControllerProvider;

  public final Provider<ProfilesRepository> mProfilesRepositoryProvider;

  /**
   * Parameter order, field order and the argument order in get() must all match the presenter's
   * constructor. A null provider is not checked here; it fails with a NullPointerException only
   * when get() dereferences it.
   */
  public ChooseAccountPopupScreenPresenter_Factory(
      Provider<ChooseAccountRocketInteractor> mRocketInteractorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<ZenvirenChatController> mZenvirenChatControllerProvider,
      Provider<ProfilesRepository> mProfilesRepositoryProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mZenvirenChatControllerProvider = mZenvirenChatControllerProvider;
    this.mProfilesRepositoryProvider = mProfilesRepositoryProvider;
  }

  @Override
  public ChooseAccountPopupScreenPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried top to bottom.
    // The BillingRepository here is the rx variant from the imports. The compiler catches an
    // argument in the wrong slot only where the two parameter types differ.
    return new ChooseAccountPopupScreenPresenter(
        mRocketInteractorProvider.get(), 
        mScreenResultProvider.get(), 
        mUserControllerProvider.get(), 
        mSubscriptionControllerProvider.get(), 
        mBillingRepositoryProvider.get(), 
        mLoginRepositoryProvider.get(), 
        presenterErrorHandlerProvider.get(), 
        mNavigatorProvider.get(), 
        mStringResourceWrapperProvider.get(), 
        mZenvirenChatControllerProvider.get(), 
        mProfilesRepositoryProvider.get());
  }
}
