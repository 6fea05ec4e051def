/*
 * Builds ChatCreateProfileAdvancedScreenEventsProvider objects for Dagger's object graph from
 * fifteen stored providers, one for each constructor parameter of the events provider. The
 * constructor only keeps the providers. get() resolves each of them in turn and passes the results
 * by position to a newly created events provider. Nothing is held between calls except the
 * providers themselves, so whether two built objects share an interactor, controller or wrapper
 * depends only on how each supplied Provider behaves.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEnablePincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAgeRestrictionsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAvatarsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.CreateProfileInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileAvatarInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileSettingsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.SaveProfileSettingsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Declared final and implementing Dagger's Factory, so callers reach the events provider only
 * through get(); the scope and qualifier annotations carry no values here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatCreateProfileAdvancedScreenEventsProvider_Factory implements Factory<ChatCreateProfileAdvancedScreenEventsProvider> {
  /**
   * Each field is public, final and set once by the constructor. The fifteen keep the same order
   * as the arguments get() passes, which is the parameter order of the events provider's
   * constructor.
   */
  public final Provider<ChatEventInteractor> mChatEventInteractorProvider;

  /**
   * Despite its name, this supplies a CreateProfileInteractor, which becomes the second
   * constructor argument.
   */
  public final Provider<CreateProfileInteractor> mChatCreateProfileInteractorProvider;

  public final Provider<ChatEnablePincodeInteractor> mChatEnablePincodeInteractorProvider;

  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  public final Provider<RocketPincodeInteractor> mRocketPincodeInteractorProvider;

  public final Provider<ChatAvatarsInteractor> mChatAvatarsInteractorProvider;

  public final Provider<ChatAgeRestrictionsInteractor> mChatAgeRestrictionsInteractorProvider;

  public final Provider<EditProfileAvatarInteractor> mEditProfileAvatarInteractorProvider;

  public final Provider<EditProfileSettingsInteractor> mEditProfileSettingsInteractorProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SaveProfileSettingsInteractor> mSaveProfileSettingsInteractorProvider;

  public final Provider<ProfilesController> mProfilesControllerProvider;

  /**
   * Takes the providers in the same order as the fields and only stores them, without calling
   * get() on any. A dependency that cannot be produced yet can therefore still be handed in here.
   */
  public ChatCreateProfileAdvancedScreenEventsProvider_Factory(
      Provider<ChatEventInteractor> mChatEventInteractorProvider,
      Provider<CreateProfileInteractor> mChatCreateProfileInteractorProvider,
      Provider<ChatEnablePincodeInteractor> mChatEnablePincodeInteractorProvider,
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider,
      Provider<RocketPincodeInteractor> mRocketPincodeInteractorProvider,
      Provider<ChatAvatarsInteractor> mChatAvatarsInteractorProvider,
      Provider<ChatAgeRestrictionsInteractor> mChatAgeRestrictionsInteractorProvider,
      Provider<EditProfileAvatarInteractor> mEditProfileAvatarInteractorProvider,
      Provider<EditProfileSettingsInteractor> mEditProfileSettingsInteractorProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<Navigator> mNavigatorProvider, Provider<UserController> mUserControllerProvider,
      Provider<SaveProfileSettingsInteractor> mSaveProfileSettingsInteractorProvider,
      Provider<ProfilesController> mProfilesControllerProvider) {
    this.mChatEventInteractorProvider = mChatEventInteractorProvider;
    this.mChatCreateProfileInteractorProvider = mChatCreateProfileInteractorProvider;
    this.mChatEnablePincodeInteractorProvider = mChatEnablePincodeInteractorProvider;
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
    this.mRocketPincodeInteractorProvider = mRocketPincodeInteractorProvider;
    this.mChatAvatarsInteractorProvider = mChatAvatarsInteractorProvider;
    this.mChatAgeRestrictionsInteractorProvider = mChatAgeRestrictionsInteractorProvider;
    this.mEditProfileAvatarInteractorProvider = mEditProfileAvatarInteractorProvider;
    this.mEditProfileSettingsInteractorProvider = mEditProfileSettingsInteractorProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSaveProfileSettingsInteractorProvider = mSaveProfileSettingsInteractorProvider;
    this.mProfilesControllerProvider = mProfilesControllerProvider;
  }

  /**
   * Returns a new ChatCreateProfileAdvancedScreenEventsProvider on every call, because the result
   * is built with new and never cached in this factory.
   */
  @Override
  public final ChatCreateProfileAdvancedScreenEventsProvider get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // the event interactor to the profiles controller. If any get() throws, the later ones are not
    // asked and no instance is built. A null provider passed to the constructor fails only here,
    // with a NullPointerException.
    return new ChatCreateProfileAdvancedScreenEventsProvider(mChatEventInteractorProvider.get(), mChatCreateProfileInteractorProvider.get(), mChatEnablePincodeInteractorProvider.get(), mRocketProfilesInteractorProvider.get(), mRocketPincodeInteractorProvider.get(), mChatAvatarsInteractorProvider.get(), mChatAgeRestrictionsInteractorProvider.get(), mEditProfileAvatarInteractorProvider.get(), mEditProfileSettingsInteractorProvider.get(), mChatContextDataInteractorProvider.get(), mStringResourceWrapperProvider.get(), mNavigatorProvider.get(), mUserControllerProvider.get(), mSaveProfileSettingsInteractorProvider.get(), mProfilesControllerProvider.get());
  }
}
