/*
 * Builds the object graph for the purchases grid screen and fills the fields of a
 * PurchasesGridFragment. The constructor wires its providers in dependency order. These are
 * wrappers that fetch shared objects from MainComponent, one memoized UI-thread executor, and a
 * user repository. They also include a billing repository fed by three requesters over one
 * retrofit client, four use cases, and the presenter factory. Only the executor and the presenter
 * are memoized, so each inject call on one component gets the same presenter. The string wrapper
 * is read from MainComponent again at each call.
 */
package ru.valvonex.client.tv.di.purchases;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.user.GetStatementStatusUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.GetUserPurchasesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.SavePaymentCredentialsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.SendStatementUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.PurchasesPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.PurchasesPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.PurchasesGridFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerPurchasesComponent implements PurchasesComponent {
  /**
   * Used only by inject after construction; the constructor reads builder.mainComponent instead.
   */
  private MainComponent mainComponent;
  private MainNavigatorProvider navigatorProvider;
  private MainUserControllerProvider userControllerProvider;
  private MainVersionInfoProvider versionInfoProvider;
  /**
   * Wrapped in DoubleCheck, giving one executor per component; only the user purchases use case
   * receives it.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;
  private MainCacheManagerProvider cacheManagerProvider;
  private MainDeviceIdProvider deviceIdProvider;
  /**
   * Takes five inputs. Four are Main*Provider wrappers, and the fifth is a method reference bound
   * to MainComponent.
   */
  private RepositoriesModule_ProvideUserRepositoryFactory provideUserRepositoryProvider;
  private GetUserPurchasesUseCase_Factory getUserPurchasesUseCaseProvider;
  private GetStatementStatusUseCase_Factory getStatementStatusUseCaseProvider;
  private SendStatementUseCase_Factory sendStatementUseCaseProvider;
  private SavePaymentCredentialsUseCase_Factory savePaymentCredentialsUseCaseProvider;
  private MainRocketProvider rocketProvider;
  private MainStringResourceWrapperProvider stringResourceWrapperProvider;
  private PurchasesPresenterImpl_Factory purchasesPresenterImplProvider;
  /**
   * Memoized presenter provider: the first get() builds the presenter graph, and later calls
   * return that instance.
   */
  private Provider<PurchasesPresenter> providePurchasesPresenterProvider;

  public DaggerPurchasesComponent(Builder builder, byte b) {
    this(builder);
  }

  /**
   * Each factory keeps the provider objects it is given, so every provider must exist before the
   * line that passes it on. builder.mainComponent is non-null here because build() checks it.
   */
  private DaggerPurchasesComponent(Builder builder) {
    this.navigatorProvider = new MainNavigatorProvider(builder.mainComponent);
    this.userControllerProvider = new MainUserControllerProvider(builder.mainComponent);
    this.versionInfoProvider = new MainVersionInfoProvider(builder.mainComponent);
    this.providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());
    this.cacheManagerProvider = new MainCacheManagerProvider(builder.mainComponent);
    this.deviceIdProvider = new MainDeviceIdProvider(builder.mainComponent);
    // builder.mainComponent::preferencesManager binds the MainComponent when this line runs and
    // calls preferencesManager() on each get(). The repository provider is not wrapped in
    // DoubleCheck, so whether the two use cases given it see one instance depends on that factory.
    this.provideUserRepositoryProvider =
        new RepositoriesModule_ProvideUserRepositoryFactory(
            builder.repositoriesModule,
            cacheManagerProvider,
            versionInfoProvider,
            userControllerProvider,
            deviceIdProvider, builder.mainComponent::preferencesManager);
    // The purchases use case takes the user repository and the thread provider.
    this.getUserPurchasesUseCaseProvider =
        new GetUserPurchasesUseCase_Factory(
            providePostExecutionThreadProvider, provideUserRepositoryProvider);
    // The statement and payment-credentials use cases take the billing repository and version
    // runner their constructors declare; the billing repository is built as the profile
    // purchases component builds it.
    final PiviRetrofitClient_Factory piviRetrofitClientProvider =
        new PiviRetrofitClient_Factory(builder.mainComponent::okHttpProvider, builder.mainComponent::preferencesManager);
    // Held in a local rather than a field, because only the three use-case factories below keep
    // it. The raw cast lets the module factory stand as a Provider<BillingRepository>.
    final Provider<BillingRepository> billingRepositoryProvider = (Provider) new RepositoriesModule_ProvideBillingRepositoryFactory(
        builder.repositoriesModule, cacheManagerProvider, versionInfoProvider,
        new HomerPiviRequester_Factory(piviRetrofitClientProvider),
        new ProfitPiviRequester_Factory(piviRetrofitClientProvider),
        new HermesPiviRequester_Factory(piviRetrofitClientProvider));
    // The two statement use cases take the billing repository first and the version runner second.
    this.getStatementStatusUseCaseProvider =
        new GetStatementStatusUseCase_Factory(billingRepositoryProvider, versionInfoProvider);
    this.sendStatementUseCaseProvider =
        new SendStatementUseCase_Factory(billingRepositoryProvider, versionInfoProvider);
    // The only use case given both the user repository and the billing repository.
    this.savePaymentCredentialsUseCaseProvider =
        new SavePaymentCredentialsUseCase_Factory(
            provideUserRepositoryProvider, versionInfoProvider, billingRepositoryProvider);
    this.rocketProvider = new MainRocketProvider(builder.mainComponent);
    this.stringResourceWrapperProvider = new MainStringResourceWrapperProvider(builder.mainComponent);
    // All four use-case factories feed this one, which is not memoized itself; the single
    // presenter instance is fixed by the DoubleCheck wrapper applied next.
    this.purchasesPresenterImplProvider =
        new PurchasesPresenterImpl_Factory(
            navigatorProvider,
            userControllerProvider,
            versionInfoProvider,
            getUserPurchasesUseCaseProvider,
            getStatementStatusUseCaseProvider,
            sendStatementUseCaseProvider,
            savePaymentCredentialsUseCaseProvider,
            rocketProvider,
            stringResourceWrapperProvider);
    // DoubleCheck wraps the module factory, so the object exposed as PurchasesPresenter is created
    // once per component.
    this.providePurchasesPresenterProvider =
        DoubleCheck.provider(
            new PurchasesModule_ProvidePurchasesPresenterFactory(
                builder.purchasesModule, purchasesPresenterImplProvider));
    this.mainComponent = builder.mainComponent;
  }

  @Override
  public void inject(PurchasesGridFragment fragment) {
    // The first call builds the presenter and everything under it; later calls on this component
    // assign the same presenter.
    fragment.mPresenter = providePurchasesPresenterProvider.get();
    // Throws NullPointerException with this message if MainComponent returns null, instead of
    // leaving mStrings null.
    fragment.mStrings =
        Preconditions.checkNotNull(
            mainComponent.stringResourceWrapper(),
            "Cannot return null from a non-@Nullable component method");
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the component's inputs. The fields are public, so setting them directly bypasses the
   * setters' null checks.
   */
  public static final class Builder {
    public RepositoriesModule repositoriesModule;
    public PurchasesModule purchasesModule;
    public MainComponent mainComponent;

    public Builder(byte b) {
      this();
    }

    private Builder() {
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      // Rejects null at once with NullPointerException; the other two setters behave the same way.
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder purchasesModule(PurchasesModule purchasesModule) {
      this.purchasesModule = Preconditions.checkNotNull(purchasesModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * mainComponent is required; a module left unset is created with its default
     * constructor.
     */
    public DaggerPurchasesComponent build() {
      if (repositoriesModule == null) {
        repositoriesModule = new RepositoriesModule();
      }
      if (purchasesModule == null) {
        purchasesModule = new PurchasesModule();
      }
      // Throws IllegalStateException when mainComponent is null, before any provider is built.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerPurchasesComponent(this);
    }
  }

  /**
   * Shared pattern for the Main*Provider classes below. Each calls one MainComponent accessor on
   * every get() with no caching, and throws NullPointerException with the message on a null
   * result.
   */
  static final class MainNavigatorProvider implements dagger.internal.Provider<Navigator> {
    private final MainComponent mainComponent;

    MainNavigatorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          mainComponent.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainUserControllerProvider implements dagger.internal.Provider<UserController> {
    private final MainComponent mainComponent;

    MainUserControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public UserController get() {
      return Preconditions.checkNotNull(
          mainComponent.userController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainVersionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    MainVersionInfoProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(
          mainComponent.versionInfoProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainCacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
    private final MainComponent mainComponent;

    MainCacheManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public ICacheManager get() {
      return Preconditions.checkNotNull(
          mainComponent.cacheManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetched lazily, and only by the user repository factory.
   */
  static final class MainDeviceIdProvider implements dagger.internal.Provider<DeviceIdProvider> {
    private final MainComponent mainComponent;

    MainDeviceIdProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public DeviceIdProvider get() {
      return Preconditions.checkNotNull(
          mainComponent.deviceIdProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainRocketProvider implements dagger.internal.Provider<Rocket> {
    private final MainComponent mainComponent;

    MainRocketProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Rocket get() {
      return Preconditions.checkNotNull(
          mainComponent.rocket(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the presenter factory uses this wrapper; inject calls the same accessor directly.
   */
  static final class MainStringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
    private final MainComponent mainComponent;

    MainStringResourceWrapperProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public StringResourceWrapper get() {
      return Preconditions.checkNotNull(
          mainComponent.stringResourceWrapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
