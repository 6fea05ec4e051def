/*
 * Wires a MobileIviPlayerService from one PlayerServiceModule and three components: player utils,
 * storage and analytics. Callers set all four on Builder, then build() checks that none is missing
 * and creates MobileIviPlayerServiceInjectorImpl, which wraps storage and player-utils accessors
 * in small provider adapters. inject() then fills ten fields of the service. The databases, the
 * bundle argument linker and the continue-watch reminder become lazy handles, while the
 * module-supplied objects, the cache manager and analytics are fetched immediately.
 */
package ru.valvonex.client.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.analytics.di.AnalyticsComponent;
import ru.valvonex.appcore.providermodule.PlayerServiceModule;
import ru.valvonex.appcore.providermodule.PlayerServiceModule_ProvideAliveRunnerFactory;
import ru.valvonex.appcore.providermodule.PlayerServiceModule_ProvideProfitPiviRequesterFactory;
import ru.valvonex.appcore.providermodule.PlayerServiceModule_ProvideVersionInfoProviderRunnerFactory;
import ru.valvonex.appcore.providermodule.PlayerServiceModule_ProvideVhsPiviRequesterFactory;
import ru.valvonex.client.di.PlayerUtilsComponent;
import ru.valvonex.client.player.service.MobileIviPlayerService;
import ru.valvonex.client.utils.ContinueWatchReminder;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.PlayerDatabase;
import ru.valvonex.storage.BundleArgsLinker;
import ru.valvonex.storage.di.StorageComponent;

@DaggerGenerated
public final class DaggerMobileIviPlayerServiceInjector {
  private DaggerMobileIviPlayerServiceInjector() {
  }

  /**
   * Uses the private no-argument constructor, so the returned builder starts with all four fields
   * null.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public PlayerServiceModule playerServiceModule;

    public PlayerUtilsComponent playerUtilsComponent;

    public StorageComponent storageComponent;

    public AnalyticsComponent analyticsComponent;

    // The argument is ignored; this is the publicly reachable constructor.
    public Builder(int unused) {
      this();
    }

    private Builder() {
    }

    /**
     * Each setter rejects null at once with Preconditions.checkNotNull and returns the same
     * builder for chaining. Calling a setter twice keeps the last value.
     */
    public Builder playerServiceModule(PlayerServiceModule playerServiceModule) {
      this.playerServiceModule = Preconditions.checkNotNull(playerServiceModule);
      return this;
    }

    public Builder playerUtilsComponent(PlayerUtilsComponent playerUtilsComponent) {
      this.playerUtilsComponent = Preconditions.checkNotNull(playerUtilsComponent);
      return this;
    }

    public Builder storageComponent(StorageComponent storageComponent) {
      this.storageComponent = Preconditions.checkNotNull(storageComponent);
      return this;
    }

    public Builder analyticsComponent(AnalyticsComponent analyticsComponent) {
      this.analyticsComponent = Preconditions.checkNotNull(analyticsComponent);
      return this;
    }

