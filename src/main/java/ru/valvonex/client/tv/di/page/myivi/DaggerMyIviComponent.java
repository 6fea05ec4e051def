/*
 * Builds the MyIvi page's presenter and hands it to a MyIviPage. Providers read the navigator,
 * version info runner, resource manager, user controller, user repository and auth from the
 * MainComponent given to the Builder. Together with a cached UI thread provider, they feed the
 * logout and update-user use case factories and then MyIviPresenterImpl_Factory. The presenter
 * comes out through MyIviModule_ProvideMyIviPresenterFactory and is cached by DoubleCheck, so one
 * component yields one presenter. Nothing is taken from MainComponent until inject() first runs,
 * and build() must confirm a MainComponent exists before the constructor reads it.
 */
package ru.valvonex.client.tv.di.page.myivi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.manager.ResourceManager;
import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.auth.LogoutUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.auth.UpdateUserUseCase_Factory;
import ru.valvonex.client.tv.presentation.executor.UIThread_Factory;
import ru.valvonex.client.tv.presentation.page.MyIviPage;
import ru.valvonex.client.tv.presentation.presenter.page.myivi.MyIviPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.myivi.MyIviPresenterImpl_Factory;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class DaggerMyIviComponent implements MyIviComponent {
  /**
   * DoubleCheck caches the first presenter, so repeated inject() calls on this instance share it.
   */
  private Provider<MyIviPresenter> provideMyIviPresenterProvider;

  public DaggerMyIviComponent(Builder builder, byte unused) {
    this(builder);
  }

  private DaggerMyIviComponent(Builder builder) {

    // Assignment order follows the dependencies: every provider field is set before a factory
    // below receives it, since each factory takes the field values present at that moment.
    this.navigatorProvider =
        new NavigatorProvider(builder.mainComponent);

    this.versionInfoProvider =
        new VersionInfoRunnerProvider(builder.mainComponent);

    this.resourceManagerProvider =
        new ResourceManagerProvider(builder.mainComponent);

    this.userControllerProvider =
        new UserControllerProvider(builder.mainComponent);

    // One kept PostExecutionThread per component, for the update-user use case factory below.
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            (Provider) UIThread_Factory.create());

    this.loginRepositoryProvider =
        new LoginRepositoryProvider(builder.mainComponent);

    // The method reference binds builder.mainComponent when this line runs, so a null component
    // would fail right here; build() rules that out beforehand.
    this.logoutUseCaseProvider =
        new LogoutUseCase_Factory(builder.mainComponent::auth);

    this.userRepositoryProvider =
        new UserRepositoryProvider(builder.mainComponent);

    // Receives the cached PostExecutionThread, so every update-user use case from this component
    // shares one thread object. The repository and user controller providers, by contrast, ask
    // MainComponent again on every get().
    this.updateUserUseCaseProvider =
        new UpdateUserUseCase_Factory(
            providePostExecutionThreadProvider, userRepositoryProvider, userControllerProvider);

    this.myIviPresenterImplProvider =
        new MyIviPresenterImpl_Factory(
            navigatorProvider,
            versionInfoProvider,
            resourceManagerProvider,
            userControllerProvider,
            logoutUseCaseProvider,
            updateUserUseCaseProvider);

    this.provideMyIviPresenterProvider =
        DoubleCheck.provider(
            new MyIviModule_ProvideMyIviPresenterFactory(
                builder.myIviModule, myIviPresenterImplProvider));
  }

  @Override
  public void inject(MyIviPage myIviPage) {
    // The first call builds the whole graph and stores the presenter, and later calls reuse it. A
    // null from any MainComponent method the chain reaches surfaces here as NullPointerException.
    myIviPage.mMyIviPresenter = provideMyIviPresenterProvider.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public MyIviModule myIviModule;

    public MainComponent mainComponent;

    public Builder(byte unused) {
      this();
    }

    private Builder() {}

    /**
     * Rejects null with NullPointerException; leaving the module unset is allowed because build()
     * supplies a default.
     */
    public Builder myIviModule(MyIviModule myIviModule) {
      this.myIviModule = Preconditions.checkNotNull(myIviModule);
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
    public DaggerMyIviComponent build() {
      if (myIviModule == null) {
        myIviModule = new MyIviModule();
      }
      // Throws IllegalStateException if no MainComponent was set, including when the public field
      // was cleared directly.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerMyIviComponent(this);
    }
  }

  /**
   * Like the other nested providers, keeps no result: each get() calls MainComponent again and
   * throws NullPointerException with this message if it returns null.
   */
  private static final class UserRepositoryProvider implements dagger.internal.Provider<UserRepository> {
    private final MainComponent mainComponent;

    UserRepositoryProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          mainComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class LoginRepositoryProvider implements dagger.internal.Provider<LoginRepository> {
    private final MainComponent mainComponent;

    LoginRepositoryProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public LoginRepository get() {
      return Preconditions.checkNotNull(
          mainComponent.loginRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static final class ResourceManagerProvider implements dagger.internal.Provider<ResourceManager> {
    private final MainComponent mainComponent;

    ResourceManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public ResourceManager get() {
      return Preconditions.checkNotNull(
          mainComponent.resourceManager(),
          "Cannot return null from a non-@Nullable component method");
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

  /**
   * These fields are assigned only in the constructor and are read by the factories built from
   * them there; inject() reaches them only through the cached presenter provider.
   */
  private Provider<Navigator> navigatorProvider;

  private Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private Provider<ResourceManager> resourceManagerProvider;

  private Provider<UserController> userControllerProvider;

  /**
   * Holds the DoubleCheck-wrapped UI thread provider, so its value is made once per component.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private LogoutUseCase_Factory logoutUseCaseProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private UpdateUserUseCase_Factory updateUserUseCaseProvider;

  private MyIviPresenterImpl_Factory myIviPresenterImplProvider;

}
