/*
 * Builds EditProfileScreenPresenter instances for Dagger by holding one Provider per constructor
 * dependency and resolving all fifteen only when get() is called. Nothing is resolved in the
 * constructor, so creating this factory defers all dependency creation to get(). Each get() call
 * creates a new presenter, and whether its dependencies are new objects too depends on the
 * providers handed in. The presenter receives Navigator, AppBuildConfiguration and
 * ScreenResultProvider directly and also an EditProfileNavigationInteractor, whose factory in this
 * document takes those same three types; this factory does nothing to share instances between
 * them.
 */
package ru.valvonex.client.screensimpl.editprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.editprofile.interactor.CheckEmailConfirmInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.DeleteProfileInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileRocketInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.SaveChildSettingsInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.SetAvatarInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Empty scope and qualifier metadata mark the binding as unscoped and its dependencies as
 * unqualified, which fits get() making a fresh presenter on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProfileScreenPresenter_Factory implements Factory<EditProfileScreenPresenter> {
  /**
   * The fields are public final, so they are fixed at construction, and they hold providers rather
   * than resolved objects.
   */
  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<EditProfileNavigationInteractor> navigationInteractorProvider;

  public final Provider<DeleteProfileInteractor> deleteProfileInteractorProvider;

  public final Provider<SaveChildSettingsInteractor> saveChildSettingsInteractorProvider;

  public final Provider<SetAvatarInteractor> setAvatarInteractorProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<EditProfileRocketInteractor> editProfileRocketInteractorProvider;

  public final Provider<UiKitLoaderController> loaderControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  /**
   * The provider supplies the nested VersionInfoProvider.Runner type, which is what the
   * presenter's constructor is given, not VersionInfoProvider itself.
   */
  public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  public final Provider<CheckEmailConfirmInteractor> checkEmailConfirmInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Only stores the providers. A null provider is not checked here and would fail only when get()
   * dereferences it.
   */
  public EditProfileScreenPresenter_Factory(Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<UserController> userControllerProvider,
      Provider<EditProfileNavigationInteractor> navigationInteractorProvider,
      Provider<DeleteProfileInteractor> deleteProfileInteractorProvider,
      Provider<SaveChildSettingsInteractor> saveChildSettingsInteractorProvider,
      Provider<SetAvatarInteractor> setAvatarInteractorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<EditProfileRocketInteractor> editProfileRocketInteractorProvider,
      Provider<UiKitLoaderController> loaderControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<CheckEmailConfirmInteractor> checkEmailConfirmInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.userControllerProvider = userControllerProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.deleteProfileInteractorProvider = deleteProfileInteractorProvider;
    this.saveChildSettingsInteractorProvider = saveChildSettingsInteractorProvider;
    this.setAvatarInteractorProvider = setAvatarInteractorProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.editProfileRocketInteractorProvider = editProfileRocketInteractorProvider;
    this.loaderControllerProvider = loaderControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.versionRunnerProvider = versionRunnerProvider;
    this.checkEmailConfirmInteractorProvider = checkEmailConfirmInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public EditProfileScreenPresenter get() {
    // Providers are called in the presenter's parameter order, so dependencies are created in that
    // order. If any provider throws, no presenter is built and the exception passes to the caller.
    // Every parameter type is distinct, so a reordering that mismatched types would not compile.
    return new EditProfileScreenPresenter(baseScreenDependenciesProvider.get(), userControllerProvider.get(),
        navigationInteractorProvider.get(), deleteProfileInteractorProvider.get(),
        saveChildSettingsInteractorProvider.get(), setAvatarInteractorProvider.get(), stringResourceWrapperProvider.get(),
        editProfileRocketInteractorProvider.get(), loaderControllerProvider.get(), appBuildConfigurationProvider.get(),
        versionRunnerProvider.get(), checkEmailConfirmInteractorProvider.get(), screenResultProvider.get(),
        presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
