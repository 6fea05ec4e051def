/*
 * Builds a GdprAgreementScreenPresenter on request for the Dagger dependency graph. The
 * constructor only stores eight providers, and none of them is asked for a value until get() runs.
 * get() then queries each provider and passes the eight results, in field order, to the
 * presenter's constructor. The factory keeps no presenter between calls, so each get() builds a
 * new one.
 */
package ru.valvonex.client.screensimpl.gdpragreement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.ApprovalGdprInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprAgreementNavigationInteractor;
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprRocketInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GdprAgreementScreenPresenter_Factory implements Factory<GdprAgreementScreenPresenter> {
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<GdprAgreementNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<ApprovalGdprInteractor> mApprovalGdprInteractorProvider;

  public final Provider<GdprRocketInteractor> mRocketInteractorProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<UserController> mUserControllerProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until a presenter
   * is actually requested.
   */
  public GdprAgreementScreenPresenter_Factory(Provider<ScreenResultProvider> screenResultProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<GdprAgreementNavigationInteractor> mNavigationInteractorProvider,
      Provider<ApprovalGdprInteractor> mApprovalGdprInteractorProvider,
      Provider<GdprRocketInteractor> mRocketInteractorProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<UserController> mUserControllerProvider) {
    this.screenResultProvider = screenResultProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mApprovalGdprInteractorProvider = mApprovalGdprInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public GdprAgreementScreenPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order; if
    // one throws, the later ones are never called and no presenter is returned. The argument order
    // must stay aligned with the presenter constructor's parameter list.
    return new GdprAgreementScreenPresenter(screenResultProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), mNavigationInteractorProvider.get(), mApprovalGdprInteractorProvider.get(), mRocketInteractorProvider.get(), mAppStatesGraphProvider.get(), mUserControllerProvider.get());
  }
}
