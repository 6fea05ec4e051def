/*
 * Builds CreateProfileInteractor objects for Dagger. The constructor only stores five providers,
 * and get() asks each of them for one value and passes the five results, in the same order, into
 * the CreateProfileInteractor constructor. Nothing is resolved until get() runs, so a binding that
 * throws surfaces then and not when the factory itself is built.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreateProfileInteractor_Factory implements Factory {
  // Providers are stored exactly as given, with no null check, so a null provider would only fail
  // when get() dereferences it.
  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  public final Provider<ProfilesController> mProfilesControllerProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<UserSettings> mUserSettingsProvider;

  public CreateProfileInteractor_Factory(
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider,
      Provider<ProfilesController> mProfilesControllerProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<UserSettings> mUserSettingsProvider) {
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
    this.mProfilesControllerProvider = mProfilesControllerProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order. If
    // one throws, the later ones are not called and no interactor is built. Each call returns a
    // new object, because this class keeps no cached instance.
    return new CreateProfileInteractor(mRocketProfilesInteractorProvider.get(), mProfilesControllerProvider.get(), mChatContextDataInteractorProvider.get(), mUserControllerProvider.get(), mUserSettingsProvider.get());
  }
}
