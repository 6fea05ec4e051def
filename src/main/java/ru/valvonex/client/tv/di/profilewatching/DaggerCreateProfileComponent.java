/*
 * Builds the object graph for the create-profile screen. A Builder collects a CreateProfileModule
 * and a MainComponent, plus an optional RepositoriesModule, and build() passes them to
 * CreateProfileComponentImpl, whose constructor connects every Provider once. Most services come
 * from MainComponent through small adapter providers. Use-case factories, the repository factories
 * and the presenter factory are stacked on top of those adapters. inject(fragment) takes the
 * presenter from a DoubleCheck-wrapped provider and writes it into the fragment, so every fragment
 * injected through one component instance receives the same presenter.
 */
package ru.valvonex.client.tv.di.profilewatching;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.tv.domain.usecase.profilewatching.ChangeAvatarUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.ChangeAvatarUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.profilewatching.CreateProfileUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.CreateProfileUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.profilewatching.EditProfileNickUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.EditProfileNickUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.profilewatching.GetDefaultAvatarUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.GetDefaultAvatarUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.CreateProfilePresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.CreateProfilePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.CreateProfilePresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.profilewatching.CreateProfileFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_BlocksRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BlocksRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Only a holder for the static builder() entry point; the private constructor stops anyone
 * creating an instance.
 */
@DaggerGenerated
public final class DaggerCreateProfileComponent {
  private DaggerCreateProfileComponent() {
  }

  /**
   * Each call returns an independent Builder with no modules set, so nothing is shared between two
   * builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required; build() throws if this or mainComponent was never set.
     */
    private CreateProfileModule createProfileModule;

    private MainComponent mainComponent;

    /**
     * Optional; build() creates a default RepositoriesModule when none was supplied.
     */
    private RepositoriesModule repositoriesModule;

    private Builder() {
    }

