/*
 * Builds the object graph for the purchases and queue pages and fills their presenter fields on
 * request. The Builder supplies a MainComponent, and initialize wires two kinds of input into two
 * presenter factories. Nested providers read the navigator, version runner, resource manager and
 * user repository from the MainComponent, and a billing repository feeds the statement use cases.
 * Each presenter factory is wrapped in DoubleCheck, so one component hands the same presenter to
 * every page it injects. All providers are created once, in dependency order, during construction,
 * and inject only calls get on a cached presenter provider.
 */
package ru.valvonex.client.tv.di.page.userlist;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.manager.ResourceManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.user.GetStatementStatusUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.GetUserPurchasesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.GetUserQueueUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.SendStatementUseCase_Factory;
import ru.valvonex.client.tv.presentation.executor.UIThread_Factory;
import ru.valvonex.client.tv.presentation.page.PurchasesPage;
import ru.valvonex.client.tv.presentation.page.QueuePage;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.PurchasesPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.PurchasesPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.page.queue.QueuePresenter;
import ru.valvonex.client.tv.presentation.presenter.page.queue.QueuePresenterImpl_Factory;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;

public final class DaggerUserListComponent implements UserListComponent {
  private Provider<Navigator> navigatorProvider;

  private Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private Provider<ResourceManager> resourceManagerProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private GetUserPurchasesUseCase_Factory getUserPurchasesUseCaseProvider;

  private GetStatementStatusUseCase_Factory getStatementStatusUseCaseProvider;

  private SendStatementUseCase_Factory sendStatementUseCaseProvider;

  private PurchasesPresenterImpl_Factory purchasesPresenterImplProvider;

  private Provider<PurchasesPresenter> providePurchasePresenterProvider;

  private GetUserQueueUseCase_Factory getUserQueueUseCaseProvider;

  private QueuePresenterImpl_Factory queuePresenterImplProvider;

  private Provider<QueuePresenter> provideQueuePresenterProvider;

