/*
 * Hands out the log database: get() and the static provideLogDatabase both ask the module for it,
 * and create() wraps a module for later use. Nothing is cached here, so each get() calls the
 * module again.
 */
package ru.valvonex.appcore.providermodule;

import ru.valvonex.logging.applog.ILogDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideLogDatabaseFactory implements Factory<ILogDatabase> {
  // Fixed at construction; every instance this factory returns comes from this module.
  private final DatabaseModule module;

  public DatabaseModule_ProvideLogDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public ILogDatabase get() {
    return provideLogDatabase(module);
  }

  public static DatabaseModule_ProvideLogDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideLogDatabaseFactory(module);
  }

  public static ILogDatabase provideLogDatabase(DatabaseModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching whatever
    // injects ILogDatabase.
    return Preconditions.checkNotNullFromProvides(instance.provideLogDatabase());
  }
}
