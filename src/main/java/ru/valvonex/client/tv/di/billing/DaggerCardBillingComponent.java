/*
 * Builds the dependency graph for the card billing screen and injects its presenter into
 * CardBillingFragment. A Builder collects a RepositoriesModule, a CardBillingModule and a
 * MainComponent, then build() creates CardBillingComponentImpl, whose initialize() wires every
 * provider once in dependency order. App-wide services are pulled from MainComponent through small
 * adapter providers, screen values come from CardBillingModule, and the billing repository, Pivi
 * requesters and use cases are assembled locally. Module-supplied values and the presenter are
 * cached per component with DoubleCheck, so each component instance hands the same presenter to
 * every fragment it injects.
 */
package ru.valvonex.client.tv.di.billing;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.billing.card.TemplateWebViewWrapper;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.CheckCreditStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.CheckCreditStatusUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.billing.PurchaseUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.PurchaseUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.billing.CardBillingPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.CardBillingPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.billing.CardBillingPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.billing.CardBillingFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class DaggerCardBillingComponent {
  private DaggerCardBillingComponent() {
  }

  /**
   * The int argument only selects the public constructor; its value is ignored and the builder
   * starts with all three inputs unset.
   */
  public static Builder builder() {
    return new Builder(0);
  }

  /**
   * Each setter stores one input and returns the builder for chaining; calling a setter twice
   * keeps the last value.
   */
  public static final class Builder {
    private RepositoriesModule repositoriesModule;

    private CardBillingModule cardBillingModule;

    private MainComponent mainComponent;

    // Accessor constructor used by builder().
    public Builder(int i) {
      this();
    }

    private Builder() {
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      // A null argument throws a NullPointerException at once instead of being stored and later
      // replaced by the default module.
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder cardBillingModule(CardBillingModule cardBillingModule) {
      this.cardBillingModule = Preconditions.checkNotNull(cardBillingModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Only repositoriesModule is optional; when it was never set, a fresh RepositoriesModule is
     * used. The other two must be set, otherwise checkBuilderRequirement throws an
     * IllegalStateException naming the missing class.
     */
    public CardBillingComponent build() {
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      Preconditions.checkBuilderRequirement(cardBillingModule, CardBillingModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing 0 only picks the public accessor constructor and carries no meaning.
      return new CardBillingComponentImpl(repositoriesModule, cardBillingModule, mainComponent, 0);
    }
  }

  public static final class CardBillingComponentImpl implements CardBillingComponent {
    /**
     * Final self reference to this component instance.
     */
    private final CardBillingComponentImpl cardBillingComponentImpl = this;

    /**
     * Every provider field below is assigned exactly once in initialize() and is not reassigned
     * afterwards.
     */
    private Provider<Navigator> navigatorProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<TemplateWebViewWrapper> provideTemplateWebViewWrapperProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<HomerPiviRequester> homerPiviRequesterProvider;

    private Provider<ProfitPiviRequester> profitPiviRequesterProvider;

    private Provider<CheckCreditStatusUseCase> checkCreditStatusUseCaseProvider;

    private Provider<PurchaseUseCase> purchaseUseCaseProvider;

    private Provider<ProductOptionsUseCase> productOptionsUseCaseProvider;

    private Provider<IContent> provideIContentProvider;

    private Provider<CollectionInfo> provideCollectionInfoProvider;

    private Provider<PurchaseOption> providePurchaseOptionProvider;

    private Provider<PaymentOption> providePaymentOptionProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<BillingRepository> provideBillingRepositoryProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<CardBillingPresenterImpl> cardBillingPresenterImplProvider;

    private Provider<CardBillingPresenter> provideCardBillingPresenterProvider;

    // Accessor constructor used by the builder.
    public CardBillingComponentImpl(RepositoriesModule repositoriesModuleParam,
        CardBillingModule cardBillingModuleParam, MainComponent mainComponentParam, int i) {
      this(repositoriesModuleParam, cardBillingModuleParam, mainComponentParam);
    }

    private CardBillingComponentImpl(RepositoriesModule repositoriesModuleParam,
        CardBillingModule cardBillingModuleParam, MainComponent mainComponentParam) {

      // All wiring happens in the constructor, so the component is fully set up before any
      // inject() call can reach it.
      initialize(repositoriesModuleParam, cardBillingModuleParam, mainComponentParam);

    }

    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final CardBillingModule cardBillingModuleParam, final MainComponent mainComponentParam) {
      // Order matters: each factory receives provider objects that must already be assigned, and a
      // field read before its assignment would hand null to the factory.
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      // DoubleCheck caches the first result, so the template web view wrapper is created once per
      // component and shared by later get() calls.
      this.provideTemplateWebViewWrapperProvider = DoubleCheck.provider(CardBillingModule_ProvideTemplateWebViewWrapperFactory.create(cardBillingModuleParam));
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      this.okHttpProvider = new OkHttpProviderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      // This Retrofit client provider is shared by the Homer, Profit and Hermes requester
      // factories; it is not wrapped in DoubleCheck, so no caching happens at this level.
      this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(okHttpProvider, preferencesManagerProvider);
      this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(piviRetrofitClientProvider);
      this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(piviRetrofitClientProvider);
      // Each ::get method reference evaluates its receiver now, so every provider field used here
      // must already be non-null or a NullPointerException is thrown; the Hermes requester factory
      // is built inline and kept only inside the repository factory.
      this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModuleParam, cacheManagerProvider::get, versionInfoProvider::get, homerPiviRequesterProvider::get, profitPiviRequesterProvider::get,
                new HermesPiviRequester_Factory(piviRetrofitClientProvider::get));
      // The three use cases share one repository provider; since it is not wrapped in DoubleCheck,
      // this component does not cache a repository instance between them.
      this.checkCreditStatusUseCaseProvider = new CheckCreditStatusUseCase_Factory(provideBillingRepositoryProvider);
      this.purchaseUseCaseProvider = new PurchaseUseCase_Factory(provideBillingRepositoryProvider, versionInfoProvider);
      this.productOptionsUseCaseProvider = new ProductOptionsUseCase_Factory(versionInfoProvider, provideBillingRepositoryProvider);
      // Content, collection info, purchase option and payment option come from the module and are
      // cached, so each is read from the module at most once per component.
      this.provideIContentProvider = DoubleCheck.provider(CardBillingModule_ProvideIContentFactory.create(cardBillingModuleParam));
      this.provideCollectionInfoProvider = DoubleCheck.provider(CardBillingModule_ProvideCollectionInfoFactory.create(cardBillingModuleParam));
      this.providePurchaseOptionProvider = DoubleCheck.provider(CardBillingModule_ProvidePurchaseOptionFactory.create(cardBillingModuleParam));
      this.providePaymentOptionProvider = DoubleCheck.provider(CardBillingModule_ProvidePaymentOptionFactory.create(cardBillingModuleParam));
      // These three adapters read from MainComponent on every get(), with no local caching.
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      this.resourcesWrapperProvider = new ResourcesWrapperProvider(mainComponentParam);
      this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
      // The seventeen providers are passed by position, so their order must match the constructor
      // parameters of CardBillingPresenterImpl_Factory.
      this.cardBillingPresenterImplProvider = new CardBillingPresenterImpl_Factory(navigatorProvider, versionInfoProvider, stringResourceWrapperProvider, provideTemplateWebViewWrapperProvider, resultProvider, rocketProvider, checkCreditStatusUseCaseProvider, purchaseUseCaseProvider, productOptionsUseCaseProvider, provideIContentProvider, provideCollectionInfoProvider, providePurchaseOptionProvider, providePaymentOptionProvider, subscriptionControllerProvider, provideBillingRepositoryProvider, resourcesWrapperProvider, serverTimeSynchronizerProvider);
      // The presenter binding is cached, so repeated inject() calls on this component give
      // fragments the same presenter instance.
      this.provideCardBillingPresenterProvider = DoubleCheck.provider(CardBillingModule_ProvideCardBillingPresenterFactory.create(cardBillingModuleParam, cardBillingPresenterImplProvider));

    }

    @Override
    public void inject(CardBillingFragment cardBillingFragment) {
      injectCardBillingFragment(cardBillingFragment);
    }

    @CanIgnoreReturnValue
    private CardBillingFragment injectCardBillingFragment(CardBillingFragment instance) {
      // The field is assigned directly, so mCardBillingPresenter must stay non-private and visible
      // from this package, and renaming it breaks this line.
      instance.mCardBillingPresenter = provideCardBillingPresenterProvider.get();
      return instance;
    }

    /**
     * Adapts MainComponent's navigator() accessor to a Provider; each get() asks MainComponent
     * again.
     */
    public static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        Navigator navigator = mainComponent.navigator();
        // checkNotNullFromComponent throws a NullPointerException when MainComponent returns null,
        // so a missing app-wide binding fails at the point of use.
        Preconditions.checkNotNullFromComponent(navigator);
        return navigator;
      }
    }

    /**
     * Supplies the version info runner, which feeds the billing repository, the purchase and
     * product option use cases and the presenter.
     */
    public static final class VersionInfoProviderProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
        Preconditions.checkNotNullFromComponent(runner);
        return runner;
      }
    }

    /**
     * Supplies MainComponent's string resource wrapper to the presenter.
     */
    public static final class StringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
      private final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public StringResourceWrapper get() {
        StringResourceWrapper wrapper = mainComponent.stringResourceWrapper();
        Preconditions.checkNotNullFromComponent(wrapper);
        return wrapper;
      }
    }

    /**
     * Maps MainComponent's resultProvider() accessor to the ScreenResultProvider binding used by
     * the presenter.
     */
    public static final class ResultProviderProvider implements dagger.internal.Provider<ScreenResultProvider> {
      private final MainComponent mainComponent;

      public ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        ScreenResultProvider provider = mainComponent.resultProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    /**
     * Supplies MainComponent's Rocket instance to the presenter.
     */
    public static final class RocketProvider implements dagger.internal.Provider<Rocket> {
      private final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Rocket get() {
        Rocket rocket = mainComponent.rocket();
        Preconditions.checkNotNullFromComponent(rocket);
        return rocket;
      }
    }

    /**
     * Supplies the cache manager, used only by the billing repository factory.
     */
    public static final class CacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
      private final MainComponent mainComponent;

      public CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ICacheManager get() {
        ICacheManager manager = mainComponent.cacheManager();
        Preconditions.checkNotNullFromComponent(manager);
        return manager;
      }
    }

    /**
     * Supplies the OkHttp provider that the Pivi Retrofit client factory consumes together with
     * the preferences manager.
     */
    public static final class OkHttpProviderProvider implements dagger.internal.Provider<OkHttpHolder.OkHttpProvider> {
      private final MainComponent mainComponent;

      public OkHttpProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public OkHttpHolder.OkHttpProvider get() {
        OkHttpHolder.OkHttpProvider provider = mainComponent.okHttpProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    /**
     * Supplies the preferences manager, the second input of the Pivi Retrofit client factory.
     */
    public static final class PreferencesManagerProvider implements dagger.internal.Provider<PreferencesManager> {
      private final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PreferencesManager get() {
        PreferencesManager manager = mainComponent.preferencesManager();
        Preconditions.checkNotNullFromComponent(manager);
        return manager;
      }
    }

    /**
     * Supplies the subscription controller, passed straight to the presenter.
     */
    public static final class SubscriptionControllerProvider implements dagger.internal.Provider<SubscriptionController> {
      private final MainComponent mainComponent;

      public SubscriptionControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SubscriptionController get() {
        SubscriptionController controller = mainComponent.subscriptionController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    /**
     * Supplies the resources wrapper, passed straight to the presenter.
     */
    public static final class ResourcesWrapperProvider implements dagger.internal.Provider<ResourcesWrapper> {
      private final MainComponent mainComponent;

      public ResourcesWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ResourcesWrapper get() {
        ResourcesWrapper wrapper = mainComponent.resourcesWrapper();
        Preconditions.checkNotNullFromComponent(wrapper);
        return wrapper;
      }
    }

    /**
     * The TimeProvider binding is read from MainComponent's serverTimeSynchronizer() accessor and
     * goes only to the presenter.
     */
    public static final class ServerTimeSynchronizerProvider implements dagger.internal.Provider<TimeProvider> {
      private final MainComponent mainComponent;

      public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public TimeProvider get() {
        TimeProvider provider = mainComponent.serverTimeSynchronizer();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }
  }
}
