/*
 * Builds CreateProfileScreenPresenter instances for Dagger from twelve injected providers. The
 * constructor only stores the providers, so no dependency is resolved until get() runs. Each get()
 * call then asks every provider for its value in field order and passes the results by position to
 * the presenter constructor, giving a new presenter each time. Whether the dependencies themselves
 * are shared depends on how their providers are bound, not on this class.
 */
package ru.valvonex.client.screensimpl.screencreateprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.ChangeAvatarInteractor;
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.CreateProfileInteractor;
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.CreateProfileScreenRocketInteractor;
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.EditProfileNickInteractor;
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.GetDefaultAvatarInteractor;
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.SaveChildSettingsInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileScreenPresenter_Factory implements Factory<CreateProfileScreenPresenter> {
  /**
   * Public final providers, set once in the constructor and read only by get(); a null provider
   * would show up as a NullPointerException when get() runs, not when the factory is built.
   */
  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<CreateProfileScreenRocketInteractor> rocketInteractorProvider;

  public final Provider<GetDefaultAvatarInteractor> getDefaultAvatarInteractorProvider;

  public final Provider<CreateProfileInteractor> createProfileInteractorProvider;

  public final Provider<EditProfileNickInteractor> editProfileNickInteractorProvider;

  public final Provider<ChangeAvatarInteractor> changeAvatarInteractorProvider;

  public final Provider<SaveChildSettingsInteractor> saveChildSettingsInteractorProvider;

  /**
   * Supplies the nested VersionInfoProvider.Runner type rather than VersionInfoProvider itself,
   * although the field name leaves out Runner.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Takes the providers in the same order as the presenter constructor's parameters and stores
   * them without calling get(), so building the factory never constructs any dependency.
   */
  public CreateProfileScreenPresenter_Factory(
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<CreateProfileScreenRocketInteractor> rocketInteractorProvider,
      Provider<GetDefaultAvatarInteractor> getDefaultAvatarInteractorProvider,
      Provider<CreateProfileInteractor> createProfileInteractorProvider,
      Provider<EditProfileNickInteractor> editProfileNickInteractorProvider,
      Provider<ChangeAvatarInteractor> changeAvatarInteractorProvider,
      Provider<SaveChildSettingsInteractor> saveChildSettingsInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.getDefaultAvatarInteractorProvider = getDefaultAvatarInteractorProvider;
    this.createProfileInteractorProvider = createProfileInteractorProvider;
    this.editProfileNickInteractorProvider = editProfileNickInteractorProvider;
    this.changeAvatarInteractorProvider = changeAvatarInteractorProvider;
    this.saveChildSettingsInteractorProvider = saveChildSettingsInteractorProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.screenResultProvider = screenResultProvider;
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Runs each time a presenter is requested through this factory, and nothing is cached between
   * calls.
   */
  @Override
  public CreateProfileScreenPresenter get() {
    // Provider values are fetched left to right in argument order, so if one provider throws, the
    // providers after it are never asked and no presenter is built.
    return new CreateProfileScreenPresenter(
        presenterErrorHandlerProvider.get(),
        rocketInteractorProvider.get(),
        getDefaultAvatarInteractorProvider.get(),
        createProfileInteractorProvider.get(),
        editProfileNickInteractorProvider.get(),
        changeAvatarInteractorProvider.get(),
        saveChildSettingsInteractorProvider.get(),
        versionInfoProvider.get(),
        screenResultProvider.get(),
        stringsProvider.get(),
        userControllerProvider.get(),
        navigatorProvider.get());
  }
}
