/*
 * Dagger factory for the IAdvDatabase binding: get() passes the held DatabaseModule to the static
 * provideAdvDatabase, which calls the module and rejects a null result.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.IAdvDatabase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideAdvDatabaseFactory implements Factory<IAdvDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideAdvDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public IAdvDatabase get() {
    return provideAdvDatabase(module);
  }

  public static DatabaseModule_ProvideAdvDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideAdvDatabaseFactory(module);
  }

  public static IAdvDatabase provideAdvDatabase(DatabaseModule instance) {
    // checkNotNullFromProvides throws NullPointerException if
    // DatabaseStorageSqliteImpl.getInstance() yields null, so the failure appears at injection
    // rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvDatabase());
  }
}
