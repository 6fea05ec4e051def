/*
 * Dagger factory that builds a BlocksRepositoryImpl with no dependencies, first checking only that
 * the held module is not null.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.BlocksRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoriesModule_BlocksRepositoryFactory implements Factory {
  // Kept only for the null check in get; nothing else reads it.
  public final RepositoriesModule module;

  public RepositoriesModule_BlocksRepositoryFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // fails fast when the module is null
    module.getClass();
    // A new instance on each call, since nothing is cached here.
    return new BlocksRepositoryImpl();
  }
}
