/*
 * Builds the landing page's presenter and hands it to a LandingPage. Three providers each read one
 * object from the MainComponent held by the Builder: the version info runner, the navigator and
 * the user controller. They feed LandingPresenterImpl_Factory, whose result passes through
 * LandingModule_ProvideLandingPresenterFactory and is cached by DoubleCheck. The constructor only
 * wires this chain and calls nothing on MainComponent; the first inject() is what pulls the
 * objects and makes the presenter. A component must come from Builder.build(), which ensures a
 * MainComponent was given.
 */
package ru.valvonex.client.tv.di.page.landing;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.presentation.page.LandingPage;
import ru.valvonex.client.tv.presentation.presenter.page.landing.LandingPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.landing.LandingPresenterImpl_Factory;

public final class DaggerLandingComponent implements LandingComponent {
  /**
   * DoubleCheck keeps the first presenter, so every inject() on this component instance receives
   * the same one, and a new component gives a new one.
   */
  private Provider<LandingPresenter> provideLandingPresenterProvider;

  public DaggerLandingComponent(Builder builder, byte unused) {
    this(builder);
  }

  private DaggerLandingComponent(Builder builder) {

    // Order matters: each provider field must be assigned before the factory that takes it,
    // because the factory receives the field's value at that moment, and reordering would pass
    // null.
    this.versionInfoProvider =
        new VersionInfoRunnerProvider(builder.mainComponent);

    this.navigatorProvider =
        new NavigatorProvider(builder.mainComponent);

    this.userControllerProvider =
        new UserControllerProvider(builder.mainComponent);

    this.landingPresenterImplProvider =
        new LandingPresenterImpl_Factory(
            versionInfoProvider, navigatorProvider, userControllerProvider);

    this.provideLandingPresenterProvider =
        DoubleCheck.provider(
            new LandingModule_ProvideLandingPresenterFactory(
                builder.landingModule, landingPresenterImplProvider));
  }

  @Override
  public void inject(LandingPage landingPage) {
    // The first call runs the whole chain and stores the result, so later calls get that same
    // presenter, even for other LandingPage objects. A null from any MainComponent method surfaces
    // here as NullPointerException.
    landingPage.mPresenter = provideLandingPresenterProvider.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public LandingModule landingModule;

    public MainComponent mainComponent;

    public Builder(byte unused) {
      this();
    }

    private Builder() {}

    public Builder landingModule(LandingModule landingModule) {
      this.landingModule = Preconditions.checkNotNull(landingModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * mainComponent is required; a module that was not set is created with its default
     * constructor.
     */
    public DaggerLandingComponent build() {
      // LandingModule has no state, so a default instance stands in when none was set.
      if (landingModule == null) {
        landingModule = new LandingModule();
      }
      // Throws IllegalStateException when mainComponent was never set, so the providers below
      // never hold a null component.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerLandingComponent(this);
    }
  }

  /**
   * Keeps no result: each get() asks MainComponent again and turns a null return into a
   * NullPointerException with this message.
   */
  private static final class UserControllerProvider implements dagger.internal.Provider<UserController> {
    private final MainComponent mainComponent;

    UserControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public UserController get() {
      return Preconditions.checkNotNull(
          mainComponent.userController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
    private final MainComponent mainComponent;

    NavigatorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class VersionInfoRunnerProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    VersionInfoRunnerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(
          mainComponent.versionInfoProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<UserController> userControllerProvider;

  private LandingPresenterImpl_Factory landingPresenterImplProvider;

}
