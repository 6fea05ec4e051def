/*
 * Wires a RemindNotificationWorker from a storage component and a player utils component. Both are
 * set on Builder, and build() checks that each is present. The resulting injector fills the
 * worker's cache, continue-watch reminder and routing helper when inject() is called.
 */
package ru.valvonex.client.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.client.PlayerRoutingHelper;
import ru.valvonex.client.di.PlayerUtilsComponent;
import ru.valvonex.client.utils.RemindNotificationWorker;
import ru.valvonex.storage.BundleArgsLinker;
import ru.valvonex.storage.di.StorageComponent;

@DaggerGenerated
public final class DaggerRemindNotificationWorkerInjector {
  private DaggerRemindNotificationWorkerInjector() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public PlayerUtilsComponent playerUtilsComponent;

    public StorageComponent storageComponent;

    // The argument is ignored; this is the publicly reachable constructor.
    public Builder(int unused) {
      this();
    }

    private Builder() {
    }

    public Builder storageComponent(StorageComponent storageComponent) {
      this.storageComponent = Preconditions.checkNotNull(storageComponent);
      return this;
    }

    public Builder playerUtilsComponent(PlayerUtilsComponent playerUtilsComponent) {
      this.playerUtilsComponent = Preconditions.checkNotNull(playerUtilsComponent);
      return this;
    }

    public RemindNotificationWorkerInjector build() {
      // Storage is checked before player utils, so with both missing the IllegalStateException
      // names StorageComponent.
      Preconditions.checkBuilderRequirement(storageComponent, StorageComponent.class);
      Preconditions.checkBuilderRequirement(playerUtilsComponent, PlayerUtilsComponent.class);
      return new RemindNotificationWorkerInjectorImpl(storageComponent, playerUtilsComponent);
    }
  }

  public static final class RemindNotificationWorkerInjectorImpl implements RemindNotificationWorkerInjector {
    public final StorageComponent storageComponent;

    public final PlayerUtilsComponent playerUtilsComponent;

    public final Provider<BundleArgsLinker> bundleArgsLinkerProvider;

    public RemindNotificationWorkerInjectorImpl(StorageComponent storageComponentParam,
        PlayerUtilsComponent playerUtilsComponentParam) {
      this.storageComponent = storageComponentParam;
      this.playerUtilsComponent = playerUtilsComponentParam;

      this.bundleArgsLinkerProvider = new BundleArgsLinkerProvider(storageComponentParam);
    }

    @Override
    public void inject(Object worker) {
      injectRemindNotificationWorker((RemindNotificationWorker) worker);
    }

    private RemindNotificationWorker injectRemindNotificationWorker(RemindNotificationWorker instance) {
      // The cache and the reminder are fetched eagerly on each injection. A null from either
      // component raises a NullPointerException instead of being stored.
      instance.cache = Preconditions.checkNotNullFromComponent(storageComponent.cache());
      instance.continueWatchReminder = Preconditions.checkNotNullFromComponent(playerUtilsComponent.continueWatchReminder());
      // A new PlayerRoutingHelper and a new Lazy are built per injection. The BundleArgsLinker is
      // requested from storage only when that Lazy is first read, and is then cached in it.
      instance.playerRoutingHelper = new PlayerRoutingHelper(DoubleCheck.lazy(bundleArgsLinkerProvider));
      return instance;
    }

    public static final class BundleArgsLinkerProvider implements Provider<BundleArgsLinker> {
      public final StorageComponent storageComponent;

      public BundleArgsLinkerProvider(StorageComponent storageComponent) {
        this.storageComponent = storageComponent;
      }

      @Override
      public BundleArgsLinker get() {
        // Queries storageComponent on every call; caching comes only from the DoubleCheck.lazy
        // wrapper.
        return Preconditions.checkNotNullFromComponent(storageComponent.bundleArgsLinker());
      }
    }
  }
}
