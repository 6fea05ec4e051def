/*
 * Dagger factory for the DatabaseStorage binding: get() passes the held DatabaseModule to the
 * static provideDatabase, which calls the module and rejects a null result.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.storage.db.DatabaseStorage;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<DatabaseStorage> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public DatabaseStorage get() {
    return provideDatabase(module);
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideDatabaseFactory(module);
  }

  public static DatabaseStorage provideDatabase(DatabaseModule instance) {
    // A null from the module's getInstance() call makes checkNotNullFromProvides throw
    // NullPointerException here instead of injecting null storage.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase());
  }
}