  /**
   * Private so construction goes through Builder.build, which ensures mainComponent is set before
   * initialize reads it.
   */
  private DaggerUserListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Each step hands fields assigned above it into a new factory,
   * so order matters: placing a factory above one of its inputs would give it a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These four providers delegate to MainComponent on every get, with no caching here, and throw
    // if it returns null.
    this.navigatorProvider =
        new NavigatorProvider(builder.mainComponent);
    this.versionInfoProvider =
        new VersionInfoRunnerProvider(builder.mainComponent);
    this.resourceManagerProvider =
        new ResourceManagerProvider(builder.mainComponent);
    // DoubleCheck caches the first instance, so every use case here that takes one shares one
    // PostExecutionThread.
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider((Provider) UIThread_Factory.create());
    this.userRepositoryProvider =
        new UserRepositoryProvider(builder.mainComponent);
    this.getUserPurchasesUseCaseProvider =
        new GetUserPurchasesUseCase_Factory(
            providePostExecutionThreadProvider, userRepositoryProvider);
    // The statement use cases take the billing repository and the main component's version
    // runner their constructors declare (the billing repository built as the profile purchases
    // component builds it).
    final PiviRetrofitClient_Factory piviRetrofitClientProvider =
        new PiviRetrofitClient_Factory(builder.mainComponent::okHttpProvider, builder.mainComponent::preferencesManager);
    // The bound method references evaluate builder.mainComponent at once, which build has already
    // checked is non-null. One client factory feeds all three requester factories. This repository
    // provider stays local and is not wrapped in DoubleCheck, so nothing in this component caches
    // the repository. Both statement use case factories share the provider itself.
    final Provider<BillingRepository> billingRepositoryProvider = (Provider) new RepositoriesModule_ProvideBillingRepositoryFactory(
        new RepositoriesModule(), builder.mainComponent::cacheManager, builder.mainComponent::versionInfoProvider,
        new HomerPiviRequester_Factory(piviRetrofitClientProvider),
        new ProfitPiviRequester_Factory(piviRetrofitClientProvider),
        new HermesPiviRequester_Factory(piviRetrofitClientProvider));
    // Both statement use cases get the version runner through a method reference rather than the
    // versionInfoProvider field, so the null check of VersionInfoRunnerProvider does not apply to
    // them.
    this.getStatementStatusUseCaseProvider =
        new GetStatementStatusUseCase_Factory(billingRepositoryProvider, builder.mainComponent::versionInfoProvider);
    this.sendStatementUseCaseProvider =
        new SendStatementUseCase_Factory(billingRepositoryProvider, builder.mainComponent::versionInfoProvider);
    // Argument order must match the factory's constructor parameters. None of the use case
    // factories is wrapped in DoubleCheck, so the presenter's single instance comes only from the
    // DoubleCheck below.
    this.purchasesPresenterImplProvider =
        new PurchasesPresenterImpl_Factory(
            navigatorProvider,
            versionInfoProvider,
            resourceManagerProvider,
            getUserPurchasesUseCaseProvider,
            getStatementStatusUseCaseProvider,
            sendStatementUseCaseProvider);
    // The first get builds a PurchasesPresenterImpl through the module factory and DoubleCheck
    // keeps it, so every later get from this component returns that same presenter.
    this.providePurchasePresenterProvider =
        DoubleCheck.provider(
            new UserListModule_ProvidePurchasePresenterFactory(
                builder.userListModule, purchasesPresenterImplProvider));
    // Shares the cached PostExecutionThread and the user repository provider with the purchases
    // use case above.
    this.getUserQueueUseCaseProvider =
        new GetUserQueueUseCase_Factory(
            providePostExecutionThreadProvider, userRepositoryProvider);
    this.queuePresenterImplProvider =
        new QueuePresenterImpl_Factory(
            navigatorProvider, versionInfoProvider, getUserQueueUseCaseProvider);
    // Cached like the purchases presenter, giving one QueuePresenter per component.
    this.provideQueuePresenterProvider =
        DoubleCheck.provider(
            new UserListModule_ProvideQueuePresenterFactory(
                builder.userListModule, queuePresenterImplProvider));
  }

  /**
   * Injects through the component interface; the helper's returned instance is ignored.
   */
  @Override
  public void inject(PurchasesPage purchasesPage) {
    injectPurchasesPage(purchasesPage);
  }

  /**
   * Field injection assigns the cached presenter straight into the page's mPurchasesPresenter,
   * replacing any value already there.
   */
  private PurchasesPage injectPurchasesPage(PurchasesPage instance) {
    instance.mPurchasesPresenter = providePurchasePresenterProvider.get();
    return instance;
  }

  @Override
  public void inject(QueuePage queuePage) {
    injectQueuePage(queuePage);
  }

  /**
   * Works as in the purchases case, so a queue page injected twice by one component gets the same
   * presenter both times.
   */
  private QueuePage injectQueuePage(QueuePage instance) {
    instance.mQueuePresenter = provideQueuePresenterProvider.get();
    return instance;
  }

  /**
   * Collects the component's inputs. Only mainComponent can be set from outside, and the module is
   * created in build.
   */
  public static final class Builder {
    private UserListModule userListModule;

    private MainComponent mainComponent;

    private Builder() {}

    /**
     * Fills in a default UserListModule when none is set. It then throws IllegalStateException,
     * naming MainComponent's canonical name, if mainComponent was never given.
     */
    public UserListComponent build() {
      if (userListModule == null) {
        this.userListModule = new UserListModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserListComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build only sees a null here when this was
     * never called.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  /**
   * Adapts MainComponent.navigator to a Provider. Each get calls it afresh and throws
   * NullPointerException with the given message if it returns null. The three provider classes
   * below follow the same pattern for their own accessors.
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
}
