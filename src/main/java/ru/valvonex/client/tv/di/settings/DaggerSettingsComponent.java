/*
 * Builds the settings screen's presenter from services exposed by a MainComponent. Six small
 * providers each fetch one service from MainComponent on demand, SettingsPresenterImpl_Factory
 * combines them, and the result passes through SettingsModule_ProvideSettingsPresenterFactory and
 * DoubleCheck so one presenter is kept per component. A caller builds the component through
 * Builder with a MainComponent, then calls inject on a SettingsFragment; all wiring is set up
 * once, when the component is constructed.
 */
package ru.valvonex.client.tv.di.settings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.redesign.presentaion.presenter.settings.SettingsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.settings.SettingsPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.settings.SettingsFragment;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * These fields hold providers, not services: the nested providers only store the MainComponent,
   * and each service is asked for only when a provider's get runs.
   */
  private VersionInfoRunnerProvider versionInfoProvider;
  private UserControllerProvider userControllerProvider;
  private NavigatorProvider navigatorProvider;
  private PreferencesManagerProvider preferencesManagerProvider;
  private StringResourceWrapperProvider stringResourceWrapperProvider;
  private RocketProvider rocketProvider;
  private SettingsPresenterImpl_Factory settingsPresenterImplProvider;
  /**
   * The memoized presenter provider that inject reads; it is the last field set in initialize
   * because it wraps the presenter factory.
   */
  private Provider<SettingsPresenter> provideSettingsPresenterProvider;

  /**
   * The byte argument is ignored; this public constructor only forwards to the private one, so a
   * component can be created from a Builder without going through build.
   */
  public DaggerSettingsComponent(Builder builder, byte unused) {
    this(builder);
  }

  private DaggerSettingsComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each provider field is assigned before the factory that receives it, since a field read before
   * its assignment would still be null and be handed on as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.versionInfoProvider =
        new VersionInfoRunnerProvider(builder.mainComponent);
    this.userControllerProvider =
        new UserControllerProvider(builder.mainComponent);
    this.navigatorProvider =
        new NavigatorProvider(builder.mainComponent);
    this.preferencesManagerProvider =
        new PreferencesManagerProvider(builder.mainComponent);
    this.stringResourceWrapperProvider =
        new StringResourceWrapperProvider(builder.mainComponent);
    this.rocketProvider =
        new RocketProvider(builder.mainComponent);
    // Only providers are passed here, so no MainComponent method runs while the component is being
    // wired.
    this.settingsPresenterImplProvider =
        new SettingsPresenterImpl_Factory(
            versionInfoProvider,
            userControllerProvider,
            navigatorProvider,
            preferencesManagerProvider,
            stringResourceWrapperProvider,
            rocketProvider);
    // DoubleCheck keeps the first presenter it obtains, so the wrapped factory runs at most once
    // and every later get on this component returns that same instance.
    this.provideSettingsPresenterProvider =
        DoubleCheck.provider(new SettingsModule_ProvideSettingsPresenterFactory(builder.settingsModule, settingsPresenterImplProvider));
  }

  @Override
  public void inject(SettingsFragment fragment) {
    // Each call overwrites the fragment's mPresenter; two fragments injected by one component
    // share one presenter, while a new component builds a new one.
    fragment.mPresenter = provideSettingsPresenterProvider.get();
  }

  /**
   * The entry point the screen builds this component from.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields set directly are not checked, so a null mainComponent then fails only when a
   * provider's get runs. build() requires mainComponent and creates any module left unset.
   */
  public static final class Builder {
    public SettingsModule settingsModule;
    public MainComponent mainComponent;

    /**
     * The byte argument is ignored; it only exposes the private no-argument constructor.
     */
    public Builder(byte unused) {
      this();
    }

    private Builder() {
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * mainComponent is required; a module left unset is created with its default constructor.
     */
    public DaggerSettingsComponent build() {
      // A default SettingsModule fills the gap, so settingsModule is never null when the component
      // reads it.
      if (settingsModule == null) {
        settingsModule = new SettingsModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming MainComponent when it is null,
      // so a component made by build always has a MainComponent behind its providers.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerSettingsComponent(this);
    }
  }

  /**
   * Each nested provider keeps the MainComponent and asks it anew on every get, with no caching; a
   * null answer throws NullPointerException with the message shown. The other five follow the same
   * pattern for their own service.
   */
  static final class VersionInfoRunnerProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    VersionInfoRunnerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class UserControllerProvider implements dagger.internal.Provider<UserController> {
    private final MainComponent mainComponent;

    UserControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public UserController get() {
      return Preconditions.checkNotNull(mainComponent.userController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
    private final MainComponent mainComponent;

    NavigatorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class PreferencesManagerProvider implements dagger.internal.Provider<PreferencesManager> {
    private final MainComponent mainComponent;

    PreferencesManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNull(mainComponent.preferencesManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class StringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
    private final MainComponent mainComponent;

    StringResourceWrapperProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public StringResourceWrapper get() {
      return Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class RocketProvider implements dagger.internal.Provider<Rocket> {
    private final MainComponent mainComponent;

    RocketProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Rocket get() {
      return Preconditions.checkNotNull(mainComponent.rocket(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
