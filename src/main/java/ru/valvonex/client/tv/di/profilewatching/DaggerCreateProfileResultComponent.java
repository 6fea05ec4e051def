/*
 * Builds the object graph for the profile result screen. A Builder requires a
 * CreateProfileResultModule and a MainComponent, and build() creates
 * CreateProfileResultComponentImpl. That component feeds four MainComponent-backed adapters and
 * five module-supplied values into the ProfileResultPresenterImpl factory. inject(fragment) stores
 * the cached presenter in ProfileResultFragment, so each fragment injected through one component
 * instance gets the same presenter.
 */
package ru.valvonex.client.tv.di.profilewatching;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ProfileResultPresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ProfileResultPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ProfileResultPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.profilewatching.ProfileResultFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class DaggerCreateProfileResultComponent {
  private DaggerCreateProfileResultComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two required inputs until build() checks them.
   */
  public static final class Builder {
    private CreateProfileResultModule createProfileResultModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder createProfileResultModule(
        CreateProfileResultModule createProfileResultModule) {
      this.createProfileResultModule = Preconditions.checkNotNull(createProfileResultModule);
      return this;
    }

    /**
     * Accepts a module only to null-check it: null throws NullPointerException, and any other
     * value is dropped and never reaches build().
     */
    @Deprecated
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Unlike the create-profile builder, nothing is defaulted here; a missing module or component
     * makes checkBuilderRequirement throw IllegalStateException.
     */
    public CreateProfileResultComponent build() {
      Preconditions.checkBuilderRequirement(createProfileResultModule, CreateProfileResultModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new CreateProfileResultComponentImpl(createProfileResultModule, mainComponent);
    }
  }

  public static final class CreateProfileResultComponentImpl implements CreateProfileResultComponent {
    private final CreateProfileResultComponentImpl createProfileResultComponentImpl = this;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> resultProvider;

    /**
     * Screen inputs taken from CreateProfileResultModule: the profile, the child flag, the error
     * flag and message, and the screen type.
     */
    private Provider<Profile> provideProfileProvider;

    private Provider<Boolean> provideIsChildProvider;

    private Provider<Boolean> provideHasErrorProvider;

    private Provider<String> provideErrorMessageProvider;

    private Provider<Integer> provideScreenTypeProvider;

    private Provider<ProfileResultPresenterImpl> profileResultPresenterImplProvider;

    private Provider<ProfileResultPresenter> provideCreateProfileResultPresenterProvider;

    private CreateProfileResultComponentImpl(
        CreateProfileResultModule createProfileResultModuleParam,
        MainComponent mainComponentParam) {
      initialize(createProfileResultModuleParam, mainComponentParam);
    }

    /**
     * Adapters and module values are assigned before the presenter factory that captures them, and
     * the presenter factory before the scoped provider that wraps it.
     */
    private void initialize(final CreateProfileResultModule createProfileResultModuleParam,
        final MainComponent mainComponentParam) {
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      // Each module value is wrapped in DoubleCheck, so its module method runs at most once per
      // component and the presenter always sees that same first value.
      this.provideProfileProvider = DoubleCheck.provider(CreateProfileResultModule_ProvideProfileFactory.create(createProfileResultModuleParam));
      this.provideIsChildProvider = DoubleCheck.provider(CreateProfileResultModule_ProvideIsChildFactory.create(createProfileResultModuleParam));
      this.provideHasErrorProvider = DoubleCheck.provider(CreateProfileResultModule_ProvideHasErrorFactory.create(createProfileResultModuleParam));
      this.provideErrorMessageProvider = DoubleCheck.provider(CreateProfileResultModule_ProvideErrorMessageFactory.create(createProfileResultModuleParam));
      this.provideScreenTypeProvider = DoubleCheck.provider(CreateProfileResultModule_ProvideScreenTypeFactory.create(createProfileResultModuleParam));
      // Nine providers, in constructor order. Only the module values are cached; the MainComponent
      // adapters call their accessors on every get().
      this.profileResultPresenterImplProvider = new ProfileResultPresenterImpl_Factory(stringResourceWrapperProvider, navigatorProvider, rocketProvider, resultProvider, provideProfileProvider, provideIsChildProvider, provideHasErrorProvider, provideErrorMessageProvider, provideScreenTypeProvider);
      // The module picks the ProfileResultPresenter built from the impl provider; DoubleCheck
      // keeps the first result for every later inject.
      this.provideCreateProfileResultPresenterProvider = DoubleCheck.provider(CreateProfileResultModule_ProvideCreateProfileResultPresenterFactory.create(createProfileResultModuleParam, profileResultPresenterImplProvider));
    }

    @Override
    public void inject(ProfileResultFragment profileResultFragment) {
      injectProfileResultFragment(profileResultFragment);
    }

    @CanIgnoreReturnValue
    private ProfileResultFragment injectProfileResultFragment(
        ProfileResultFragment instance) {
      // The first get() builds the presenter through the whole chain. Because the field is
      // assigned directly, mProfileResultPresenter must remain accessible from this package.
      instance.mProfileResultPresenter = provideCreateProfileResultPresenterProvider.get();
      return instance;
    }

    /**
     * Adapter over MainComponent: get() calls the accessor each time, adds no caching, and throws
     * NullPointerException if the accessor returns null.
     */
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
     * Supplies MainComponent.resultProvider() to the presenter factory, checked the same way as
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
