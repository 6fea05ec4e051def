/*
 * Assembles a RemoteWarningScreenPresenter from eight injected providers: the screen's rocket and
 * navigation interactors, string resources, subscription control, screen results, the presenter
 * error handler, the Navigator and the Activity. The providers are fixed at construction in public
 * final fields. Each get() reads every provider once, from left to right, and then builds a new
 * presenter. The navigation interactor's own factory also takes a Navigator, so whether the
 * presenter and its interactor hold the same Navigator depends on how both providers are bound.
 */
package ru.valvonex.client.screensimpl.remotewarning;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningNavigationInteractor;
import ru.valvonex.client.screensimpl.remotewarning.interactor.RemoteWarningRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteWarningScreenPresenter_Factory implements Factory<RemoteWarningScreenPresenter> {
  public final Provider<RemoteWarningRocketInteractor> mRocketInteractorProvider;

  public final Provider<RemoteWarningNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * The Activity is requested on each get() call, so a presenter keeps whichever Activity the
   * provider returned when the presenter was built.
   */
  public final Provider<Activity> activityProvider;

  public RemoteWarningScreenPresenter_Factory(
      Provider<RemoteWarningRocketInteractor> mRocketInteractorProvider,
      Provider<RemoteWarningNavigationInteractor> mNavigationInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider, Provider<Activity> activityProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public RemoteWarningScreenPresenter get() {
    // Arguments are positional. Adding or reordering a presenter constructor parameter needs the
    // same change here, in the fields and in this factory's constructor.
    return new RemoteWarningScreenPresenter(mRocketInteractorProvider.get(), mNavigationInteractorProvider.get(), mStringsProvider.get(), mSubscriptionControllerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get(), activityProvider.get());
  }
}
