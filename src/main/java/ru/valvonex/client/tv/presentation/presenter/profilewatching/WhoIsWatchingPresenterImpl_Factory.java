/*
 * Produces WhoIsWatchingPresenterImpl instances for dependency injection. Nine providers are
 * captured once at construction. On each get() the factory asks every provider for its value and
 * passes the values by position to the presenter constructor, returning a new presenter each time.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Uses the raw Provider interface, so the result of get() is typed as Object and must be cast by
 * the caller.
 */
public final class WhoIsWatchingPresenterImpl_Factory implements Provider {
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<PreferencesManager> mPreferencesManagesProvider;

  public final Provider<ProfilesController> mProfilesControllerProvider;

  public final Provider<SaveChildSettingsUseCase> mChildSettingsUseCaseProvider;

  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public WhoIsWatchingPresenterImpl_Factory(Provider<UserController> pUserControllerProvider,
      Provider<StringResourceWrapper> pStringsProvider, Provider<Navigator> pNavigatorProvider,
      Provider<Rocket> pRocketProvider, Provider<ScreenResultProvider> pScreenResultProvider,
      Provider<PreferencesManager> pPreferencesManagesProvider,
      Provider<ProfilesController> pProfilesControllerProvider,
      Provider<SaveChildSettingsUseCase> pChildSettingsUseCaseProvider,
      Provider<DialogNavigator> pDialogNavigatorProvider) {
    // Assignments only: nothing is resolved here, so dependencies are first requested when get()
    // runs, and a null provider goes unnoticed until then.
    mUserControllerProvider = pUserControllerProvider;
    mStringsProvider = pStringsProvider;
    mNavigatorProvider = pNavigatorProvider;
    mRocketProvider = pRocketProvider;
    mScreenResultProvider = pScreenResultProvider;
    mPreferencesManagesProvider = pPreferencesManagesProvider;
    mProfilesControllerProvider = pProfilesControllerProvider;
    mChildSettingsUseCaseProvider = pChildSettingsUseCaseProvider;
    mDialogNavigatorProvider = pDialogNavigatorProvider;
  }

  @Override
  public final Object get() {
    // Providers are queried left to right, user controller first and dialog navigator last, each
    // exactly once per call. If one throws, later ones are skipped and no presenter is returned.
    // Whether those dependencies are shared with other objects is decided by the providers passed
    // in.
    return new WhoIsWatchingPresenterImpl(mUserControllerProvider.get(), mStringsProvider.get(), mNavigatorProvider.get(), mRocketProvider.get(), mScreenResultProvider.get(), mPreferencesManagesProvider.get(), mProfilesControllerProvider.get(), mChildSettingsUseCaseProvider.get(), mDialogNavigatorProvider.get());
  }
}
