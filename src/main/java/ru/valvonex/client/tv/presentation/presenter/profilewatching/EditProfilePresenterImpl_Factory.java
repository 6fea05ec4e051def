/*
 * Creates EditProfilePresenterImpl instances for Dagger from ten providers. They cover navigation,
 * dialogs, strings, removing a profile, saving child settings, changing the avatar, the Profile
 * being edited, Rocket, screen results and the user controller. The constructor and the static
 * create method only capture the providers. Each get() call resolves them all and builds a new
 * presenter from the results. Because the provider fields are final, a factory's wiring is fixed
 * once it is created.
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
import ru.valvonex.client.tv.domain.usecase.profilewatching.RemoveProfileUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProfilePresenterImpl_Factory implements Factory<EditProfilePresenterImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<RemoveProfileUseCase> mRemoveProfileUseCaseProvider;

  public final Provider<SaveChildSettingsUseCase> mSaveChildSettingsUseCaseProvider;

  /**
   * Resolved on each get() call, so every presenter receives whatever Profile the binding yields
   * at that moment.
   */
  public final Provider<Profile> mProfileProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<UserController> mUserControllerProvider;

  /**
   * Declared last even though the other use cases come earlier. get() passes it as the final
   * argument, so its position has to stay in step with the presenter constructor.
   */
  public final Provider<ChangeAvatarUseCase> mChangeAvatarUseCaseProvider;

  public EditProfilePresenterImpl_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<RemoveProfileUseCase> mRemoveProfileUseCaseProvider,
      Provider<SaveChildSettingsUseCase> mSaveChildSettingsUseCaseProvider,
      Provider<Profile> mProfileProvider, Provider<Rocket> mRocketProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ChangeAvatarUseCase> mChangeAvatarUseCaseProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mRemoveProfileUseCaseProvider = mRemoveProfileUseCaseProvider;
    this.mSaveChildSettingsUseCaseProvider = mSaveChildSettingsUseCaseProvider;
    this.mProfileProvider = mProfileProvider;
    this.mRocketProvider = mRocketProvider;
    this.mResultProvider = mResultProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mChangeAvatarUseCaseProvider = mChangeAvatarUseCaseProvider;
  }

  @Override
  public final EditProfilePresenterImpl get() {
    // Arguments are evaluated left to right, and each provider is called exactly once per call. An
    // exception from any provider means no presenter is created.
    return new EditProfilePresenterImpl(
        mNavigatorProvider.get(),
        mDialogNavigatorProvider.get(),
        mStringsProvider.get(),
        mRemoveProfileUseCaseProvider.get(),
        mSaveChildSettingsUseCaseProvider.get(),
        mProfileProvider.get(),
        mRocketProvider.get(),
        mResultProvider.get(),
        mUserControllerProvider.get(),
        mChangeAvatarUseCaseProvider.get()
        );
  }

  /**
   * Equivalent to the constructor. Any change in parameter order has to be made here and in the
   * constructor together, or values land in the wrong fields.
   */
  public static EditProfilePresenterImpl_Factory create(Provider<Navigator> mNavigatorProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<RemoveProfileUseCase> mRemoveProfileUseCaseProvider,
      Provider<SaveChildSettingsUseCase> mSaveChildSettingsUseCaseProvider,
      Provider<Profile> mProfileProvider,
      Provider<Rocket> mRocketProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ChangeAvatarUseCase> mChangeAvatarUseCaseProvider) {
    return new EditProfilePresenterImpl_Factory(mNavigatorProvider, mDialogNavigatorProvider, mStringsProvider, mRemoveProfileUseCaseProvider, mSaveChildSettingsUseCaseProvider, mProfileProvider, mRocketProvider, mResultProvider, mUserControllerProvider, mChangeAvatarUseCaseProvider);
  }
}
