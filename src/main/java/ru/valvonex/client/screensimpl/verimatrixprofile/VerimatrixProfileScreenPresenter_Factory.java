/*
 * Assembles VerimatrixProfileScreenPresenter objects for Dagger from ten providers. These cover
 * the rocket, navigation and menu interactors, Auth and UserController, plus two providers each of
 * ScreenResultProvider and Navigator. The constructor only stores them. Each get() call resolves
 * every provider once, in field declaration order, and hands the ten values to a new presenter.
 * Nothing is cached here, so every get() call builds another presenter.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.screensimpl.verimatrixprofile.interactor.VerimatrixProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.verimatrixprofile.interactor.VerimatrixProfileRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerimatrixProfileScreenPresenter_Factory implements Factory<VerimatrixProfileScreenPresenter> {
  public final Provider<VerimatrixProfileRocketInteractor> mRocketInteractorProvider;

  public final Provider<VerimatrixProfileNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<MenuInteractor> mMenuInteractorProvider;

  public final Provider<Auth> mAuthProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  /**
   * mNavigatorProvider and navigatorProvider share the type Provider<Navigator>, just as
   * mScreenResultProvider and screenResultProvider share Provider<ScreenResultProvider>. The
   * compiler cannot catch either pair being swapped, so their positions must line up with the
   * presenter's parameters.
   */
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Parameter position alone decides which field each provider lands in. This matters most for the
   * two pairs of same-typed providers, where a swapped argument still compiles.
   */
  public VerimatrixProfileScreenPresenter_Factory(
      Provider<VerimatrixProfileRocketInteractor> mRocketInteractorProvider,
      Provider<VerimatrixProfileNavigationInteractor> mNavigationInteractorProvider,
      Provider<MenuInteractor> mMenuInteractorProvider, Provider<Auth> mAuthProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mMenuInteractorProvider = mMenuInteractorProvider;
    this.mAuthProvider = mAuthProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VerimatrixProfileScreenPresenter get() {
    // The two Navigator values, like the two ScreenResultProvider values, come from separate
    // providers. Whether they are the same object depends on how each provider is bound.
    return new VerimatrixProfileScreenPresenter(mRocketInteractorProvider.get(), mNavigationInteractorProvider.get(), mMenuInteractorProvider.get(), mAuthProvider.get(), mUserControllerProvider.get(), mScreenResultProvider.get(), mNavigatorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
