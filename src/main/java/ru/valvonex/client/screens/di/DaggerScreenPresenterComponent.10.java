package ru.valvonex.client.screens.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEnablePincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEnablePincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatToolbarStateInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatToolbarStateInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginAfterAuthInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginAfterAuthInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatConfirmLoginCodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatConfirmLoginCodeInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountErrorInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAgeRestrictionsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAgeRestrictionsInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAvatarsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAvatarsInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.CreateProfileInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.CreateProfileInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileAvatarInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileAvatarInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileNameInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileSettingsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileSettingsInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileInputNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileInputNameInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.SaveProfileSettingsInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.SaveProfileSettingsInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor_Factory;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileAdvancedScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileAdvancedScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatDeleteAccountScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatDeleteAccountScreenEventsProvider_Factory;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatEditProfileNameScreenEventsProvider;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatEditProfileNameScreenEventsProvider_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepositoryImpl;
import ru.valvonex.modelrepository.rx.UserRepositoryImpl_Factory;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.ChangeAuthDataRequester;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.ZenvirenRequester;
import ru.valvonex.pivi.ZenvirenRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Holder for the generated component implementation. It has no state of its own.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {
  /**
   * Implements ScreenPresenterComponent. Every dependency is reached through a Provider field, so
   * the object graph is wired once and instances are created lazily on get().
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * Each Provider field either caches one instance for the life of this component, when wrapped
     * by DoubleCheck, or creates a new instance on every get().
     */
    private Provider<ChatStateMachineRepository> chatStateMachineRepositoryProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

    private Provider<ChatToolbarStateInteractor> chatToolbarStateInteractorProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<AuthPiviRequester> authPiviRequesterProvider;

    private Provider<ChatConfirmLoginCodeInteractor> chatConfirmLoginCodeInteractorProvider;

    private Provider<RocketCodeLoginInteractor> rocketCodeLoginInteractorProvider;

    private Provider<ChatCodeLoginInteractor> chatCodeLoginInteractorProvider;

    private Provider<ChatCodeLoginAfterAuthInteractor> chatCodeLoginAfterAuthInteractorProvider;

    private Provider<ChatCodeLoginErrorInteractor> chatCodeLoginErrorInteractorProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<RocketProfilesInteractor> rocketProfilesInteractorProvider;

    private Provider<ProfilesController> profilesControllerProvider;

    private Provider<UserSettings> userSettingsProvider;

    private Provider<CreateProfileInteractor> createProfileInteractorProvider;

    private Provider<ProfilesInteractor> profilesInteractorProvider;

    private Provider<ChatEnablePincodeInteractor> chatEnablePincodeInteractorProvider;

    private Provider<RocketPincodeInteractor> rocketPincodeInteractorProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<PageInteractor> pageInteractorProvider;

    private Provider<ChatAvatarsInteractor> chatAvatarsInteractorProvider;

    private Provider<ru.valvonex.modelrepository.rx.ProfilesRepository> profilesRepositoryProvider;

    private Provider<ChatAgeRestrictionsInteractor> chatAgeRestrictionsInteractorProvider;

    private Provider<EditProfileAvatarInteractor> editProfileAvatarInteractorProvider;

    private Provider<EditProfileSettingsInteractor> editProfileSettingsInteractorProvider;

    private Provider<ChatEventInteractor> chatEventInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<SaveProfileSettingsInteractor> saveProfileSettingsInteractorProvider;

    private Provider<ChatCreateProfileAdvancedScreenEventsProvider> chatCreateProfileAdvancedScreenEventsProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<ProfileInputNameInteractor> profileInputNameInteractorProvider;

    private Provider<ChatCreateProfileScreenEventsProvider> chatCreateProfileScreenEventsProvider;

    private Provider<ChatDeleteAccountErrorInteractor> chatDeleteAccountErrorInteractorProvider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<ZenvirenRequester> zenvirenRequesterProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<ChangeAuthDataRequester> changeAuthDataRequesterProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<ChatDeleteAccountInteractor> chatDeleteAccountInteractorProvider;

    private Provider<ChatDeleteAccountScreenEventsProvider> chatDeleteAccountScreenEventsProvider;

    private Provider<EditProfileNameInteractor> editProfileNameInteractorProvider;

    private Provider<ChatEditProfileNameScreenEventsProvider> chatEditProfileNameScreenEventsProvider;

    /**
     * Assigns the chat provider fields. Order matters: each factory keeps the Provider reference
     * it receives at construction, so a field must be assigned before any line that passes it on.
     * A field assigned later would be captured as null and fail only when get() is called. Fields
     * used here but not assigned here must already be set before this method runs.
     */
    private void initialize15(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule,
        final MainComponent mainComponent) {
      // DoubleCheck.provider wraps the factory so that the first get() builds the instance and
      // every later get() on this component returns the same one. Creation is guarded by
      // double-checked locking, so concurrent first calls still yield a single instance.
      this.chatToolbarStateInteractorProvider = DoubleCheck.provider(new ChatToolbarStateInteractor_Factory(stringResourceWrapperProvider, userControllerProvider, chatContextDataInteractorProvider));
      this.chatConfirmLoginCodeInteractorProvider = DoubleCheck.provider(new ChatConfirmLoginCodeInteractor_Factory(chatStateMachineRepositoryProvider, versionInfoProvider, deviceIdProvider, authPiviRequesterProvider));
      // Must follow the assignment of chatConfirmLoginCodeInteractorProvider above, since that
      // reference is captured here. Being wrapped in DoubleCheck, one login interactor is shared
      // by everything in this component that depends on it.
      this.chatCodeLoginInteractorProvider = DoubleCheck.provider(new ChatCodeLoginInteractor_Factory(chatConfirmLoginCodeInteractorProvider, rocketCodeLoginInteractorProvider, chatStateMachineRepositoryProvider, chatContextDataInteractorProvider, userControllerProvider));
      // Not wrapped, so each get() creates a new instance. All of those instances still receive
      // the single shared ChatCodeLoginInteractor.
      this.chatCodeLoginAfterAuthInteractorProvider = new ChatCodeLoginAfterAuthInteractor_Factory(chatCodeLoginInteractorProvider);
      this.chatCodeLoginErrorInteractorProvider = new ChatCodeLoginErrorInteractor_Factory(chatStateMachineRepositoryProvider);
      this.rocketProfilesInteractorProvider = DoubleCheck.provider(new RocketProfilesInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.profilesControllerProvider = new ProfilesControllerProvider(mainComponent);
      this.createProfileInteractorProvider = new CreateProfileInteractor_Factory(rocketProfilesInteractorProvider, profilesControllerProvider, chatContextDataInteractorProvider, userControllerProvider, userSettingsProvider);
      this.chatEnablePincodeInteractorProvider = new ChatEnablePincodeInteractor_Factory(chatStateMachineRepositoryProvider, profilesInteractorProvider, versionInfoProvider, chatContextDataInteractorProvider, userControllerProvider, profilesControllerProvider);
      this.rocketPincodeInteractorProvider = DoubleCheck.provider(new RocketPincodeInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.userRepositoryImplProvider = new UserRepositoryImpl_Factory(cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, preferencesManagerProvider);
      this.chatAvatarsInteractorProvider = new ChatAvatarsInteractor_Factory(pageInteractorProvider, userRepositoryImplProvider, versionInfoProvider);
      this.chatAgeRestrictionsInteractorProvider = new ChatAgeRestrictionsInteractor_Factory(profilesRepositoryProvider);
      this.editProfileAvatarInteractorProvider = new EditProfileAvatarInteractor_Factory(profilesControllerProvider);
      this.editProfileSettingsInteractorProvider = new EditProfileSettingsInteractor_Factory(profilesControllerProvider);
      this.saveProfileSettingsInteractorProvider = new SaveProfileSettingsInteractor_Factory(profilesControllerProvider);
      this.chatCreateProfileAdvancedScreenEventsProvider = new ChatCreateProfileAdvancedScreenEventsProvider_Factory(chatEventInteractorProvider, createProfileInteractorProvider, chatEnablePincodeInteractorProvider, rocketProfilesInteractorProvider, rocketPincodeInteractorProvider, chatAvatarsInteractorProvider, chatAgeRestrictionsInteractorProvider, editProfileAvatarInteractorProvider, editProfileSettingsInteractorProvider, chatContextDataInteractorProvider, stringResourceWrapperProvider, navigatorProvider, userControllerProvider, saveProfileSettingsInteractorProvider, profilesControllerProvider);
      this.profileInputNameInteractorProvider = DoubleCheck.provider(new ProfileInputNameInteractor_Factory(userControllerProvider, chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider, appBuildConfigurationProvider));
      this.chatCreateProfileScreenEventsProvider = new ChatCreateProfileScreenEventsProvider_Factory(chatEventInteractorProvider, createProfileInteractorProvider, profileInputNameInteractorProvider, rocketProfilesInteractorProvider, chatContextDataInteractorProvider, navigatorProvider, stringResourceWrapperProvider, userControllerProvider, chatStateMachineRepositoryProvider);
      this.chatDeleteAccountErrorInteractorProvider = new ChatDeleteAccountErrorInteractor_Factory(chatStateMachineRepositoryProvider);
      this.zenvirenRequesterProvider = new ZenvirenRequester_Factory(piviRetrofitClientProvider);
      // Receives nine providers in this order. If the factory's parameter list changes, this call
      // must change with it. Not scoped, so each get() creates a new interactor.
      this.chatDeleteAccountInteractorProvider = new ChatDeleteAccountInteractor_Factory(versionInfoProvider, chatStateMachineRepositoryProvider, chatContextDataInteractorProvider, userControllerProvider, subscriptionControllerProvider, deviceIdProvider, changeAuthDataRequesterProvider, zenvirenRequesterProvider, resourcesWrapperProvider);
      this.chatDeleteAccountScreenEventsProvider = new ChatDeleteAccountScreenEventsProvider_Factory(chatDeleteAccountInteractorProvider, navigatorProvider);
      this.editProfileNameInteractorProvider = new EditProfileNameInteractor_Factory(profilesControllerProvider, chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider);
      this.chatEditProfileNameScreenEventsProvider = new ChatEditProfileNameScreenEventsProvider_Factory(chatEventInteractorProvider, editProfileNameInteractorProvider, chatStateMachineRepositoryProvider, rocketProfilesInteractorProvider, userControllerProvider);
    }
  }
}
