/*
 * Builds the graph for the statement fragment and fills its view utilities and presenter fields.
 * The Builder carries a StatementModule, whose screen type feeds the presenter, and a
 * MainComponent. The MainComponent supplies the navigator, version runner, user repository, user
 * controller and view utilities, plus the parts of a billing repository. initialize wires these
 * into a payment credentials use case and a StatementPresenterImpl factory. The screen type and
 * the presenter are cached with DoubleCheck, so one component yields one presenter. The Builder's
 * fields and a byte-taking constructor are public, which lets callers skip build and its checks.
 */
package ru.valvonex.client.tv.di.statement.send;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.user.SavePaymentCredentialsUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send.StatementPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send.StatementPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.ui.fragment.statement.StatementFragment;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;

public final class DaggerStatementComponent implements StatementComponent {
  /**
   * Kept for injectStatementFragment, which reads rxViewUtils from it directly instead of through
   * a provider.
   */
  private MainComponent mainComponent;

  private Provider<Navigator> navigatorProvider;

  private Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private SavePaymentCredentialsUseCase_Factory savePaymentCredentialsUseCaseProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<Integer> provideScreenTypeProvider;

  private StatementPresenterImpl_Factory statementPresenterImplProvider;

  private Provider<StatementPresenter> provideStatementPresenterProvider;

  // Entry point for callers that fill the Builder fields directly; the byte is unused.
  public DaggerStatementComponent(Builder builder, byte unused) {
    // This path skips Builder.build, so nothing here checks that mainComponent and statementModule
    // were set. initialize needs mainComponent to be non-null, because its bound method references
    // evaluate it at once.
    this(builder);
  }

  private DaggerStatementComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Runs once from a constructor. Each factory captures fields assigned above it, so moving a step
   * above one of its inputs would pass it a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mainComponent = builder.mainComponent;
    this.navigatorProvider =
        new NavigatorProvider(builder.mainComponent);
    this.versionInfoProvider =
        new VersionInfoRunnerProvider(builder.mainComponent);
    this.userRepositoryProvider =
        new UserRepositoryProvider(builder.mainComponent);
    // The payment credentials use case takes the user repository, the main component's version
    // runner and the billing repository (built as the profile purchases component builds it).
    final PiviRetrofitClient_Factory piviRetrofitClientProvider =
        new PiviRetrofitClient_Factory(builder.mainComponent::okHttpProvider, builder.mainComponent::preferencesManager);
    // Built as in the user list component: one client factory feeds the three requester factories.
    // This repository provider is local and not wrapped in DoubleCheck, so the component does not
    // cache the repository.
    final Provider<BillingRepository> billingRepositoryProvider = (Provider) new RepositoriesModule_ProvideBillingRepositoryFactory(
        new RepositoriesModule(), builder.mainComponent::cacheManager, builder.mainComponent::versionInfoProvider,
        new HomerPiviRequester_Factory(piviRetrofitClientProvider),
        new ProfitPiviRequester_Factory(piviRetrofitClientProvider),
        new HermesPiviRequester_Factory(piviRetrofitClientProvider));
    // The version runner arrives through a method reference, which calls
    // MainComponent.versionInfoProvider on each use without the null check that the
    // versionInfoProvider field applies.
    this.savePaymentCredentialsUseCaseProvider =
        new SavePaymentCredentialsUseCase_Factory(
            userRepositoryProvider, builder.mainComponent::versionInfoProvider, billingRepositoryProvider);
    this.userControllerProvider =
        new UserControllerProvider(builder.mainComponent);
    // Caches the module's screen type after the first get. Since mScreenType is final, the cached
    // value always equals it.
    this.provideScreenTypeProvider =
        DoubleCheck.provider(
            new StatementModule_ProvideScreenTypeFactory(builder.statementModule));
    // Argument order follows the factory's constructor. The payment credentials use case factory
    // is not cached, so only the DoubleCheck below makes the presenter a single instance.
    this.statementPresenterImplProvider =
        new StatementPresenterImpl_Factory(
            navigatorProvider,
            versionInfoProvider,
            savePaymentCredentialsUseCaseProvider,
            userControllerProvider,
            provideScreenTypeProvider);
    // The first get builds a StatementPresenterImpl and returns it typed as StatementPresenter,
    // and later gets on this component return that same object.
    this.provideStatementPresenterProvider =
        DoubleCheck.provider(
            new StatementModule_ProvideStatementPresenterFactory(
                builder.statementModule, statementPresenterImplProvider));
  }

  @Override
  public void inject(StatementFragment statementFragment) {
    injectStatementFragment(statementFragment);
  }

  /**
   * Asks MainComponent for the view utilities on every injection and throws NullPointerException
   * if it returns null. It then assigns the cached presenter. A repeat injection overwrites both
   * fields.
   */
  private StatementFragment injectStatementFragment(StatementFragment instance) {
    instance.mRxViewUtils =
        Preconditions.checkNotNull(
            mainComponent.rxViewUtils(), "Cannot return null from a non-@Nullable component method");
    instance.mStatementPresenter = provideStatementPresenterProvider.get();
    return instance;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fields are public, so callers may set them directly, with no null check, instead of
   * through the setters.
   */
  public static final class Builder {
    public StatementModule statementModule;

    public MainComponent mainComponent;

    // Public entry point for callers; the byte is unused.
    public Builder(byte unused) {
      this();
    }

    private Builder() {}

    public Builder statementModule(StatementModule statementModule) {
      this.statementModule = Preconditions.checkNotNull(statementModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * statementModule, mainComponent are required.
     */
    public DaggerStatementComponent build() {
      // Each check throws IllegalStateException when its field is still null, so a component built
      // here has both inputs.
      Preconditions.checkBuilderRequirement(statementModule, StatementModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerStatementComponent(this);
    }
  }

  /**
   * Adapts MainComponent.navigator to a Provider with no caching: each get calls it again and
   * rejects null. The other three provider classes repeat this for their own accessors.
   */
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

  private static final class VersionInfoRunnerProvider
      implements dagger.internal.Provider<VersionInfoProvider.Runner> {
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
}