    public MobileIviPlayerServiceInjector build() {
      // These checks throw IllegalStateException for a missing input and run in this order. If
      // several inputs are missing, the error names PlayerServiceModule first, then the player
      // utils, storage and analytics components.
      Preconditions.checkBuilderRequirement(playerServiceModule, PlayerServiceModule.class);
      Preconditions.checkBuilderRequirement(playerUtilsComponent, PlayerUtilsComponent.class);
      Preconditions.checkBuilderRequirement(storageComponent, StorageComponent.class);
      Preconditions.checkBuilderRequirement(analyticsComponent, AnalyticsComponent.class);
      return new MobileIviPlayerServiceInjectorImpl(playerServiceModule, playerUtilsComponent, storageComponent, analyticsComponent);
    }
  }

  /**
   * Keeps the module and the storage and analytics components for use inside inject(). The player
   * utils component is not kept as a field and is reachable only through
   * continueWatchReminderProvider.
   */
  public static final class MobileIviPlayerServiceInjectorImpl implements MobileIviPlayerServiceInjector {
    public final PlayerServiceModule playerServiceModule;

    public final StorageComponent storageComponent;

    public final AnalyticsComponent analyticsComponent;

    public final Provider<BundleArgsLinker> bundleArgsLinkerProvider;

    public final Provider<PlayerDatabase> playerDatabaseProvider;

    public final Provider<IAdvDatabase> advDatabaseProvider;

    public final Provider<ContinueWatchReminder> continueWatchReminderProvider;

    public MobileIviPlayerServiceInjectorImpl(PlayerServiceModule playerServiceModuleParam,
        PlayerUtilsComponent playerUtilsComponent, StorageComponent storageComponentParam,
        AnalyticsComponent analyticsComponentParam) {
      this.playerServiceModule = playerServiceModuleParam;
      this.storageComponent = storageComponentParam;
      this.analyticsComponent = analyticsComponentParam;

      // The adapters are created once per injector and shared by every inject() call. They hold
      // only the component reference, so creating them touches no dependency.
      this.bundleArgsLinkerProvider = new BundleArgsLinkerProvider(storageComponentParam);
      this.playerDatabaseProvider = new PlayerDatabaseProvider(storageComponentParam);
      this.advDatabaseProvider = new AdvDatabaseProvider(storageComponentParam);
      this.continueWatchReminderProvider = new ContinueWatchReminderProvider(playerUtilsComponent);
    }

    @Override
    public void inject(MobileIviPlayerService service) {
      injectMobileIviPlayerService(service);
    }

    private MobileIviPlayerService injectMobileIviPlayerService(MobileIviPlayerService instance) {
      // DoubleCheck.lazy gives a Lazy that calls the provider on its first get() and then returns
      // the cached object. A new Lazy is made on each inject(), so the cache is per service
      // instance, and storage is not queried until the service first reads the value.
      instance.mBundleArgsLinker = DoubleCheck.lazy(bundleArgsLinkerProvider);
      instance.mPlayerDatabase = DoubleCheck.lazy(playerDatabaseProvider);
      instance.mAdvDatabase = DoubleCheck.lazy(advDatabaseProvider);
      // Module-backed values are obtained eagerly through the module's static factory methods,
      // once per injected service.
      instance.mAliveRunner = PlayerServiceModule_ProvideAliveRunnerFactory.provideAliveRunner(playerServiceModule);
      instance.mVhsPiviRequester = PlayerServiceModule_ProvideVhsPiviRequesterFactory.provideVhsPiviRequester(playerServiceModule);
      instance.mVersionInfoProvider = PlayerServiceModule_ProvideVersionInfoProviderRunnerFactory.provideVersionInfoProviderRunner(playerServiceModule);
      instance.mProfitPiviRequester = PlayerServiceModule_ProvideProfitPiviRequesterFactory.provideProfitPiviRequester(playerServiceModule);
      // checkNotNullFromComponent throws a NullPointerException if the component returns null, so
      // a missing cache manager or analytics object fails injection rather than leaving a null
      // field.
      instance.mCacheManager = Preconditions.checkNotNullFromComponent(storageComponent.cacheManager());
      instance.mAnalytics = Preconditions.checkNotNullFromComponent(analyticsComponent.analytics());
      instance.mContinueWatchReminder = DoubleCheck.lazy(continueWatchReminderProvider);
      return instance;
    }

    /**
     * Each adapter's get() calls its component accessor every time with no caching of its own.
     * Caching comes only from the DoubleCheck.lazy wrappers in injectMobileIviPlayerService.
     */
    public static final class BundleArgsLinkerProvider implements Provider<BundleArgsLinker> {
      public final StorageComponent storageComponent;

      public BundleArgsLinkerProvider(StorageComponent storageComponent) {
        this.storageComponent = storageComponent;
      }

      @Override
      public BundleArgsLinker get() {
        return Preconditions.checkNotNullFromComponent(storageComponent.bundleArgsLinker());
      }
    }

    public static final class PlayerDatabaseProvider implements Provider<PlayerDatabase> {
      public final StorageComponent storageComponent;

      public PlayerDatabaseProvider(StorageComponent storageComponent) {
        this.storageComponent = storageComponent;
      }

      @Override
      public PlayerDatabase get() {
        return Preconditions.checkNotNullFromComponent(storageComponent.playerDatabase());
      }
    }

    public static final class AdvDatabaseProvider implements Provider<IAdvDatabase> {
      public final StorageComponent storageComponent;

      public AdvDatabaseProvider(StorageComponent storageComponent) {
        this.storageComponent = storageComponent;
      }

      @Override
      public IAdvDatabase get() {
        return Preconditions.checkNotNullFromComponent(storageComponent.advDatabase());
      }
    }

    public static final class ContinueWatchReminderProvider implements Provider<ContinueWatchReminder> {
      public final PlayerUtilsComponent playerUtilsComponent;

      public ContinueWatchReminderProvider(PlayerUtilsComponent playerUtilsComponent) {
        this.playerUtilsComponent = playerUtilsComponent;
      }

      @Override
      public ContinueWatchReminder get() {
        return Preconditions.checkNotNullFromComponent(playerUtilsComponent.continueWatchReminder());
      }
    }
  }
}
