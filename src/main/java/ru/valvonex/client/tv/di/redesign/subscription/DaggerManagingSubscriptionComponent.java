/*
 * Builds and hands out the presenters for four subscription screens: managing a subscription, and
 * the poll, confirm and gallery steps of unsubscribing. Builder takes a required MainComponent and
 * creates default modules, then the constructor runs initialize once, which links factory
 * providers so that each takes providers made earlier in the same method. Shared objects such as
 * navigators, the user controller and the cache manager come from MainComponent through small
 * adapter classes that ask it again on every get(). Each presenter is wrapped in DoubleCheck, so
 * one instance per component is given to every fragment that the inject methods fill.
 */
package ru.valvonex.client.tv.di.redesign.subscription;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.polls.GetPollUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.subscription.CancelRenewSubscriptionUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.subscription.SendUnsubscriptionPollResultUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.ManagingSubscriptionPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.ManagingSubscriptionPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionConfirmPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionConfirmPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionGalleryPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionGalleryPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionPollPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionPollPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.subscription.ManagingSubscriptionFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.subscription.UnsubscriptionConfirmFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.subscription.UnsubscriptionGalleryFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.subscription.UnsubscriptionPollFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_PollsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;
import ru.valvonex.modelrepository.rx.SubscriptionRepositoryImpl;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * A component holds its presenters for its whole life, so keeping one instance across screens
 * means reusing the same DaggerManagingSubscriptionComponent object.
 */
public final class DaggerManagingSubscriptionComponent implements ManagingSubscriptionComponent {
  /**
   * The MainComponent* fields are adapters that call MainComponent on each get(), so changes
   * inside MainComponent are seen by objects built later.
   */
  private MainComponentNavigator navigatorProvider;
  private MainComponentDialogNavigator dialogNavigatorProvider;
  private MainComponentVersionInfoProvider versionInfoProvider;
  private MainComponentUserController userControllerProvider;
  private MainComponentStringResourceWrapper stringResourceWrapperProvider;
  /**
   * Only this provider and the four presenter providers are memoized, so every use case built here
   * shares one PostExecutionThread.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;
  private MainComponentCacheManager cacheManagerProvider;
  private MainComponentDeviceIdProvider deviceIdProvider;
  private RepositoriesModule_ProvideUserRepositoryFactory provideUserRepositoryProvider;
  private GetSubscriptionInfoUseCase_Factory getSubscriptionInfoUseCaseProvider;
  /**
   * A constructor reference, not a cached provider, so each CancelRenewSubscriptionUseCase built
   * gets its own SubscriptionRepositoryImpl.
   */
  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;
  private CancelRenewSubscriptionUseCase_Factory cancelRenewSubscriptionUseCaseProvider;
  private SendUnsubscriptionPollResultUseCase_Factory sendUnsubscriptionPollResultUseCaseProvider;
  private MainComponentRocket rocketProvider;
  private ManagingSubscriptionPresenterImpl_Factory managingSubscriptionPresenterImplProvider;
  private Provider<ManagingSubscriptionPresenter> provideManagingSubscriptionProvider;
  private MainComponentAbTestsManager abTestsManagerProvider;
  private RepositoriesModule_PollsRepositoryFactory pollsRepositoryProvider;
  private GetPollUseCase_Factory getPollUseCaseProvider;
  private UnsubscriptionPollPresenterImpl_Factory unsubscriptionPollPresenterImplProvider;
  private Provider<UnsubscriptionPollPresenter> provideUnsubscriptionPollPresenterProvider;
  private UnsubscriptionConfirmPresenterImpl_Factory unsubscriptionConfirmPresenterImplProvider;
  private Provider<UnsubscriptionConfirmPresenter> provideUnsubscriptionConfirmPresenterProvider;
  private RepositoriesModule_ProvideContentRepositoryImplFactory provideContentRepositoryImplProvider;
  private CollectionUseCase_Factory collectionUseCaseProvider;
  private UnsubscriptionGalleryPresenterImpl_Factory unsubscriptionGalleryPresenterImplProvider;
  private Provider<UnsubscriptionGalleryPresenter> provideUnsubscriptionGalleryPresenterProvider;
  /**
   * Kept so inject(UnsubscriptionGalleryFragment) can read the string wrapper straight from
   * MainComponent.
   */
  private MainComponent mainComponent;

