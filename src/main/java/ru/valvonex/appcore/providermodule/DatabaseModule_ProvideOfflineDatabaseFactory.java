/*
 * Supplies IOfflineFilesDatabase instances to Dagger by resolving an Activity from its provider on
 * each get() and handing it to DatabaseModule.provideOfflineDatabase. The static create overloads
 * accept either a javax.inject or a Dagger provider, wrapping the former with
 * Providers.asDaggerProvider. The static proxy rejects a null result, so a module that returns
 * null fails at the binding rather than later.
 */
package ru.valvonex.appcore.providermodule;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.IOfflineFilesDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideOfflineDatabaseFactory implements Factory<IOfflineFilesDatabase> {
  private final DatabaseModule module;

  private final Provider<Activity> contextProvider;

  public DatabaseModule_ProvideOfflineDatabaseFactory(DatabaseModule module,
      Provider<Activity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IOfflineFilesDatabase get() {
    // A fresh Activity is pulled from the provider on every call and nothing is cached in this
    // factory, so any reuse of one database comes from scoping applied around it.
    return provideOfflineDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideOfflineDatabaseFactory create(DatabaseModule module,
      javax.inject.Provider<Activity> contextProvider) {
    return new DatabaseModule_ProvideOfflineDatabaseFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static DatabaseModule_ProvideOfflineDatabaseFactory create(DatabaseModule module,
      Provider<Activity> contextProvider) {
    return new DatabaseModule_ProvideOfflineDatabaseFactory(module, contextProvider);
  }

  /**
   * Proxies {@link DatabaseModule#provideOfflineDatabase(Activity)}.
   */
  public static IOfflineFilesDatabase provideOfflineDatabase(DatabaseModule instance,
      Activity context) {
    IOfflineFilesDatabase database = instance.provideOfflineDatabase(context);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
