/*
 * Builds the object graph that fills the finish-purchase fragments' presenter and string wrapper
 * fields. The builder collects a RepositoriesModule (defaulted if absent), a required
 * FinishPurchaseModule and a required MainComponent, and build() hands them to
 * FinishPurchaseComponentImpl. initialize then wires providers in dependency order: lookups
 * forwarded to MainComponent, repository and network-requester factories feeding the
 * video-for-play use case, and memoized providers for the module's purchase values. The two inject
 * methods then read from those providers to set the fragment fields, so initialize must run before
 * either inject.
 */
package ru.valvonex.client.tv.di.billing;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.billing.FinishPurchasePresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.FinishPurchasePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.billing.FinishPurchasePresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailsHelper;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailsHelper_Factory;
import ru.valvonex.client.tv.ui.fragment.billing.FinishPurchaseFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideMovieDetailsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.billing.IviPurchase;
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

/**
 * The private constructor leaves builder() as the only way to obtain a component.
 */
@DaggerGenerated
public final class DaggerFinishPurchaseComponent {
  private DaggerFinishPurchaseComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once through checkNotNull, so an unset field can only mean the
   * setter was never called.
   */
  public static final class Builder {
    private RepositoriesModule repositoriesModule;

    private FinishPurchaseModule finishPurchaseModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder finishPurchaseModule(FinishPurchaseModule finishPurchaseModule) {
      this.finishPurchaseModule = Preconditions.checkNotNull(finishPurchaseModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * A missing repositoriesModule is replaced by a fresh default one, while a missing
     * finishPurchaseModule or mainComponent makes checkBuilderRequirement throw, so a component
     * never exists without purchase data or a parent graph.
     */
    public FinishPurchaseComponent build() {
      if(repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      Preconditions.checkBuilderRequirement(finishPurchaseModule, FinishPurchaseModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new FinishPurchaseComponentImpl(repositoriesModule, finishPurchaseModule, mainComponent);
    }
  }

  /**
   * Each build() yields a separate instance, so values cached by DoubleCheck providers are shared
   * by all inject calls on one instance but never across instances.
   */
  public static final class FinishPurchaseComponentImpl implements FinishPurchaseComponent {
    private final FinishPurchaseComponentImpl finishPurchaseComponentImpl = this;

    /**
     * Kept for the direct stringResourceWrapper() and userController() lookups in the inject
     * methods, which bypass the provider fields.
     */
    private final MainComponent mainComponent;

    private Provider<Navigator> navigatorProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<MovieDetailsRepository> provideMovieDetailsRepositoryProvider;

    private Provider<LandingRepository> provideSubscriptionRepositoryProvider;

    private Provider<MovieDetailsHelper> movieDetailsHelperProvider;

    private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<HomerPiviRequester> homerPiviRequesterProvider;

    private Provider<ProfitPiviRequester> profitPiviRequesterProvider;

    private Provider<BillingRepository> provideBillingRepositoryProvider;

    private Provider<GetVideoForPlayUseCase> getVideoForPlayUseCaseProvider;

    /**
     * These nine module-value providers are wrapped in DoubleCheck in initialize, so each returns
     * the value from its first call for the life of this component.
     */
    private Provider<PurchaseOption> providePurchaseOptionProvider;

    private Provider<PaymentOption> providePaymentOptionProvider;

    private Provider<IviPurchase> provideIviPurchaseProvider;

    private Provider<IContent> provideIContentProvider;

    private Provider<CollectionInfo> provideCollectionInfoProvider;

    /**
     * Both Boolean providers share a type; they differ only in which module method (the
     * WasSubscription or WasPurchased binding) their factory wraps, so swapping them in the
     * presenter factory call would silently invert the flags.
     */
    private Provider<Boolean> provideWasSubscriptionProvider;

    private Provider<Boolean> provideWasPurchasedProvider;

    private Provider<Integer> provideErrorCodeProvider;

    private Provider<String> provideErrorMessageProvider;

    /**
     * Not memoized: each get may produce a new presenter, and the single-instance rule comes only
     * from the scoped provider below.
     */
    private Provider<FinishPurchasePresenterImpl> finishPurchasePresenterImplProvider;

    private Provider<FinishPurchasePresenter> provideFinishPurchasePresenterProvider;

    /**
     * mainComponent is stored before initialize runs, so the inject methods can reach it directly
     * as well as through the forwarding providers.
     */
    private FinishPurchaseComponentImpl(RepositoriesModule repositoriesModuleParam,
        FinishPurchaseModule finishPurchaseModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      initialize(repositoriesModuleParam, finishPurchaseModuleParam, mainComponentParam);
    }

    /**
     * Fields are assigned in dependency order because method references such as
     * versionInfoProvider::get evaluate their receiver immediately; if a field were still null
     * when referenced, the reference would throw NullPointerException right here.
     */
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final FinishPurchaseModule finishPurchaseModuleParam,
        final MainComponent mainComponentParam) {
      // Each forwarding provider asks MainComponent again on every get rather than caching, so any
      // reuse of these objects depends on MainComponent itself.
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      // asDaggerProvider adapts the javax Provider field to the dagger.internal.Provider type this
      // factory constructor takes.
      this.provideMovieDetailsRepositoryProvider = new RepositoriesModule_ProvideMovieDetailsRepositoryFactory(repositoriesModuleParam, dagger.internal.Providers.asDaggerProvider(cacheManagerProvider));
      // The method reference adapts the provider to the factory's parameter type; every call still
      // forwards to MainComponent.versionInfoProvider().
      this.provideSubscriptionRepositoryProvider = new RepositoriesModule_ProvideSubscriptionRepositoryFactory(repositoriesModuleParam, versionInfoProvider::get);
      this.movieDetailsHelperProvider = MovieDetailsHelper_Factory.create(subscriptionControllerProvider, stringResourceWrapperProvider);
      this.okHttpProvider = new OkHttpProviderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      // The Pivi client is built from the HTTP provider and preferences, and the three requesters
      // below all draw from this one client provider.
      this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(okHttpProvider::get, preferencesManagerProvider::get);
      this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(piviRetrofitClientProvider::get);
      this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(piviRetrofitClientProvider::get);
      // The Hermes requester factory is created inline and not stored, so only the billing
      // repository can reach it.
      this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModuleParam, cacheManagerProvider::get, versionInfoProvider::get, homerPiviRequesterProvider::get, profitPiviRequesterProvider::get,
                new HermesPiviRequester_Factory(piviRetrofitClientProvider::get));
      // None of this chain is wrapped in DoubleCheck, so repositories, helper and use case are
      // cached only if their own factories do so.
      this.getVideoForPlayUseCaseProvider = GetVideoForPlayUseCase_Factory.create(versionInfoProvider, provideMovieDetailsRepositoryProvider, provideSubscriptionRepositoryProvider, movieDetailsHelperProvider, provideBillingRepositoryProvider);
      // DoubleCheck memoizes the first result; since the module fields are final, this returns the
      // same reference the module would, possibly null for the values the module marks nullable.
      this.providePurchaseOptionProvider = DoubleCheck.provider(FinishPurchaseModule_ProvidePurchaseOptionFactory.create(finishPurchaseModuleParam));
      this.providePaymentOptionProvider = DoubleCheck.provider(FinishPurchaseModule_ProvidePaymentOptionFactory.create(finishPurchaseModuleParam));
      this.provideIviPurchaseProvider = DoubleCheck.provider(FinishPurchaseModule_ProvideIviPurchaseFactory.create(finishPurchaseModuleParam));
      this.provideIContentProvider = DoubleCheck.provider(FinishPurchaseModule_ProvideIContentFactory.create(finishPurchaseModuleParam));
      this.provideCollectionInfoProvider = DoubleCheck.provider(FinishPurchaseModule_ProvideCollectionInfoFactory.create(finishPurchaseModuleParam));
      this.provideWasSubscriptionProvider = DoubleCheck.provider(FinishPurchaseModule_ProvideWasSubscriptionFactory.create(finishPurchaseModuleParam));
      this.provideWasPurchasedProvider = DoubleCheck.provider(FinishPurchaseModule_ProvideWasPurchasedFactory.create(finishPurchaseModuleParam));
      // The module's int error code reaches the presenter boxed as Integer through this provider.
      this.provideErrorCodeProvider = DoubleCheck.provider(FinishPurchaseModule_ProvideErrorCodeFactory.create(finishPurchaseModuleParam));
      this.provideErrorMessageProvider = DoubleCheck.provider(FinishPurchaseModule_ProvideErrorMessageFactory.create(finishPurchaseModuleParam));
      // The fifteen providers are positional, and three share type pairs (two Boolean, plus
      // Integer/String alongside), so their order must follow the factory's parameter order
      // exactly.
      this.finishPurchasePresenterImplProvider = FinishPurchasePresenterImpl_Factory.create(navigatorProvider, subscriptionControllerProvider, stringResourceWrapperProvider, rocketProvider, resultProvider, getVideoForPlayUseCaseProvider, providePurchaseOptionProvider, providePaymentOptionProvider, provideIviPurchaseProvider, provideIContentProvider, provideCollectionInfoProvider, provideWasSubscriptionProvider, provideWasPurchasedProvider, provideErrorCodeProvider, provideErrorMessageProvider);
      // Scoping the interface binding means the first get builds one FinishPurchasePresenterImpl
      // and every later inject of the original fragment on this component receives that same
      // presenter.
      this.provideFinishPurchasePresenterProvider = DoubleCheck.provider(FinishPurchaseModule_ProvideFinishPurchasePresenterFactory.create(finishPurchaseModuleParam, finishPurchasePresenterImplProvider));
    }

    /**
     * Sets the fields directly; checkNotNullFromComponent throws if MainComponent returns null for
     * the string wrapper, so a fragment never ends up with a null mStrings.
     */
    @CanIgnoreReturnValue
    private FinishPurchaseFragment injectFinishPurchaseFragment(
        FinishPurchaseFragment instance) {
      instance.mPresenter = provideFinishPurchasePresenterProvider.get();
      instance.mStrings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      return instance;
    }

    /**
     * The returned instance is ignored, as the annotation on the helper permits.
     */
    @Override
    public void inject(FinishPurchaseFragment fragment) {
      injectFinishPurchaseFragment(fragment);
    }

    /**
     * The redesigned screen takes the redesigned presenter, made from the same module values; a
     * new one on each call.
     */
    @Override
    public void inject(ru.valvonex.client.tv.redesign.ui.fragment.billing.FinishPurchaseFragment fragment) {
      // The user controller is looked up through a lambda only when the factory asks for it;
      // unlike the original presenter, this factory receives neither the payment option nor the
      // video-for-play use case.
      fragment.mPresenter = new ru.valvonex.client.tv.redesign.presentaion.presenter.billing.FinishPurchasePresenterImpl_Factory(
          navigatorProvider, () -> Preconditions.checkNotNullFromComponent(mainComponent.userController()),
          stringResourceWrapperProvider, rocketProvider, resultProvider, providePurchaseOptionProvider, provideIviPurchaseProvider,
          provideIContentProvider, provideCollectionInfoProvider, provideWasSubscriptionProvider, provideWasPurchasedProvider,
          provideErrorCodeProvider, provideErrorMessageProvider).get();
      // Fetched directly from MainComponent with the same null check as for the original fragment.
      fragment.mStrings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
    }

    /**
     * Forwards to MainComponent.navigator() on every get, throwing through
     * checkNotNullFromComponent if that returns null; the forwarding classes below follow the same
     * pattern for their own MainComponent method.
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
     * Backs the presenter's and helper's string dependency, while the fragments' mStrings field
     * bypasses this class and calls MainComponent directly.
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

    public static final class ResultProviderProvider implements dagger.internal.Provider<ScreenResultProvider> {
      private final MainComponent mainComponent;

      public ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.resultProvider());
      }
    }

    /**
     * Feeds the movie-details, subscription and billing repositories and the use case, each
     * reading MainComponent anew.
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
     * Shared by the movie-details and billing repository factories, which both call through to
     * MainComponent.cacheManager().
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
     * Together with the preferences provider below, this is the only input to the Pivi retrofit
     * client factory.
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
  }
}
