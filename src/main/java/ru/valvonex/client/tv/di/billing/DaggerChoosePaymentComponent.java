/*
 * Builds the dependency graph for the payment-choice screens. A Builder collects a MainComponent,
 * a ChoosePaymentModule and an optional RepositoriesModule, then build() passes them to
 * ChoosePaymentComponentImpl. Its initialize wires every Provider field once, in dependency order.
 * Values owned by the parent graph are read through small Provider classes that call MainComponent
 * on each get() and reject null. Module values and both presenters are wrapped in DoubleCheck, so
 * one component hands out one copy of each. The inject methods copy a presenter into a fragment
 * field, and the two older fragments receive the same presenter instance.
 */
package ru.valvonex.client.tv.di.billing;

import android.app.Activity;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.PurchaserFactory;
import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor;
import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor_Factory;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsReplicasUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsReplicasUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.domru.GetDomRuTokenUseCase;
import ru.valvonex.client.tv.domain.usecase.domru.GetDomRuTokenUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.domru.PurchaseEstDomRuUseCase;
import ru.valvonex.client.tv.domain.usecase.domru.PurchaseEstDomRuUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.domru.PurchaseSvodDomRuUseCase;
import ru.valvonex.client.tv.domain.usecase.domru.PurchaseSvodDomRuUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.domru.SetAgreedDomRuUseCase;
import ru.valvonex.client.tv.domain.usecase.domru.SetAgreedDomRuUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.billing.ChoosePaymentPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.ChoosePaymentPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.billing.ChoosePaymentPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.billing.ChoosePaymentDomRuFragment;
import ru.valvonex.client.tv.ui.fragment.billing.ChoosePaymentFragment;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.client.uikit.ColumnsCountHelper_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideDomRuRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideLoginRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.DomRuRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.AuthPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.pivi.RabbiRequester;
import ru.valvonex.pivi.RabbiRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Static entry point only: no instances are made, and components are reached through builder().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerChoosePaymentComponent {
  // Private so that builder() is the single way in.
  private DaggerChoosePaymentComponent() {
  }

  // Each call returns a fresh Builder, so separate builds share no module or parent references.
  public static Builder builder() {
    return new Builder();
  }

  // Mutable collector of the three inputs. Setters may be called in any order before build().
  public static final class Builder {
    /**
     * Optional: left null until build() fills in a default instance.
     */
    private RepositoriesModule repositoriesModule;

    /**
     * Required: build() refuses to run while this is unset.
     */
    private ChoosePaymentModule choosePaymentModule;

    /**
     * Required parent graph that every forwarding Provider below reads from.
     */
    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once on a null argument, so a missing module
     * shows up here rather than later during injection. A second call replaces the first value.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Same null rejection. This module supplies the screen-specific values such as content,
     * collection, product identifier and subscription id.
     */
    public Builder choosePaymentModule(ChoosePaymentModule choosePaymentModule) {
      this.choosePaymentModule = Preconditions.checkNotNull(choosePaymentModule);
      return this;
    }

    /**
     * Same null rejection. Later calls overwrite earlier ones.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Validates inputs and creates a new component. Calling it twice yields two components whose
     * DoubleCheck caches are separate, so presenters are not shared between them.
     */
    public ChoosePaymentComponent build() {
      // A default RepositoriesModule is built with its no-argument constructor when the caller
      // gave none.
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming ChoosePaymentModule if its
      // setter was never called.
      Preconditions.checkBuilderRequirement(choosePaymentModule, ChoosePaymentModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The Builder keeps its references, so a second build() reuses the same module and parent
      // objects in a new graph.
      return new ChoosePaymentComponentImpl(repositoriesModule, choosePaymentModule, mainComponent);
    }
  }

  // Holds the Provider chain for one screen session. Nothing but Provider objects is created up
  // front; actual dependencies are made on the first get() reached through an inject call.
  public static final class ChoosePaymentComponentImpl implements ChoosePaymentComponent {
    private final ChoosePaymentComponentImpl choosePaymentComponentImpl = this;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<Context> contextProvider;

    private Provider<ColumnsCountHelper> columnsCountHelperProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<HomerPiviRequester> homerPiviRequesterProvider;

    private Provider<ProfitPiviRequester> profitPiviRequesterProvider;

    private Provider<BillingRepository> provideBillingRepositoryProvider;

    private Provider<ProductOptionsUseCase> productOptionsUseCaseProvider;

    private Provider<ProductOptionsReplicasUseCase> productOptionsReplicasUseCaseProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<AuthPiviRequester> authPiviRequesterProvider;

    private Provider<RabbiRequester> rabbiRequesterProvider;

    private Provider<LoginRepository> provideLoginRepositoryImplProvider;

    private Provider<DomRuRepository> provideDomRuRepositoryProvider;

    private Provider<SetAgreedDomRuUseCase> setAgreedDomRuUseCaseProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<GetDomRuTokenUseCase> getDomRuTokenUseCaseProvider;

    private Provider<PurchaseEstDomRuUseCase> purchaseEstDomRuUseCaseProvider;

    private Provider<PurchaseSvodDomRuUseCase> purchaseSvodDomRuUseCaseProvider;

    /**
     * Scoped value read once from ChoosePaymentModule; later gets return the cached Boolean.
     */
    private Provider<Boolean> provideChangeCardProvider;

    private Provider<IContent> provideIContentProvider;

    private Provider<CollectionInfo> provideCollectionInfoProvider;

    private Provider<String> provideProductIdentifierProvider;

    private Provider<PurchaserFactory> chatPurchaseFactoryProvider;

    private Provider<Activity> activityProvider;

    private Provider<PlayBillingProblemResolverInteractor> playBillingProblemResolverInteractorProvider;

    private Provider<Integer> provideSubscriptionIdProvider;

    /**
     * Not wrapped in DoubleCheck, so no caching is added at this level; the scoped provider below
     * is what the fragments use.
     */
    private Provider<ChoosePaymentPresenterImpl> choosePaymentPresenterImplProvider;

    /**
     * Scoped presenter shared by ChoosePaymentFragment and ChoosePaymentDomRuFragment when they
     * are injected from the same component.
     */
    private Provider<ChoosePaymentPresenter> provideChoosePaymentPresenterProvider;

    /**
     * Presenter of the redesigned screen: a different class with the same simple name, held under
     * its full package name.
     */
    private Provider<ru.valvonex.client.tv.redesign.presentaion.presenter.billing.ChoosePaymentPresenterImpl> redesignChoosePaymentPresenterProvider;

    /**
     * All wiring happens in the constructor, so every Provider field is set before any inject
     * method can run.
     */
    private ChoosePaymentComponentImpl(RepositoriesModule repositoriesModuleParam,
        ChoosePaymentModule choosePaymentModuleParam, MainComponent mainComponentParam) {

      initialize(repositoriesModuleParam, choosePaymentModuleParam, mainComponentParam);

    }

    /**
     * Assignment order is a rule here. Bound method references such as okHttpProvider::get read
     * the field when created and throw NullPointerException if it is still null, while Provider
     * arguments are captured by value. Each field must therefore be assigned above its first use.
     */
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final ChoosePaymentModule choosePaymentModuleParam,
        final MainComponent mainComponentParam) {
      // These forwarding Providers hold only the parent reference; each get() queries
      // MainComponent again.
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.resourcesWrapperProvider = new ResourcesWrapperProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.contextProvider = new ContextProvider(mainComponentParam);
      // Receives the Provider itself, so the Context is looked up whenever a ColumnsCountHelper is
      // created, not now.
      this.columnsCountHelperProvider = new ColumnsCountHelper_Factory(contextProvider);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      this.okHttpProvider = new OkHttpProviderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      // Both method references need okHttpProvider and preferencesManagerProvider assigned above;
      // swapping these lines with them would fail at construction time.
      this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(okHttpProvider::get, preferencesManagerProvider::get);
      this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(piviRetrofitClientProvider::get);
      this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(piviRetrofitClientProvider::get);
      // The extra requester factory is built inline and kept only by the billing repository
      // factory. The repository is not wrapped in DoubleCheck here.
      this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModuleParam, cacheManagerProvider::get, versionInfoProvider::get, homerPiviRequesterProvider::get, profitPiviRequesterProvider::get,
                new HermesPiviRequester_Factory(piviRetrofitClientProvider::get));
      // create stores the Provider objects as they are now; reassigning the fields later would not
      // reach this use case.
      this.productOptionsUseCaseProvider = ProductOptionsUseCase_Factory.create(versionInfoProvider, provideBillingRepositoryProvider);
      this.productOptionsReplicasUseCaseProvider = ProductOptionsReplicasUseCase_Factory.create(provideBillingRepositoryProvider, versionInfoProvider);
      this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);
      this.authPiviRequesterProvider = new AuthPiviRequester_Factory(piviRetrofitClientProvider::get);
      this.rabbiRequesterProvider = new RabbiRequester_Factory(piviRetrofitClientProvider::get);
      // The raw Provider cast assigns the factory to the typed field; the class-level unchecked
      // and rawtypes suppression covers it.
      this.provideLoginRepositoryImplProvider = (Provider) new RepositoriesModule_ProvideLoginRepositoryImplFactory(repositoriesModuleParam, versionInfoProvider::get, deviceIdProvider::get, userControllerProvider::get, authPiviRequesterProvider::get, rabbiRequesterProvider::get);
      // Depends on the login repository provider, so it must follow the line above; the use cases
      // below depend on it in turn.
      this.provideDomRuRepositoryProvider = (Provider) new RepositoriesModule_ProvideDomRuRepositoryFactory(repositoriesModuleParam, versionInfoProvider::get, userControllerProvider::get, provideLoginRepositoryImplProvider::get);
      // Takes three Providers, so it needs both repository fields and the user controller to be
      // set first.
      this.setAgreedDomRuUseCaseProvider = SetAgreedDomRuUseCase_Factory.create(provideDomRuRepositoryProvider, provideLoginRepositoryImplProvider, userControllerProvider);
      // The same time source feeds the three use cases below and the presenter, each calling
      // MainComponent on get().
      this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
      // The following three use cases share the same dependencies, in the same order: repository,
      // time source and context.
      this.getDomRuTokenUseCaseProvider = GetDomRuTokenUseCase_Factory.create(provideDomRuRepositoryProvider, serverTimeSynchronizerProvider, contextProvider);
      this.purchaseEstDomRuUseCaseProvider = PurchaseEstDomRuUseCase_Factory.create(provideDomRuRepositoryProvider, serverTimeSynchronizerProvider, contextProvider);
      this.purchaseSvodDomRuUseCaseProvider = PurchaseSvodDomRuUseCase_Factory.create(provideDomRuRepositoryProvider, serverTimeSynchronizerProvider, contextProvider);
      // DoubleCheck calls the module factory on the first get() only and returns that value
      // afterwards under locking. For example, two fragments injected in turn both see the Boolean
      // from one module call.
      this.provideChangeCardProvider = DoubleCheck.provider(ChoosePaymentModule_ProvideChangeCardFactory.create(choosePaymentModuleParam));
      // Content, collection and product identifier are cached per component and shared by both
      // presenter chains.
      this.provideIContentProvider = DoubleCheck.provider(ChoosePaymentModule_ProvideIContentFactory.create(choosePaymentModuleParam));
      this.provideCollectionInfoProvider = DoubleCheck.provider(ChoosePaymentModule_ProvideCollectionInfoFactory.create(choosePaymentModuleParam));
      this.provideProductIdentifierProvider = DoubleCheck.provider(ChoosePaymentModule_ProvideProductIdentifierFactory.create(choosePaymentModuleParam));
      // Purchaser factory comes from the parent graph on every get(), without caching.
      this.chatPurchaseFactoryProvider = new ChatPurchaseFactoryProvider(mainComponentParam);
      this.activityProvider = new ActivityProvider(mainComponentParam);
      // asDaggerProvider adapts the javax-typed field to the dagger Provider type the interactor
      // factory takes.
      this.playBillingProblemResolverInteractorProvider = new PlayBillingProblemResolverInteractor_Factory(dagger.internal.Providers.asDaggerProvider(activityProvider));
      // Cached like the other module values; only the first presenter chain receives it.
      this.provideSubscriptionIdProvider = DoubleCheck.provider(ChoosePaymentModule_ProvideSubscriptionIdFactory.create(choosePaymentModuleParam));
      // Arguments are positional and must match the factory's parameter order. All 22 Providers
      // are passed, from string resources through to the time source.
      this.choosePaymentPresenterImplProvider = ChoosePaymentPresenterImpl_Factory.create(stringResourceWrapperProvider, resourcesWrapperProvider, userControllerProvider, subscriptionControllerProvider, navigatorProvider, versionInfoProvider, rocketProvider, columnsCountHelperProvider, productOptionsUseCaseProvider, productOptionsReplicasUseCaseProvider, setAgreedDomRuUseCaseProvider, getDomRuTokenUseCaseProvider, purchaseEstDomRuUseCaseProvider, purchaseSvodDomRuUseCaseProvider, provideIContentProvider, provideCollectionInfoProvider, provideProductIdentifierProvider, chatPurchaseFactoryProvider, playBillingProblemResolverInteractorProvider, provideSubscriptionIdProvider, provideChangeCardProvider, serverTimeSynchronizerProvider);
      // The module receives the implementation provider and returns the ChoosePaymentPresenter.
      // DoubleCheck makes that happen once per component.
      this.provideChoosePaymentPresenterProvider = DoubleCheck.provider(ChoosePaymentModule_ProvideChoosePaymentPresenterFactory.create(choosePaymentModuleParam, choosePaymentPresenterImplProvider));
      // The redesigned screen's presenter, from the same module values (content, collection,
      // product); its subscription info comes through the user repository, on the UI thread.
      final ru.valvonex.client.tv.redesign.presentaion.executor.UIThread uiThread = new ru.valvonex.client.tv.redesign.presentaion.executor.UIThread();
      // Local factory, reachable only through the method reference captured below, so no other
      // binding in this component shares it.
      final ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory userRepositoryProvider = new ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory(
          repositoriesModuleParam, cacheManagerProvider::get, versionInfoProvider::get, userControllerProvider::get, deviceIdProvider::get, preferencesManagerProvider::get);
      // The purchaser lambda asks MainComponent on each call and throws NullPointerException if it
      // returns null. The use case factory is built inline and not stored.
      this.redesignChoosePaymentPresenterProvider = DoubleCheck.provider(new ru.valvonex.client.tv.redesign.presentaion.presenter.billing.ChoosePaymentPresenterImpl_Factory(
          stringResourceWrapperProvider, userControllerProvider, navigatorProvider, versionInfoProvider,
          () -> Preconditions.checkNotNullFromComponent(mainComponentParam.purchaser()), rocketProvider, productOptionsUseCaseProvider,
          ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase_Factory.create(() -> uiThread, userRepositoryProvider::get, versionInfoProvider, userControllerProvider),
          provideIContentProvider, provideCollectionInfoProvider, provideProductIdentifierProvider));
    }

    /**
     * Gives the redesigned fragment its own cached presenter, which is separate from the one
     * shared by the other two fragments.
     */
    @Override
    public void inject(ru.valvonex.client.tv.redesign.ui.fragment.billing.ChoosePaymentFragment fragment) {
      fragment.mChoosePaymentPresenter = redesignChoosePaymentPresenterProvider.get();
    }

    /**
     * Delegates to the helper so that field assignment stays in one place.
     */
    @Override
    public void inject(ChoosePaymentFragment fragment) {
      injectChoosePaymentFragment(fragment);
    }

    /**
     * Same delegation pattern for the second payment fragment.
     */
    @Override
    public void inject(ChoosePaymentDomRuFragment fragment) {
      injectChoosePaymentDomRuFragment(fragment);
    }

    /**
     * Returns the instance for chaining; inject ignores it, which the annotation permits.
     */
    @CanIgnoreReturnValue
    private ChoosePaymentDomRuFragment injectChoosePaymentDomRuFragment(
        ChoosePaymentDomRuFragment instance) {
      // Assigns the shared scoped presenter, the same object ChoosePaymentFragment receives from
      // this component.
      instance.mChoosePaymentPresenter = provideChoosePaymentPresenterProvider.get();
      return instance;
    }

    /**
     * Same pattern, but ChoosePaymentFragment keeps the presenter in a field named mPresenter.
     */
    @CanIgnoreReturnValue
    private ChoosePaymentFragment injectChoosePaymentFragment(ChoosePaymentFragment instance) {
      // A repeated inject call reassigns the field with the same cached presenter.
      instance.mPresenter = provideChoosePaymentPresenterProvider.get();
      return instance;
    }

    /**
     * Forwards to the parent graph without caching. checkNotNullFromComponent turns a null result
     * into a NullPointerException, which fails injection rather than storing null.
     */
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

    /**
     * Same forwarding and null-check pattern, used only by the first presenter chain.
     */
    public static final class ResourcesWrapperProvider implements dagger.internal.Provider<ResourcesWrapper> {
      private final MainComponent mainComponent;

      public ResourcesWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ResourcesWrapper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper());
      }
    }

    /**
     * User controller is read on every get(); the repositories, use cases and both presenters all
     * depend on it.
     */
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

    /**
     * Consumed only by the first presenter chain.
     */
    public static final class SubscriptionControllerProvider implements dagger.internal.Provider<SubscriptionController> {
      private final MainComponent mainComponent;

      public SubscriptionControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SubscriptionController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      }
    }

    /**
     * Navigator goes to both presenters, each time fetched anew from MainComponent.
     */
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

    /**
     * Version info reaches repositories, use cases and both presenters through this single
     * forwarding Provider.
     */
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
     * Passed to both presenters; the value is looked up per get().
     */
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

    /**
     * Context feeds the columns helper and the three repository-backed use cases.
     */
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

    /**
     * Cache manager is used by the billing repository and by the local user repository factory.
     */
    public static final class CacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
      private final MainComponent mainComponent;

      public CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ICacheManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.cacheManager());
      }
    }

    /**
     * OkHttp provider reaches only the Retrofit client factory, through a method reference bound
     * in initialize.
     */
    public static final class OkHttpProviderProvider implements dagger.internal.Provider<OkHttpHolder.OkHttpProvider> {
      private final MainComponent mainComponent;

      public OkHttpProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public OkHttpHolder.OkHttpProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.okHttpProvider());
      }
    }

    /**
     * Preferences go to the Retrofit client and the user repository factory.
     */
    public static final class PreferencesManagerProvider implements dagger.internal.Provider<PreferencesManager> {
      private final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PreferencesManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager());
      }
    }

    /**
     * Device id is used by the login repository and the user repository factory.
     */
    public static final class DeviceIdProviderProvider implements dagger.internal.Provider<DeviceIdProvider> {
      private final MainComponent mainComponent;

      public DeviceIdProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DeviceIdProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.deviceIdProvider());
      }
    }

    /**
     * Supplies the TimeProvider that MainComponent exposes under serverTimeSynchronizer.
     */
    public static final class ServerTimeSynchronizerProvider implements dagger.internal.Provider<TimeProvider> {
      private final MainComponent mainComponent;

      public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.serverTimeSynchronizer());
      }
    }

    /**
     * Purchaser factory is consumed only by the first presenter chain.
     */
    public static final class ChatPurchaseFactoryProvider implements dagger.internal.Provider<PurchaserFactory> {
      private final MainComponent mainComponent;

      public ChatPurchaseFactoryProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PurchaserFactory get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.chatPurchaseFactory());
      }
    }

    /**
     * Queried on each get(), so the billing problem interactor receives whichever Activity
     * MainComponent returns at that moment; a null result throws.
     */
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
  }
}
