/*
 * Builds the dependency graph for the help screens. A builder collects a required MainComponent
 * and an optional HelpModule, and build() creates HelpComponentImpl. HelpComponentImpl adapts
 * MainComponent's accessor methods into providers, feeds them into the factories for
 * HelpPresenterImpl and DeviceInfoPresenterImpl, and wraps both module presenter bindings so each
 * is created once per component. The inject methods then write those presenters into HelpFragment
 * and DeviceInfoFragment. The nested adapters call MainComponent only inside get(), so those
 * lookups happen when a presenter is first requested, not in build().
 */
package ru.valvonex.client.tv.di.profile.help;

import android.app.Activity;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceInfoProvider;
import ru.valvonex.client.appcore.entity.DeviceInfoProvider_Factory;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.LogController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.tv.presentation.presenter.help.DeviceInfoPresenter;
import ru.valvonex.client.tv.presentation.presenter.help.DeviceInfoPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.help.DeviceInfoPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.help.HelpPresenter;
import ru.valvonex.client.tv.presentation.presenter.help.HelpPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.help.HelpPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.help.DeviceInfoFragment;
import ru.valvonex.client.tv.ui.fragment.help.HelpFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHelpComponent {
  private DaggerHelpComponent() {
  }

  // Each call returns a new, empty Builder, so settings made on one builder never carry over to
  // another.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the constructor inputs. The setters null-check at once, so a null argument fails at
  // the call site, not later in build().
  public static final class Builder {
    private HelpModule helpModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder helpModule(HelpModule helpModule) {
      this.helpModule = Preconditions.checkNotNull(helpModule);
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

    public HelpComponent build() {
      // An unset HelpModule is replaced by a default instance. This works because HelpModule has
      // no fields and an implicit no-argument constructor.
      if (helpModule == null) {
        this.helpModule = new HelpModule();
      }
      // MainComponent has no default. Calling build() without mainComponent(...) first throws
      // IllegalStateException naming MainComponent.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new HelpComponentImpl(helpModule, mainComponent);
    }
  }

  // The provider fields are assigned only in initialize(), which the constructor calls once, so
  // each instance keeps one fixed graph. The two DoubleCheck-wrapped fields are what make each
  // presenter a single instance per component.
  public static final class HelpComponentImpl implements HelpComponent {
    private final HelpComponentImpl helpComponentImpl = this;

    private Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<SupportInfoInteractor> supportInfoInteractorProvider;

    private Provider<Context> contextProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<LogController> logControllerProvider;

    private Provider<HelpPresenterImpl> helpPresenterImplProvider;

    private Provider<HelpPresenter> provideHelpPresenterProvider;

    private Provider<Activity> activityProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<DeviceInfoProvider> deviceInfoProvider;

    private Provider<DeviceInfoPresenterImpl> deviceInfoPresenterImplProvider;

    private Provider<DeviceInfoPresenter> provideTechnicalInformationPresenterProvider;

    private HelpComponentImpl(HelpModule helpModuleParam, MainComponent mainComponent) {
      initialize(helpModuleParam, mainComponent);
    }

    /**
     * Adapts one MainComponent accessor to a Provider. get() calls the accessor every time, caches
     * nothing and turns a null result into a NullPointerException. The other nested provider
     * classes follow the same pattern, one per accessor.
     */
    public static final class WhoAmIProviderProvider implements dagger.internal.Provider<VersionInfoProvider.WhoAmIRunner> {
      private final MainComponent mainComponent;

      public WhoAmIProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.WhoAmIRunner get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.whoAmIProvider());
      }
    }

    public static final class UserControllerProvider implements dagger.internal.Provider<UserController> {
      private final MainComponent mainComponent;

      public UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.userController());
      }
    }

    public static final class StringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
      private final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public StringResourceWrapper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      }
    }

    public static final class DialogsControllerProvider implements dagger.internal.Provider<DialogsController> {
      private final MainComponent mainComponent;

      public DialogsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DialogsController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.dialogsController());
      }
    }

    public static final class SupportInfoInteractorProvider implements dagger.internal.Provider<SupportInfoInteractor> {
      private final MainComponent mainComponent;

      public SupportInfoInteractorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SupportInfoInteractor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.supportInfoInteractor());
      }
    }

    public static final class ContextProvider implements dagger.internal.Provider<Context> {
      private final MainComponent mainComponent;

      public ContextProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.context());
      }
    }

    public static final class RocketProvider implements dagger.internal.Provider<Rocket> {
      private final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Rocket get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.rocket());
      }
    }

    public static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.navigator());
      }
    }

    public static final class LogControllerProvider implements dagger.internal.Provider<LogController> {
      private final MainComponent mainComponent;

      public LogControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public LogController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.logController());
      }
    }

    public static final class ActivityProvider implements dagger.internal.Provider<Activity> {
      private final MainComponent mainComponent;

      public ActivityProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Activity get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.activity());
      }
    }

    public static final class ServerTimeSynchronizerProvider implements dagger.internal.Provider<TimeProvider> {
      private final MainComponent mainComponent;

      public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public TimeProvider get() {
        // The TimeProvider binding comes from the serverTimeSynchronizer() accessor, so a change
        // to that accessor changes the time source for DeviceInfoProvider.
        return Preconditions.checkNotNullFromComponent(mainComponent.serverTimeSynchronizer());
      }
    }

    public static final class VersionInfoProviderProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      }
    }

    /**
     * Order matters here. Each factory receives the provider objects stored in the fields at that
     * moment, so a field must be assigned before the line that passes it on. Moving a factory line
     * above its dependencies would hand it null.
     */
    private void initialize(final HelpModule helpModuleParam, final MainComponent mainComponent) {
      this.whoAmIProvider = new WhoAmIProviderProvider(mainComponent);
      this.userControllerProvider = new UserControllerProvider(mainComponent);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponent);
      this.dialogsControllerProvider = new DialogsControllerProvider(mainComponent);
      this.supportInfoInteractorProvider = new SupportInfoInteractorProvider(mainComponent);
      this.contextProvider = new ContextProvider(mainComponent);
      this.rocketProvider = new RocketProvider(mainComponent);
      this.navigatorProvider = new NavigatorProvider(mainComponent);
      this.logControllerProvider = new LogControllerProvider(mainComponent);
      // The arguments are positional and must follow the create signature. whoAmIProvider and
      // userControllerProvider are reused below for DeviceInfoProvider, so both presenter graphs
      // draw on the same MainComponent adapters.
      this.helpPresenterImplProvider = HelpPresenterImpl_Factory.create(whoAmIProvider, userControllerProvider, stringResourceWrapperProvider, dialogsControllerProvider, supportInfoInteractorProvider, contextProvider, rocketProvider, navigatorProvider, logControllerProvider);
      // DoubleCheck caches the first result, so every HelpFragment injected through this component
      // gets the same HelpPresenter. Through this path, helpPresenterImplProvider is consulted at
      // most once.
      this.provideHelpPresenterProvider = DoubleCheck.provider(HelpModule_ProvideHelpPresenterFactory.create(helpModuleParam, helpPresenterImplProvider));
      this.activityProvider = new ActivityProvider(mainComponent);
      this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponent);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponent);
      // A method reference such as activityProvider::get evaluates its receiver immediately. All
      // five fields must therefore be non-null before this line, or it throws
      // NullPointerException. The resulting suppliers put off each actual lookup until they are
      // called.
      this.deviceInfoProvider = new DeviceInfoProvider_Factory(activityProvider::get, userControllerProvider::get, serverTimeSynchronizerProvider::get, whoAmIProvider::get, versionInfoProvider::get);
      this.deviceInfoPresenterImplProvider = DeviceInfoPresenterImpl_Factory.create(deviceInfoProvider);
      // Cached like the help presenter: there is one DeviceInfoPresenter per component instance,
      // shared by every DeviceInfoFragment injection.
      this.provideTechnicalInformationPresenterProvider = DoubleCheck.provider(HelpModule_ProvideTechnicalInformationPresenterFactory.create(helpModuleParam, deviceInfoPresenterImplProvider));
    }

    @Override
    public void inject(HelpFragment helpFragment) {
      injectHelpFragment(helpFragment);
    }

    @Override
    public void inject(DeviceInfoFragment technicalInformationFragment) {
      injectDeviceInfoFragment(technicalInformationFragment);
    }

    @CanIgnoreReturnValue
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      // The assignment is made from a different package, so mPresenter must be public on
      // HelpFragment. Injecting the same fragment twice simply assigns the cached presenter again.
      instance.mPresenter = provideHelpPresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private DeviceInfoFragment injectDeviceInfoFragment(DeviceInfoFragment instance) {
      // The first call here triggers the DeviceInfoPresenterImpl chain and the MainComponent
      // lookups behind it. Later calls return the cached presenter.
      instance.mPresenter = provideTechnicalInformationPresenterProvider.get();
      return instance;
    }
  }
}
