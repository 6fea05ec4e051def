/*
 * Assembles CreateProfilePresenterImpl instances for Dagger from fourteen providers. They cover
 * the user controller, both navigators, string resources, the profile creation, child settings,
 * avatar and nick use cases, a version info runner, Rocket, a screen result provider and two
 * Boolean flags. The constructor only records the providers. Each get() call resolves all fourteen
 * in declaration order and passes them to a newly created presenter. Beyond these final provider
 * references, the factory keeps no state.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.profilewatching.ChangeAvatarUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.CreateProfileUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.EditProfileNickUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.GetDefaultAvatarUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfilePresenterImpl_Factory implements Factory<CreateProfilePresenterImpl> {
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<CreateProfileUseCase> mCreateProfileUseCaseProvider;

  public final Provider<SaveChildSettingsUseCase> mSaveChildSettingsUseCaseProvider;

  public final Provider<ChangeAvatarUseCase> mChangeAvatarUseCaseProvider;

  public final Provider<GetDefaultAvatarUseCase> mGetDefaultAvatarUseCaseProvider;

  public final Provider<EditProfileNickUseCase> mEditProfileNickUseCaseProvider;

  /**
   * Holds a provider of the nested VersionInfoProvider.Runner type, not of VersionInfoProvider
   * itself.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  /**
   * This field and the next share the type Provider<Boolean>, so the compiler cannot catch them
   * being swapped. Only their positions in the constructor and in get() keep the child flag and
   * the adult flag apart.
   */
  public final Provider<Boolean> mIsFakeChildProvider;

  public final Provider<Boolean> mIsFakeAdultProvider;

  /**
   * Each parameter is assigned to the field of the same name, and no provider is called here.
   */
  public CreateProfilePresenterImpl_Factory(Provider<UserController> mUserControllerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<CreateProfileUseCase> mCreateProfileUseCaseProvider,
      Provider<SaveChildSettingsUseCase> mSaveChildSettingsUseCaseProvider,
      Provider<ChangeAvatarUseCase> mChangeAvatarUseCaseProvider,
      Provider<GetDefaultAvatarUseCase> mGetDefaultAvatarUseCaseProvider,
      Provider<EditProfileNickUseCase> mEditProfileNickUseCaseProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider, Provider<Rocket> mRocketProvider,
      Provider<ScreenResultProvider> mResultProvider, Provider<Boolean> mIsFakeChildProvider,
      Provider<Boolean> mIsFakeAdultProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mCreateProfileUseCaseProvider = mCreateProfileUseCaseProvider;
    this.mSaveChildSettingsUseCaseProvider = mSaveChildSettingsUseCaseProvider;
    this.mChangeAvatarUseCaseProvider = mChangeAvatarUseCaseProvider;
    this.mGetDefaultAvatarUseCaseProvider = mGetDefaultAvatarUseCaseProvider;
    this.mEditProfileNickUseCaseProvider = mEditProfileNickUseCaseProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mRocketProvider = mRocketProvider;
    this.mResultProvider = mResultProvider;
    this.mIsFakeChildProvider = mIsFakeChildProvider;
    this.mIsFakeAdultProvider = mIsFakeAdultProvider;
  }

  @Override
  public final CreateProfilePresenterImpl get() {
    // Each call queries every provider once, in the order shown, and returns a new presenter. If
    // any provider throws, the remaining ones are skipped and no presenter is built.
    return new CreateProfilePresenterImpl(
        mUserControllerProvider.get(),
        mNavigatorProvider.get(),
        mDialogNavigatorProvider.get(),
        mStringsProvider.get(),
        mCreateProfileUseCaseProvider.get(),
        mSaveChildSettingsUseCaseProvider.get(),
        mChangeAvatarUseCaseProvider.get(),
        mGetDefaultAvatarUseCaseProvider.get(),
        mEditProfileNickUseCaseProvider.get(),
        mVersionInfoProvider.get(),
        mRocketProvider.get(),
        mResultProvider.get(),
        mIsFakeChildProvider.get(),
        mIsFakeAdultProvider.get()
        );
  }
}
