/*
 * Builds ProfilePresenterImpl instances for Dagger from nineteen injected providers. The
 * constructor and the static create method only store the providers, and no dependency is resolved
 * until get(). Each get() call asks every provider for a value in field order and passes the
 * results straight to the presenter's constructor, so every call makes a new presenter. The
 * factory holds no other state, so one instance can serve any number of get() calls.
 */
package ru.valvonex.client.tv.presentation.presenter.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.tv.domain.usecase.auth.LogoutUseCase;
import ru.valvonex.client.tv.domain.usecase.notifications.GetNotificationsCountUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase;
import ru.valvonex.client.tv.domain.usecase.user.UpdateProfilesUseCase;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfilePresenterImpl_Factory implements Factory<ProfilePresenterImpl> {
  /**
   * Each field is a final Provider rather than the dependency itself: it is set once in the
   * constructor and read only in get().
   */
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<UserSettings> mUserSettingsProvider;

  /**
   * Despite its name, this field provides VersionInfoProvider.Runner, the nested type, not a
   * VersionInfoProvider, and get() passes that Runner as the presenter's fourth argument.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<PagesClickHelper> mClickHelperProvider;

  public final Provider<ProfilesController> mProfilesControllerProvider;

  /**
   * Holds a Provider of ScreenResultProvider; get() calls it to obtain the ScreenResultProvider
   * itself and passes it as the twelfth argument.
   */
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<UpdateProfilesUseCase> mUpdateProfilesUseCaseProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<SupportInfoInteractor> mSupportInfoInteractorProvider;

  public final Provider<GetNotificationsCountUseCase> mGetNotificationsCountUseCaseProvider;

  public final Provider<LogoutUseCase> mLogoutUseCaseProvider;

  public final Provider<GetMenuUseCase> mGetMenuUseCaseProvider;

  public final Provider<SaveChildSettingsUseCase> mSaveChildSettingsUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so building the factory cannot fail on a
   * dependency that is not ready yet. A null provider is kept as it is and only fails, with a
   * NullPointerException, when get() calls it.
   */
  public ProfilePresenterImpl_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<UserSettings> mUserSettingsProvider, Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider, Provider<Rocket> mRocketProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<StringResourceWrapper> mStringsProvider, Provider<PagesClickHelper> mClickHelperProvider,
      Provider<ProfilesController> mProfilesControllerProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<UpdateProfilesUseCase> mUpdateProfilesUseCaseProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<GetNotificationsCountUseCase> mGetNotificationsCountUseCaseProvider,
      Provider<LogoutUseCase> mLogoutUseCaseProvider,
      Provider<GetMenuUseCase> mGetMenuUseCaseProvider,
      Provider<SaveChildSettingsUseCase> mSaveChildSettingsUseCaseProvider) {
    // Assignments follow the parameter list. Adding a dependency takes a field, a parameter here
    // and in create, an assignment, and an argument in get(), each in its matching position.
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mRocketProvider = mRocketProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mClickHelperProvider = mClickHelperProvider;
    this.mProfilesControllerProvider = mProfilesControllerProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mUpdateProfilesUseCaseProvider = mUpdateProfilesUseCaseProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mSupportInfoInteractorProvider = mSupportInfoInteractorProvider;
    this.mGetNotificationsCountUseCaseProvider = mGetNotificationsCountUseCaseProvider;
    this.mLogoutUseCaseProvider = mLogoutUseCaseProvider;
    this.mGetMenuUseCaseProvider = mGetMenuUseCaseProvider;
    this.mSaveChildSettingsUseCaseProvider = mSaveChildSettingsUseCaseProvider;
  }

  /**
   * The provider calls run left to right in argument order, as Java evaluates arguments. If one
   * provider throws, the later ones are not asked and no presenter is made. Whether two presenters
   * share, say, the same Navigator depends on how that provider is bound, not on this factory.
   */
  @Override
  public ProfilePresenterImpl get() {
    return new ProfilePresenterImpl(mNavigatorProvider.get(), mUserControllerProvider.get(), mUserSettingsProvider.get(), mVersionInfoProvider.get(), mDialogsControllerProvider.get(), mDialogNavigatorProvider.get(), mRocketProvider.get(), mAbTestsManagerProvider.get(), mStringsProvider.get(), mClickHelperProvider.get(), mProfilesControllerProvider.get(), mScreenResultProvider.get(), mUpdateProfilesUseCaseProvider.get(), mBillingRepositoryProvider.get(), mSupportInfoInteractorProvider.get(), mGetNotificationsCountUseCaseProvider.get(), mLogoutUseCaseProvider.get(), mGetMenuUseCaseProvider.get(), mSaveChildSettingsUseCaseProvider.get());
  }

  /**
   * A static alternative to the constructor, taking the same nineteen parameters in the same
   * order. It forwards them unchanged, so each call returns a distinct factory.
   */
  public static ProfilePresenterImpl_Factory create(Provider<Navigator> mNavigatorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<Rocket> mRocketProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<PagesClickHelper> mClickHelperProvider,
      Provider<ProfilesController> mProfilesControllerProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<UpdateProfilesUseCase> mUpdateProfilesUseCaseProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<GetNotificationsCountUseCase> mGetNotificationsCountUseCaseProvider,
      Provider<LogoutUseCase> mLogoutUseCaseProvider,
      Provider<GetMenuUseCase> mGetMenuUseCaseProvider,
      Provider<SaveChildSettingsUseCase> mSaveChildSettingsUseCaseProvider) {
    // All nineteen parameter types differ, so passing the providers out of order fails to compile
    // instead of silently mixing up dependencies.
    return new ProfilePresenterImpl_Factory(mNavigatorProvider, mUserControllerProvider, mUserSettingsProvider, mVersionInfoProvider, mDialogsControllerProvider, mDialogNavigatorProvider, mRocketProvider, mAbTestsManagerProvider, mStringsProvider, mClickHelperProvider, mProfilesControllerProvider, mScreenResultProvider, mUpdateProfilesUseCaseProvider, mBillingRepositoryProvider, mSupportInfoInteractorProvider, mGetNotificationsCountUseCaseProvider, mLogoutUseCaseProvider, mGetMenuUseCaseProvider, mSaveChildSettingsUseCaseProvider);
  }
}
