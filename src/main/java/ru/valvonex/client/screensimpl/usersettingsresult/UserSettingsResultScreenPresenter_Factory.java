/*
 * Creates UserSettingsResultScreenPresenter instances for Dagger from six providers: rocket and
 * navigation interactors, the app states graph, a screen result provider, an error handler and a
 * Navigator. The constructor only stores the providers, and nothing is resolved until get(). Each
 * get() call asks every provider once, left to right, and passes the results straight to a new
 * presenter. Every call therefore yields a separate presenter, while whether its dependencies are
 * shared is decided by the providers themselves.
 */
package ru.valvonex.client.screensimpl.usersettingsresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.usersettingsresult.interactor.UserSettingsResultNavigationInteractor;
import ru.valvonex.client.screensimpl.usersettingsresult.interactor.UserSettingsResultRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsResultScreenPresenter_Factory implements Factory<UserSettingsResultScreenPresenter> {
  /**
   * The six provider fields are public and final, set once in the constructor and never
   * reassigned.
   */
  public final Provider<UserSettingsResultRocketInteractor> mRocketInteractorProvider;

  public final Provider<UserSettingsResultNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  public UserSettingsResultScreenPresenter_Factory(
      Provider<UserSettingsResultRocketInteractor> mRocketInteractorProvider,
      Provider<UserSettingsResultNavigationInteractor> mNavigationInteractorProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UserSettingsResultScreenPresenter get() {
    // Arguments follow the presenter constructor's order, and Java evaluates them left to right.
    // Any side effect of resolving one provider therefore happens before the next provider is
    // asked.
    return new UserSettingsResultScreenPresenter(mRocketInteractorProvider.get(), mNavigationInteractorProvider.get(), mAppStatesGraphProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