  /**
   * Only Builder.build calls this, and only after it has checked that mainComponent is set, which
   * initialize relies on.
   */
  private DaggerManagingSubscriptionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory constructor receives fields already assigned above it, so moving a
   * line ahead of its inputs would pass null into that factory. Nothing here builds a presenter
   * yet; the graph only runs when an inject method calls get().
   */
  private void initialize(final Builder builder) {
    this.navigatorProvider = new MainComponentNavigator(builder.mainComponent);
    this.dialogNavigatorProvider = new MainComponentDialogNavigator(builder.mainComponent);
    this.versionInfoProvider = new MainComponentVersionInfoProvider(builder.mainComponent);
    this.userControllerProvider = new MainComponentUserController(builder.mainComponent);
    this.stringResourceWrapperProvider = new MainComponentStringResourceWrapper(builder.mainComponent);
    // The raw Provider cast lets the UIThread factory be stored as a
    // Provider<PostExecutionThread>, and DoubleCheck makes the first get() create the one shared
    // instance.
    this.providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());
    this.cacheManagerProvider = new MainComponentCacheManager(builder.mainComponent);
    this.deviceIdProvider = new MainComponentDeviceIdProvider(builder.mainComponent);
    // builder.mainComponent::preferencesManager is a bound reference, so the receiver is fixed now
    // and preferencesManager() is called again each time the repository is provided.
    this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(builder.repositoriesModule, cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, builder.mainComponent::preferencesManager);
    // Built with create() rather than new, but it is wired the same way: every input is a
    // provider, so nothing is resolved until get().
    this.getSubscriptionInfoUseCaseProvider = GetSubscriptionInfoUseCase_Factory.create(providePostExecutionThreadProvider, provideUserRepositoryProvider, versionInfoProvider, userControllerProvider);
    this.provideSubscriptionRepositoryProvider = SubscriptionRepositoryImpl::new;
    this.cancelRenewSubscriptionUseCaseProvider = new CancelRenewSubscriptionUseCase_Factory(providePostExecutionThreadProvider, provideSubscriptionRepositoryProvider, versionInfoProvider);
    this.sendUnsubscriptionPollResultUseCaseProvider = new SendUnsubscriptionPollResultUseCase_Factory(providePostExecutionThreadProvider, userControllerProvider);
    this.rocketProvider = new MainComponentRocket(builder.mainComponent);
    // The impl factory itself is not memoized; each of its get() calls would make a fresh
    // presenter and a fresh set of use cases.
    this.managingSubscriptionPresenterImplProvider = new ManagingSubscriptionPresenterImpl_Factory(navigatorProvider, dialogNavigatorProvider, versionInfoProvider, userControllerProvider, stringResourceWrapperProvider, getSubscriptionInfoUseCaseProvider, cancelRenewSubscriptionUseCaseProvider, sendUnsubscriptionPollResultUseCaseProvider, rocketProvider);
    // The module factory wraps the impl factory, and DoubleCheck on top caches its first result.
    // So the presenter built for the first ManagingSubscriptionFragment is reused by later ones.
    this.provideManagingSubscriptionProvider = DoubleCheck.provider(new ManagingSubscriptionModule_ProvideManagingSubscriptionFactory(builder.managingSubscriptionModule, managingSubscriptionPresenterImplProvider));
    this.abTestsManagerProvider = new MainComponentAbTestsManager(builder.mainComponent);
    // The polls repository depends only on the module and the user controller, unlike the user
    // repository, which also needs cache, version, device and preference inputs.
    this.pollsRepositoryProvider = new RepositoriesModule_PollsRepositoryFactory(builder.repositoriesModule, userControllerProvider);
    this.getPollUseCaseProvider = new GetPollUseCase_Factory(providePostExecutionThreadProvider, pollsRepositoryProvider);
    this.unsubscriptionPollPresenterImplProvider = new UnsubscriptionPollPresenterImpl_Factory(versionInfoProvider, dialogNavigatorProvider, abTestsManagerProvider, getPollUseCaseProvider, stringResourceWrapperProvider, rocketProvider);
    // Same pattern as the managing presenter: one poll presenter per component.
    this.provideUnsubscriptionPollPresenterProvider = DoubleCheck.provider(new ManagingSubscriptionModule_ProvideUnsubscriptionPollPresenterFactory(builder.managingSubscriptionModule, unsubscriptionPollPresenterImplProvider));
    this.unsubscriptionConfirmPresenterImplProvider = new UnsubscriptionConfirmPresenterImpl_Factory(versionInfoProvider, userControllerProvider, dialogNavigatorProvider, stringResourceWrapperProvider, rocketProvider);
    // The confirm presenter takes no use case; it uses only the MainComponent objects and is
    // cached the same way.
    this.provideUnsubscriptionConfirmPresenterProvider = DoubleCheck.provider(new ManagingSubscriptionModule_ProvideUnsubscriptionConfirmPresenterFactory(builder.managingSubscriptionModule, unsubscriptionConfirmPresenterImplProvider));
    // The content repository gets the same cache manager adapter used by the user repository.
    this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(builder.repositoriesModule, cacheManagerProvider);
    this.collectionUseCaseProvider = CollectionUseCase_Factory.create(providePostExecutionThreadProvider, provideContentRepositoryImplProvider, versionInfoProvider);
    this.unsubscriptionGalleryPresenterImplProvider = new UnsubscriptionGalleryPresenterImpl_Factory(abTestsManagerProvider, navigatorProvider, dialogNavigatorProvider, stringResourceWrapperProvider, rocketProvider, collectionUseCaseProvider);
    // The gallery presenter is the only one that combines the A/B test manager, the navigator and
    // a content use case.
    this.provideUnsubscriptionGalleryPresenterProvider = DoubleCheck.provider(new ManagingSubscriptionModule_ProvideUnsubscriptionGalleryPresenterFactory(builder.managingSubscriptionModule, unsubscriptionGalleryPresenterImplProvider));
    // Assigned last, but no line above reads this field, since they take builder.mainComponent
    // directly.
    this.mainComponent = builder.mainComponent;
  }

  @Override
  public void inject(ManagingSubscriptionFragment managingSubscriptionFragment) {
    // The first call anywhere in this component builds the presenter and its whole chain of use
    // cases and repositories; later calls return that same object.
    managingSubscriptionFragment.mSubscriptionPresenter = provideManagingSubscriptionProvider.get();
  }

  @Override
  public void inject(UnsubscriptionPollFragment unsubscriptionPollFragment) {
    // Returns the cached poll presenter, built on first use from the polls repository and
    // GetPollUseCase chain.
    unsubscriptionPollFragment.mPresenter = provideUnsubscriptionPollPresenterProvider.get();
  }

  @Override
  public void inject(UnsubscriptionConfirmFragment unsubscriptionConfirmFragment) {
    // Assigns the cached confirm presenter; no other field of the fragment is set here.
    unsubscriptionConfirmFragment.mPresenter = provideUnsubscriptionConfirmPresenterProvider.get();
  }

  @Override
  public void inject(UnsubscriptionGalleryFragment unsubscriptionGalleryFragment) {
    // The presenter is cached, but mStrings below is fetched fresh from MainComponent on each
    // call.
    unsubscriptionGalleryFragment.mPresenter = provideUnsubscriptionGalleryPresenterProvider.get();
    // If stringResourceWrapper() returns null, checkNotNull throws NullPointerException with this
    // message instead of injecting null.
    unsubscriptionGalleryFragment.mStrings = Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fields are package-private and set only through mainComponent(...) or by build() itself; there
   * are no setters for the two modules.
   */
  public static final class Builder {
    ManagingSubscriptionModule managingSubscriptionModule;
    RepositoriesModule repositoriesModule;
    MainComponent mainComponent;

    private Builder() {}

    /**
     * Missing modules get empty defaults, but a missing MainComponent is fatal. For example,
     * builder().build() with no mainComponent call throws IllegalStateException saying
     * ru.valvonex.client.appcore.MainComponent must be set.
     */
    public ManagingSubscriptionComponent build() {
      if (managingSubscriptionModule == null) {
        this.managingSubscriptionModule = new ManagingSubscriptionModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (mainComponent == null) {
         throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerManagingSubscriptionComponent(this);
    }

    /**
     * Passing null fails here at once with NullPointerException, so the check in build() only
     * catches the case where this method was never called.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  /**
   * Adapter pattern repeated below: each class holds the MainComponent, forwards get() to one of
   * its accessors, and throws NullPointerException if the accessor returns null.
   */
  static final class MainComponentNavigator implements dagger.internal.Provider<Navigator> {
    private final MainComponent mainComponent;

    MainComponentNavigator(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Navigator get() {
      // Nothing is cached, so each get() reflects whatever navigator MainComponent returns at that
      // moment.
      return Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentDialogNavigator implements dagger.internal.Provider<DialogNavigator> {
    private final MainComponent mainComponent;

    MainComponentDialogNavigator(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public DialogNavigator get() {
      return Preconditions.checkNotNull(mainComponent.dialogNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides the nested VersionInfoProvider.Runner type, which is what the use cases and
   * presenters above take.
   */
  static final class MainComponentVersionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    MainComponentVersionInfoProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentUserController implements dagger.internal.Provider<UserController> {
    private final MainComponent mainComponent;

    MainComponentUserController(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public UserController get() {
      // The user controller feeds the user and polls repositories and three presenters, so a null
      // here fails any of those on first build.
      return Preconditions.checkNotNull(mainComponent.userController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentStringResourceWrapper implements dagger.internal.Provider<StringResourceWrapper> {
    private final MainComponent mainComponent;

    MainComponentStringResourceWrapper(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public StringResourceWrapper get() {
      return Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentCacheManager implements dagger.internal.Provider<ICacheManager> {
    private final MainComponent mainComponent;

    MainComponentCacheManager(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public ICacheManager get() {
      return Preconditions.checkNotNull(mainComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentDeviceIdProvider implements dagger.internal.Provider<DeviceIdProvider> {
    private final MainComponent mainComponent;

    MainComponentDeviceIdProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public DeviceIdProvider get() {
      return Preconditions.checkNotNull(mainComponent.deviceIdProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentRocket implements dagger.internal.Provider<Rocket> {
    private final MainComponent mainComponent;

    MainComponentRocket(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Rocket get() {
      // Rocket is passed into all four presenter factories, so every screen in this component asks
      // MainComponent for it when built.
      return Preconditions.checkNotNull(mainComponent.rocket(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentAbTestsManager implements dagger.internal.Provider<AbTestsManager> {
    private final MainComponent mainComponent;

    MainComponentAbTestsManager(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public AbTestsManager get() {
      // Used only by the poll and gallery presenters; the other two screens never reach this
      // adapter.
      return Preconditions.checkNotNull(mainComponent.abTestsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
