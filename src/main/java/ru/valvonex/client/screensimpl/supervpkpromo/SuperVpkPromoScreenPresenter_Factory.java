/*
 * Assembles a SuperVpkPromoScreenPresenter from seven providers: rocket and navigation
 * interactors, the app state graph, screen results, error handling, the navigator and the Android
 * Activity. The constructor only stores the providers. get() resolves all seven in constructor
 * order and builds a new presenter each time, so no presenter is kept here.
 */
package ru.valvonex.client.screensimpl.supervpkpromo;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.supervpkpromo.interactor.SuperVpkPromoNavigationInteractor;
import ru.valvonex.client.screensimpl.supervpkpromo.interactor.SuperVpkPromoRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuperVpkPromoScreenPresenter_Factory implements Factory<SuperVpkPromoScreenPresenter> {
  public final Provider<SuperVpkPromoRocketInteractor> mRocketInteractorProvider;

  public final Provider<SuperVpkPromoNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * The Activity comes through a provider like the other dependencies. The presenter gets
   * whichever Activity the binding yields when get() is called.
   */
  public final Provider<Activity> activityProvider;

  public SuperVpkPromoScreenPresenter_Factory(
      Provider<SuperVpkPromoRocketInteractor> mRocketInteractorProvider,
      Provider<SuperVpkPromoNavigationInteractor> mNavigationInteractorProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider, Provider<Activity> activityProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SuperVpkPromoScreenPresenter get() {
    // The argument order must line up with the presenter constructor. Because Java evaluates
    // arguments left to right, the rocket interactor is resolved first and the Activity last. An
    // exception from any provider aborts the build.
    return new SuperVpkPromoScreenPresenter(mRocketInteractorProvider.get(), mNavigationInteractorProvider.get(), mAppStatesGraphProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get(), activityProvider.get());
  }
}