    public Builder createProfileModule(CreateProfileModule createProfileModule) {
      // checkNotNull throws NullPointerException straight away, so a null module fails at the
      // setter rather than later inside build().
      this.createProfileModule = Preconditions.checkNotNull(createProfileModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public CreateProfileComponent build() {
      // The default is filled in before the required-module checks, so leaving out
      // repositoriesModule never makes build() fail.
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the missing class when a
      // required setter was skipped.
      Preconditions.checkBuilderRequirement(createProfileModule, CreateProfileModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Every build() returns a new component with its own DoubleCheck caches, so two components
      // built from the same modules hand out separate presenters.
      return new CreateProfileComponentImpl(repositoriesModule, createProfileModule, mainComponent);
    }
  }

  public static final class CreateProfileComponentImpl implements CreateProfileComponent {
    private final CreateProfileComponentImpl createProfileComponentImpl = this;

    /**
     * Each provider field is set once in initialize() and is never reassigned afterwards.
     */
    private Provider<UserController> userControllerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<DialogNavigator> dialogNavigatorProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<ProfilesController> profilesControllerProvider;

    private Provider<CreateProfileUseCase> createProfileUseCaseProvider;

    private Provider<SaveChildSettingsUseCase> saveChildSettingsUseCaseProvider;

    private Provider<ChangeAvatarUseCase> changeAvatarUseCaseProvider;

    private Provider<BlocksRepository> blocksRepositoryProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<GetDefaultAvatarUseCase> getDefaultAvatarUseCaseProvider;

    private Provider<EditProfileNickUseCase> editProfileNickUseCaseProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> resultProvider;

    /**
     * Flags read from CreateProfileModule; DoubleCheck keeps the first value, so the module method
     * runs at most once per component.
     */
    private Provider<Boolean> provideIsFakeChildProvider;

    private Provider<Boolean> provideIsFakeAdultProvider;

    private Provider<CreateProfilePresenterImpl> createProfilePresenterImplProvider;

    private Provider<CreateProfilePresenter> provideCreateProfilePresenterProvider;

    private CreateProfileComponentImpl(RepositoriesModule repositoriesModuleParam,
        CreateProfileModule createProfileModuleParam, MainComponent mainComponentParam) {
      initialize(repositoriesModuleParam, createProfileModuleParam, mainComponentParam);
    }

    /**
     * Order matters here: every factory is constructed with the provider fields assigned above it,
     * so a field read before its assignment would be passed in as null.
     */
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final CreateProfileModule createProfileModuleParam,
        final MainComponent mainComponentParam) {
      // The adapter constructors only store the MainComponent reference. MainComponent accessors
      // therefore run when a value is requested, not while the component is being built.
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.profilesControllerProvider = new ProfilesControllerProvider(mainComponentParam);
      // No DoubleCheck is wrapped around the use-case factories, so this component adds no caching
      // at this level.
      this.createProfileUseCaseProvider = new CreateProfileUseCase_Factory(userControllerProvider, versionInfoProvider, profilesControllerProvider);
      this.saveChildSettingsUseCaseProvider = new SaveChildSettingsUseCase_Factory(profilesControllerProvider, userControllerProvider);
      this.changeAvatarUseCaseProvider = new ChangeAvatarUseCase_Factory(profilesControllerProvider, userControllerProvider);
      // Uses the module passed to the constructor, which is the default-constructed one when the
      // builder was given none.
      this.blocksRepositoryProvider = new RepositoriesModule_BlocksRepositoryFactory(repositoriesModuleParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      // The user repository needs five providers; the cache manager, device id and preferences
      // adapters just above are created for this factory alone.
      this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, preferencesManagerProvider);
      this.getDefaultAvatarUseCaseProvider = new GetDefaultAvatarUseCase_Factory(versionInfoProvider, blocksRepositoryProvider, provideUserRepositoryProvider);
      this.editProfileNickUseCaseProvider = new EditProfileNickUseCase_Factory(profilesControllerProvider);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.provideIsFakeChildProvider = DoubleCheck.provider(CreateProfileModule_ProvideIsFakeChildFactory.create(createProfileModuleParam));
      this.provideIsFakeAdultProvider = DoubleCheck.provider(CreateProfileModule_ProvideIsFakeAdultFactory.create(createProfileModuleParam));
      // Fourteen providers, in the order the factory's constructor expects, including the two
      // cached fake-child and fake-adult flags.
      this.createProfilePresenterImplProvider = new CreateProfilePresenterImpl_Factory(userControllerProvider, navigatorProvider, dialogNavigatorProvider, stringResourceWrapperProvider, createProfileUseCaseProvider, saveChildSettingsUseCaseProvider, changeAvatarUseCaseProvider, getDefaultAvatarUseCaseProvider, editProfileNickUseCaseProvider, versionInfoProvider, rocketProvider, resultProvider, provideIsFakeChildProvider, provideIsFakeAdultProvider);
      // CreateProfileModule decides which CreateProfilePresenter is built from the impl provider;
      // DoubleCheck calls it on the first get() and returns that same presenter to every later
      // inject.
      this.provideCreateProfilePresenterProvider = DoubleCheck.provider(CreateProfileModule_ProvideCreateProfilePresenterFactory.create(createProfileModuleParam, createProfilePresenterImplProvider));
    }

    @Override
    public void inject(CreateProfileFragment createProfileFragment) {
      injectCreateProfileFragment(createProfileFragment);
    }

    @CanIgnoreReturnValue
    private CreateProfileFragment injectCreateProfileFragment(
        CreateProfileFragment instance) {
      // The first call resolves the whole presenter chain through the providers; later calls
      // return the cached presenter.
      instance.mCreateProfilePresenter = provideCreateProfilePresenterProvider.get();
      return instance;
    }

    /**
     * Adapter over MainComponent. get() calls the accessor each time and adds no caching of its
     * own; checkNotNullFromComponent throws NullPointerException if the accessor returns null.
     */
    public static final class UserControllerProvider implements Provider<UserController> {
      private final MainComponent mainComponent;

      public UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.userController());
      }
    }

    public static final class NavigatorProvider implements Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.navigator());
      }
    }

    public static final class DialogNavigatorProvider implements Provider<DialogNavigator> {
      private final MainComponent mainComponent;

      public DialogNavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DialogNavigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.dialogNavigator());
      }
    }

    public static final class StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
      private final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public StringResourceWrapper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      }
    }

    /**
     * Shared by the use-case factories, the user repository factory and the presenter factory,
     * each of which goes through this one adapter.
     */
    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      }
    }

    public static final class ProfilesControllerProvider implements Provider<ProfilesController> {
      private final MainComponent mainComponent;

      public ProfilesControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ProfilesController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.profilesController());
      }
    }

    /**
     * Requested only by the user repository factory.
     */
    public static final class CacheManagerProvider implements Provider<ICacheManager> {
      private final MainComponent mainComponent;

      public CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ICacheManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.cacheManager());
      }
    }

    public static final class DeviceIdProviderProvider implements Provider<DeviceIdProvider> {
      private final MainComponent mainComponent;

      public DeviceIdProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DeviceIdProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.deviceIdProvider());
      }
    }

    public static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
      private final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PreferencesManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager());
      }
    }

    public static final class RocketProvider implements Provider<Rocket> {
      private final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Rocket get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.rocket());
      }
    }

    /**
     * Exposes MainComponent.resultProvider() to the presenter factory, with the same null check as
     * the other adapters.
     */
    public static final class ResultProviderProvider implements Provider<ScreenResultProvider> {
      private final MainComponent mainComponent;

      public ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.resultProvider());
      }
    }
  }
}
