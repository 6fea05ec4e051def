/*
 * Builds the object graph that gives TrialNotAvailableFragment its presenter. A Builder collects a
 * RepositoriesModule, a TrialNotAvailableModule and a MainComponent; the RepositoriesModule gets a
 * default when absent. build() then creates TrialNotAvailableComponentImpl, whose constructor
 * wires every provider once in initialize(). Shared services come from MainComponent through small
 * adapter providers. The Pivi client and requester factories feed the billing repository, and
 * those services plus the module's choose type and subscription id feed the presenter factory.
 * inject() writes the memoized presenter into the fragment, so every injection through one
 * component instance receives the same presenter.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.presentation.presenter.subscription.TrialNotAvailablePresenter;
import ru.valvonex.client.tv.presentation.presenter.subscription.TrialNotAvailablePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.subscription.TrialNotAvailablePresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.subscription.TrialNotAvailableFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class DaggerTrialNotAvailableComponent {
  private DaggerTrialNotAvailableComponent() {
  }

  /**
   * Each call returns a new, empty Builder, and nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional: build() substitutes a new RepositoriesModule when this is still null.
     */
    private RepositoriesModule repositoriesModule;

    /**
     * Required: build() throws IllegalStateException if this was never set.
     */
    private TrialNotAvailableModule trialNotAvailableModule;

    /**
     * Required in the same way as the trial module.
     */
    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      // Passing null throws NullPointerException here rather than at build time, so a value once
      // set can never be cleared back to null. Calling a setter twice keeps the last value.
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder trialNotAvailableModule(TrialNotAvailableModule trialNotAvailableModule) {
      this.trialNotAvailableModule = Preconditions.checkNotNull(trialNotAvailableModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public TrialNotAvailableComponent build() {
      // A missing RepositoriesModule is made with its no-argument constructor, so callers may skip
      // repositoriesModule(...) entirely.
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      // Both checks run after the default above and before construction. checkBuilderRequirement
      // throws IllegalStateException naming the missing class; for example, build() with only
      // mainComponent set fails on TrialNotAvailableModule.
      Preconditions.checkBuilderRequirement(trialNotAvailableModule, TrialNotAvailableModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The builder keeps its fields, so calling build() twice gives two independent components
      // that share the same module and MainComponent objects but each hold their own memoized
      // presenter.
      return new TrialNotAvailableComponentImpl(repositoriesModule, trialNotAvailableModule, mainComponent);
    }
  }

  /**
   * Holds the wired providers. Every field is assigned once in initialize() during construction
   * and is only read afterwards.
   */
  public static final class TrialNotAvailableComponentImpl implements TrialNotAvailableComponent {
    private final TrialNotAvailableComponentImpl trialNotAvailableComponentImpl = this;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<HomerPiviRequester> homerPiviRequesterProvider;

    private Provider<ProfitPiviRequester> profitPiviRequesterProvider;

    /**
     * Not wrapped in DoubleCheck, so this component adds no caching of its own for the repository.
     */
    private Provider<BillingRepository> provideBillingRepositoryProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<ColorResourceWrapper> colorWrapperProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<Rocket> rocketProvider;

    /**
     * Wrapped in DoubleCheck, so the module value is read on the first get() and that same result
     * is returned afterwards.
     */
    private Provider<String> provideChooseTypeProvider;

    /**
     * Integer view of the module's int subscription id, memoized like the choose type.
     */
    private Provider<Integer> provideSubscriptionIdProvider;

    /**
     * Not memoized itself; in this component it is reached only through the memoized presenter
     * provider below.
     */
    private Provider<TrialNotAvailablePresenterImpl> trialNotAvailablePresenterImplProvider;

    /**
     * The binding the fragment receives. DoubleCheck makes it one presenter per component
     * instance.
     */
    private Provider<TrialNotAvailablePresenter> provideTrialNotAvailablePresenterProvider;

    private TrialNotAvailableComponentImpl(RepositoriesModule repositoriesModuleParam,
        TrialNotAvailableModule trialNotAvailableModuleParam, MainComponent mainComponentParam) {
      // Wiring happens once, here. The MainComponent adapters and DoubleCheck wrappers call
      // nothing on MainComponent or the module while they are built, so lookups wait until some
      // get() runs.
      initialize(repositoriesModuleParam, trialNotAvailableModuleParam, mainComponentParam);
    }

    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final TrialNotAvailableModule trialNotAvailableModuleParam,
        final MainComponent mainComponentParam) {
      // Order matters: each provider is assigned before any later line passes it on, because a
      // factory handed a still-null field would keep that null.
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.okHttpProvider = new OkHttpProviderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      // The client factory takes the OkHttp and preferences providers, and both requester
      // factories below take this same client provider.
      this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(okHttpProvider, preferencesManagerProvider);
      this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(piviRetrofitClientProvider);
      this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(piviRetrofitClientProvider);
      // Method references such as cacheManagerProvider::get are evaluated at this point, so a null
      // provider field would throw NullPointerException on this line. Each reference then
      // delegates to its provider on every call. The HermesPiviRequester factory is built inline
      // and is held only by the billing repository factory.
      this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModuleParam, cacheManagerProvider::get, versionInfoProvider::get, homerPiviRequesterProvider::get, profitPiviRequesterProvider::get,
                new HermesPiviRequester_Factory(piviRetrofitClientProvider::get));
      // Nothing above depends on these adapters; they only need to be assigned before the
      // presenter factory that consumes them.
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      this.resourcesWrapperProvider = new ResourcesWrapperProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.colorWrapperProvider = new ColorWrapperProvider(mainComponentParam);
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      // With DoubleCheck the choose type and subscription id are each read from the module once
      // and then reused. A null choose type throws NullPointerException on that first read, not at
      // build().
      this.provideChooseTypeProvider = DoubleCheck.provider(TrialNotAvailableModule_ProvideChooseTypeFactory.create(trialNotAvailableModuleParam));
      this.provideSubscriptionIdProvider = DoubleCheck.provider(TrialNotAvailableModule_ProvideSubscriptionIdFactory.create(trialNotAvailableModuleParam));
      // Argument order must match the factory constructor: billing repository, subscription
      // controller, resources, string and color wrappers, navigator, result provider, rocket,
      // choose type, subscription id.
      this.trialNotAvailablePresenterImplProvider = new TrialNotAvailablePresenterImpl_Factory(provideBillingRepositoryProvider, subscriptionControllerProvider, resourcesWrapperProvider, stringResourceWrapperProvider, colorWrapperProvider, navigatorProvider, resultProvider, rocketProvider, provideChooseTypeProvider, provideSubscriptionIdProvider);
      // Assigned last because it needs the presenter implementation factory. The DoubleCheck
      // wrapper makes the first get() produce the presenter and every later get() return that same
      // one.
      this.provideTrialNotAvailablePresenterProvider = DoubleCheck.provider(TrialNotAvailableModule_ProvideTrialNotAvailablePresenterFactory.create(trialNotAvailableModuleParam, trialNotAvailablePresenterImplProvider));
    }

    @CanIgnoreReturnValue
    private TrialNotAvailableFragment injectTrialNotAvailableFragment(
        TrialNotAvailableFragment instance) {
      // Writes the field directly, so mPresenter must be visible to this package. Injecting two
      // fragments with one component gives both of them the same presenter.
      instance.mPresenter = provideTrialNotAvailablePresenterProvider.get();
      return instance;
    }

    @Override
    public void inject(TrialNotAvailableFragment fragment) {
      // The first call is where the presenter chain is first resolved, so a missing MainComponent
      // dependency shows up here rather than in build().
      injectTrialNotAvailableFragment(fragment);
    }

    /**
     * Adapts MainComponent.cacheManager() to a Provider. Every get() asks MainComponent again
     * instead of caching, and a null result throws NullPointerException through
     * checkNotNullFromComponent. The other nested adapters below follow the same pattern for their
     * own accessor.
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
     * Used only by the billing repository factory.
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
     * Used only by the PiviRetrofitClient factory.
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
     * Used only by the PiviRetrofitClient factory, alongside the OkHttp provider.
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
     * Consumed only by the presenter factory, as are the adapters from here down.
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

    public static final class ColorWrapperProvider implements dagger.internal.Provider<ColorResourceWrapper> {
      private final MainComponent mainComponent;

      public ColorWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ColorResourceWrapper get() {
        ColorResourceWrapper wrapper = mainComponent.colorWrapper();
        Preconditions.checkNotNullFromComponent(wrapper);
        return wrapper;
      }
    }

    public static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        Navigator navigator = mainComponent.navigator();
        Preconditions.checkNotNullFromComponent(navigator);
        return navigator;
      }
    }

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
     * Like the other adapters, it asks MainComponent anew on each get().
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
  }
}
