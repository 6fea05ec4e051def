/*
 * Builds ForceRenewResultScreenPresenter objects from six Providers: the rocket and navigation
 * interactors, strings, screen result provider, error handler and navigator. The Providers are
 * stored unresolved and each is queried once per get() call. Every presenter is therefore new,
 * while whether presenters share dependencies rests on each Provider's binding.
 */
package ru.valvonex.client.screensimpl.screenforcerenewresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenforcerenewresult.interactor.ForceRenewResultNavigationInteractor;
import ru.valvonex.client.screensimpl.screenforcerenewresult.interactor.ForceRenewResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForceRenewResultScreenPresenter_Factory implements
    Factory {
  public final Provider<ForceRenewResultRocketInteractor> mRocketInteractorProvider;

  public final Provider<ForceRenewResultNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Stored last and passed as the sixth and final presenter argument, after the error handler.
   */
  public final Provider<Navigator> navigatorProvider;

  public ForceRenewResultScreenPresenter_Factory(
      Provider<ForceRenewResultRocketInteractor> mRocketInteractorProvider,
      Provider<ForceRenewResultNavigationInteractor> mNavigationInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    // Plain assignments with no null checks, so a missing Provider surfaces only as a
    // NullPointerException from get().
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // Providers are called left to right. An exception from one stops the rest, and no presenter
    // is produced.
    return new ForceRenewResultScreenPresenter(mRocketInteractorProvider.get(), mNavigationInteractorProvider.get(),
        mStringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
