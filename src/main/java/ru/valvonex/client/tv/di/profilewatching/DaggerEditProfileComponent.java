/*
 * Wires the edit-profile screens to their presenters with Dagger. A Builder collects an
 * EditProfileModule and a MainComponent, and build() creates EditProfileComponentImpl, which links
 * a graph of providers without creating any presenter yet. Navigators, controllers, strings and
 * the rocket object come from MainComponent through small adapter providers, while the Profile and
 * both presenters come from EditProfileModule. Calling inject on a fragment first resolves the
 * chain: it asks the cached presenter provider, which builds the implementation from its
 * dependencies and hands it to the module. So one component instance keeps one Profile and at most
 * one presenter of each kind.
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
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.tv.domain.usecase.profilewatching.ChangeAvatarUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.ChangeAvatarUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.profilewatching.EditProfileNickUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.EditProfileNickUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.profilewatching.RemoveProfileUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.RemoveProfileUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfileNickPresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfileNickPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfileNickPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfilePresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfilePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfilePresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.profilewatching.EditProfileFragment;
import ru.valvonex.client.tv.ui.fragment.profilewatching.EditProfileNickFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class DaggerEditProfileComponent {
  private DaggerEditProfileComponent() {
  }

  /**
   * Entry point: set both editProfileModule and mainComponent on the returned builder before
   * build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three DoubleCheck-wrapped providers cache their first result for as long as this object
   * lives, so dropping the component is what releases the cached Profile and presenters.
   */
  public static final class EditProfileComponentImpl implements EditProfileComponent {
    private final EditProfileComponentImpl editProfileComponentImpl = this;

    private Provider<Navigator> navigatorProvider;

    private Provider<DialogNavigator> dialogNavigatorProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<ProfilesController> profilesControllerProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<RemoveProfileUseCase> removeProfileUseCaseProvider;

    private Provider<SaveChildSettingsUseCase> saveChildSettingsUseCaseProvider;

    private Provider<Profile> provideProfileProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<ChangeAvatarUseCase> changeAvatarUseCaseProvider;

    private Provider<EditProfilePresenterImpl> editProfilePresenterImplProvider;

    private Provider<EditProfilePresenter> provideEditProfilePresenterProvider;

    private Provider<EditProfileNickUseCase> editProfileNickUseCaseProvider;

    private Provider<EditProfileNickPresenterImpl> editProfileNickPresenterImplProvider;

    private Provider<EditProfileNickPresenter> provideEditProfileNickPresenterProvider;

    private EditProfileComponentImpl(EditProfileModule editProfileModuleParam,
        MainComponent mainComponentParam) {
      initialize(editProfileModuleParam, mainComponentParam);

    }

    /**
     * Assignment order matters because each create call receives the current value of the provider
     * fields it names. A field must be assigned before any line that passes it on. For example,
     * moving the profilesControllerProvider line below the use-case factories would hand them
     * null.
     */
    private void initialize(final EditProfileModule editProfileModuleParam,
        final MainComponent mainComponentParam) {
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.profilesControllerProvider = new ProfilesControllerProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      // The same profilesControllerProvider and userControllerProvider instances feed the remove,
      // save-child-settings and change-avatar use cases. These wrappers ask MainComponent anew on
      // every get().
      this.removeProfileUseCaseProvider = RemoveProfileUseCase_Factory.create(profilesControllerProvider, userControllerProvider);
      this.saveChildSettingsUseCaseProvider = SaveChildSettingsUseCase_Factory.create(profilesControllerProvider, userControllerProvider);
      // Wrapped in DoubleCheck so the module's provideProfile runs at most once per component.
      // Both presenter factories below receive this same provider, so they see the same Profile
      // instance.
      this.provideProfileProvider = DoubleCheck.provider(EditProfileModule_ProvideProfileFactory.create(editProfileModuleParam));
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.changeAvatarUseCaseProvider = ChangeAvatarUseCase_Factory.create(profilesControllerProvider, userControllerProvider);
      this.editProfilePresenterImplProvider = EditProfilePresenterImpl_Factory.create(navigatorProvider, dialogNavigatorProvider, stringResourceWrapperProvider, removeProfileUseCaseProvider, saveChildSettingsUseCaseProvider, provideProfileProvider, rocketProvider, resultProvider, userControllerProvider, changeAvatarUseCaseProvider);
      // Caching happens at the interface level: the module call, and with it the single get on
      // editProfilePresenterImplProvider, runs only on the first request. Every later inject of an
      // EditProfileFragment into this component gets the same presenter.
      this.provideEditProfilePresenterProvider = DoubleCheck.provider(EditProfileModule_ProvideEditProfilePresenterFactory.create(editProfileModuleParam, editProfilePresenterImplProvider));
      this.editProfileNickUseCaseProvider = EditProfileNickUseCase_Factory.create(profilesControllerProvider);
      // The nick presenter reuses the navigator, string, rocket and user providers and the cached
      // Profile. It takes no dialog navigator or result provider, and its use case needs only the
      // profiles controller.
      this.editProfileNickPresenterImplProvider = EditProfileNickPresenterImpl_Factory.create(navigatorProvider, stringResourceWrapperProvider, editProfileNickUseCaseProvider, provideProfileProvider, rocketProvider, userControllerProvider);
      this.provideEditProfileNickPresenterProvider = DoubleCheck.provider(EditProfileModule_ProvideEditProfileNickPresenterFactory.create(editProfileModuleParam, editProfileNickPresenterImplProvider));
    }

    @Override
    public void inject(EditProfileFragment editProfileFragment) {
      injectEditProfileFragment(editProfileFragment);
    }

    @Override
    public void inject(EditProfileNickFragment editProfileNickFragment) {
      injectEditProfileNickFragment(editProfileNickFragment);
    }

    @CanIgnoreReturnValue
    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      // Example: injecting two EditProfileFragment instances in a row makes the first call build
      // the presenter and the second receive that same object.
      instance.mPresenter = provideEditProfilePresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private EditProfileNickFragment injectEditProfileNickFragment(EditProfileNickFragment instance) {
      instance.mPresenter = provideEditProfileNickPresenterProvider.get();
      return instance;
    }

    /**
     * Adapts MainComponent.navigator() into a Provider; the other nested classes follow the same
     * shape for their own accessor. None of them caches, so each get() calls MainComponent again.
     */
    public static final class NavigatorProvider implements Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        // Throws NullPointerException if MainComponent returns null, so a null never reaches a
        // presenter constructor.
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

    public static final class ResultProviderProvider implements Provider<ScreenResultProvider> {
      private final MainComponent mainComponent;

      public ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        // Exposes MainComponent.resultProvider() as the ScreenResultProvider that only
        // EditProfilePresenterImpl_Factory receives.
        return Preconditions.checkNotNullFromComponent(mainComponent.resultProvider());
      }
    }
  }

  /**
   * Setters return this for chaining, and calling one again replaces the earlier value.
   */
  public static final class Builder {
    private EditProfileModule editProfileModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder editProfileModule(EditProfileModule editProfileModule) {
      // Rejects null at once with NullPointerException, so an unset field in build() can only mean
      // the setter was never called.
      this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    @Deprecated
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public EditProfileComponent build() {
      // Each check throws IllegalStateException naming the missing class. A missing module is
      // reported before a missing MainComponent.
      Preconditions.checkBuilderRequirement(editProfileModule, EditProfileModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Every build() call makes a new component, and with it a fresh cached Profile and fresh
      // presenters.
      return new EditProfileComponentImpl(editProfileModule, mainComponent);
    }
  }
}
