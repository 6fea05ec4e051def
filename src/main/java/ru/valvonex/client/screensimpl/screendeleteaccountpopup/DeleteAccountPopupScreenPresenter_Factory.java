/*
 * Supplies DeleteAccountPopupScreenPresenter instances to Dagger by holding one Provider per
 * presenter dependency and resolving them only when get() is called. The constructor just stores
 * the nine providers. get() then asks each provider in turn for an instance and passes the results
 * by position into the presenter constructor, so every call yields a new presenter. Field order,
 * constructor parameter order and the argument order in get() all follow the presenter's
 * constructor.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountpopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupNavigationInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteAccountPopupScreenPresenter_Factory implements Factory<DeleteAccountPopupScreenPresenter> {
  public final Provider<DeleteAccountPopupNavigationInteractor> mDeleteAccountPopupNavigationInteractorProvider;

  public final Provider<DeleteAccountPopupRocketInteractor> mRocketInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<SoleaPrefetcher> mSoleaPrefetcherProvider;

  public final Provider<SupportInfoInteractor> mSupportInfoInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider shows
   * up as a NullPointerException only when get() reaches it.
   */
  public DeleteAccountPopupScreenPresenter_Factory(
      Provider<DeleteAccountPopupNavigationInteractor> mDeleteAccountPopupNavigationInteractorProvider,
      Provider<DeleteAccountPopupRocketInteractor> mRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SoleaPrefetcher> mSoleaPrefetcherProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mDeleteAccountPopupNavigationInteractorProvider = mDeleteAccountPopupNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mSoleaPrefetcherProvider = mSoleaPrefetcherProvider;
    this.mSupportInfoInteractorProvider = mSupportInfoInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DeleteAccountPopupScreenPresenter get() {
    // Java evaluates arguments left to right, so the navigation interactor is resolved first and
    // the navigator last. If any provider throws, the later ones are never asked and no presenter
    // is built. Whether two presenters share an instance, such as the same UserController, depends
    // on how that type is bound, not on this factory.
    return new DeleteAccountPopupScreenPresenter(mDeleteAccountPopupNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), mStringsProvider.get(), mSoleaPrefetcherProvider.get(), mSupportInfoInteractorProvider.get(), mUserControllerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
