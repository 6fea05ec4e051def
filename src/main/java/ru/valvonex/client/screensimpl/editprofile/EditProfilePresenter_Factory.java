/*
 * Builds EditProfilePresenter objects from thirteen injected Providers, one for each argument of
 * the presenter's constructor. The constructor, or the static create, stores the Providers. get()
 * then resolves every Provider and passes the values to newInstance, which constructs the
 * presenter. Callers that already hold the dependencies can call newInstance directly. Nothing is
 * cached, so every get() produces a separate presenter.
 */
package ru.valvonex.client.screensimpl.editprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.editprofile.interactor.CheckEmailConfirmInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileRocketInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.RemoveProfileInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * As a Dagger Factory, and so a javax.inject Provider, this class can stand in wherever a
 * Provider<EditProfilePresenter> is required.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  public final Provider<Rocket> rocketProvider;

  // Supplies a ScreenResultProvider instance itself. Calling get() on this field returns that
  // object, not a screen result.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> mBaseScreenDependenciesProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<EditProfileNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<RemoveProfileInteractor> mRemoveProfileInteractorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<EditProfileRocketInteractor> mEditProfileRocketInteractorProvider;

  public final Provider<UiKitLoaderController> mLoaderControllerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  // Holds the nested VersionInfoProvider.Runner type. This matches the version argument in
  // newInstance.
  public final Provider<VersionInfoProvider.Runner> mVersionRunnerProvider;

  public final Provider<CheckEmailConfirmInteractor> mCheckEmailConfirmInteractorProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  // Only assigns fields, with no null checks and no calls to the Providers. A bad Provider
  // therefore fails at get() time, not here.
  public EditProfilePresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> mBaseScreenDependenciesProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<EditProfileNavigationInteractor> mNavigationInteractorProvider,
      Provider<RemoveProfileInteractor> mRemoveProfileInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<EditProfileRocketInteractor> mEditProfileRocketInteractorProvider,
      Provider<UiKitLoaderController> mLoaderControllerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<VersionInfoProvider.Runner> mVersionRunnerProvider,
      Provider<CheckEmailConfirmInteractor> mCheckEmailConfirmInteractorProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.mBaseScreenDependenciesProvider = mBaseScreenDependenciesProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRemoveProfileInteractorProvider = mRemoveProfileInteractorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mEditProfileRocketInteractorProvider = mEditProfileRocketInteractorProvider;
    this.mLoaderControllerProvider = mLoaderControllerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mVersionRunnerProvider = mVersionRunnerProvider;
    this.mCheckEmailConfirmInteractorProvider = mCheckEmailConfirmInteractorProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Arguments are evaluated left to right, so rocketProvider is queried first and
    // mAbTestsManagerProvider last. An exception from any Provider stops the rest and no presenter
    // is built. Sharing of dependencies between presenters depends entirely on the scoping of the
    // Providers passed in.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), mBaseScreenDependenciesProvider.get(), mUserControllerProvider.get(), mNavigationInteractorProvider.get(), mRemoveProfileInteractorProvider.get(), mStringResourceWrapperProvider.get(), mEditProfileRocketInteractorProvider.get(), mLoaderControllerProvider.get(), mAppBuildConfigurationProvider.get(), mVersionRunnerProvider.get(), mCheckEmailConfirmInteractorProvider.get(), mAbTestsManagerProvider.get());
  }

  // Static equivalent of the constructor, taking the same thirteen Providers in the same order.
  // Each call returns a fresh factory.
  public static EditProfilePresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> mBaseScreenDependenciesProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<EditProfileNavigationInteractor> mNavigationInteractorProvider,
      Provider<RemoveProfileInteractor> mRemoveProfileInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<EditProfileRocketInteractor> mEditProfileRocketInteractorProvider,
      Provider<UiKitLoaderController> mLoaderControllerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<VersionInfoProvider.Runner> mVersionRunnerProvider,
      Provider<CheckEmailConfirmInteractor> mCheckEmailConfirmInteractorProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider) {
    return new EditProfilePresenter_Factory(rocketProvider, screenResultProvider, mBaseScreenDependenciesProvider, mUserControllerProvider, mNavigationInteractorProvider, mRemoveProfileInteractorProvider, mStringResourceWrapperProvider, mEditProfileRocketInteractorProvider, mLoaderControllerProvider, mAppBuildConfigurationProvider, mVersionRunnerProvider, mCheckEmailConfirmInteractorProvider, mAbTestsManagerProvider);
  }

  // Forwards already-resolved dependencies unchanged to the EditProfilePresenter constructor. The
  // parameter order must match that constructor exactly.
  public static EditProfilePresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider,
      BaseScreenDependencies mBaseScreenDependencies, UserController mUserController,
      EditProfileNavigationInteractor mNavigationInteractor,
      RemoveProfileInteractor mRemoveProfileInteractor,
      StringResourceWrapper mStringResourceWrapper,
      EditProfileRocketInteractor mEditProfileRocketInteractor,
      UiKitLoaderController mLoaderController,
      AppBuildConfiguration mAppBuildConfiguration, VersionInfoProvider.Runner mVersionRunner,
      CheckEmailConfirmInteractor mCheckEmailConfirmInteractor, AbTestsManager mAbTestsManager) {
    // Always constructs with new. If the presenter's constructor gains, loses or reorders
    // parameters, the fields, constructor, get, create and newInstance here all have to change in
    // step.
    return new EditProfilePresenter(rocket, screenResultProvider, mBaseScreenDependencies, mUserController, mNavigationInteractor, mRemoveProfileInteractor, mStringResourceWrapper, mEditProfileRocketInteractor, mLoaderController, mAppBuildConfiguration, mVersionRunner, mCheckEmailConfirmInteractor, mAbTestsManager);
  }
}
