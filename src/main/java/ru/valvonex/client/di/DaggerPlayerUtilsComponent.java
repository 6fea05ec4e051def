/*
 * Assembles a small dependency graph whose single output is a ContinueWatchReminder backed by a
 * Cache from a StorageComponent. The caller gets a Builder, sets the storage component and then
 * calls build. The resulting component reads the cache through CacheProvider and memoizes the
 * reminder, so every continueWatchReminder call on one component returns the same object.
 */
package ru.valvonex.client.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.client.utils.ContinueWatchReminder;
import ru.valvonex.client.utils.ContinueWatchReminder_Factory;
import ru.valvonex.storage.Cache;
import ru.valvonex.storage.di.StorageComponent;

@DaggerGenerated
public final class DaggerPlayerUtilsComponent {
  private DaggerPlayerUtilsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public StorageComponent storageComponent;

    // The argument is unused; it only distinguishes this constructor from the private one.
    public Builder(int ignored) {
      this();
    }

    private Builder() {
    }

    public Builder storageComponent(StorageComponent storageComponent) {
      // A null argument is rejected here with an exception instead of being stored.
      this.storageComponent = Preconditions.checkNotNull(storageComponent);
      return this;
    }

    public PlayerUtilsComponent build() {
      // Throws if storageComponent was never set, so the storage setter must be called before
      // build.
      Preconditions.checkBuilderRequirement(storageComponent, StorageComponent.class);
      return new PlayerUtilsComponentImpl(storageComponent);
    }
  }

  public static final class PlayerUtilsComponentImpl implements PlayerUtilsComponent {
    public final Provider<Cache> cacheProvider;

    public final Provider<ContinueWatchReminder> continueWatchReminderProvider;

    public PlayerUtilsComponentImpl(StorageComponent storageComponentParam) {
      this.cacheProvider = new CacheProvider(storageComponentParam);
      // DoubleCheck builds the reminder lazily on the first get and reuses it afterwards. Its
      // double-checked locking lets concurrent first calls still produce one instance, so the
      // cache is looked up only while that single reminder is being built.
      this.continueWatchReminderProvider = DoubleCheck.provider(ContinueWatchReminder_Factory.create(cacheProvider));
    }

    @Override
    public ContinueWatchReminder continueWatchReminder() {
      return continueWatchReminderProvider.get();
    }

    public static final class CacheProvider implements Provider<Cache> {
      public final StorageComponent storageComponent;

      public CacheProvider(StorageComponent storageComponent) {
        this.storageComponent = storageComponent;
      }

      @Override
      public Cache get() {
        // Asks the storage component for its cache on each call and throws if the component
        // returns null.
        return Preconditions.checkNotNullFromComponent(storageComponent.cache());
      }
    }
  }
}
