/*
 * Supplies PurchasesScreenPresenter instances to Dagger by holding one provider per constructor
 * dependency and resolving all of them on each get() call. The constructor only stores the nine
 * providers, so no dependency is fetched until get() runs, and each is fetched again for every
 * presenter built. Whether two presenters share an interactor, navigator or error handler depends
 * on how those providers are bound, not on this class.
 */
package ru.valvonex.client.screensimpl.screenpurchases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.GetPurchasesInteractor;
import ru.valvonex.client.screensimpl.screenpurchases.interactor.PurchasesScreenRocketInteractor;
import ru.valvonex.client.screensimpl.screenpurchases.interactors.PurchasesNavigationInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchasesScreenPresenter_Factory implements Factory<PurchasesScreenPresenter> {
  public final Provider<GetPurchasesInteractor> mGetPurchasesInteractorProvider;

  public final Provider<PurchasesNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<PurchasesScreenRocketInteractor> mRocketInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Takes the providers in the presenter's parameter order. The nine types are all distinct, so if
   * this list and the arguments in get() fall out of order, the code fails to compile instead of
   * silently swapping values.
   */
  public PurchasesScreenPresenter_Factory(
      Provider<GetPurchasesInteractor> mGetPurchasesInteractorProvider,
      Provider<PurchasesNavigationInteractor> mNavigationInteractorProvider,
      Provider<PurchasesScreenRocketInteractor> mRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider, Provider<TimeProvider> mTimeProvider,
      Provider<UserController> mUserControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.mGetPurchasesInteractorProvider = mGetPurchasesInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mTimeProvider = mTimeProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public PurchasesScreenPresenter get() {
    // Calls each provider's get() from left to right, in the presenter's parameter order, and
    // wraps the results in a new presenter. An exception from any provider stops construction
    // before the presenter exists.
    return new PurchasesScreenPresenter(mGetPurchasesInteractorProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), mStringsProvider.get(), mTimeProvider.get(), mUserControllerProvider.get(), navigatorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
