/*
 * Dagger factory for the AbTestsManager binding: get() passes the held module to the static
 * provideAbtestsManager, which calls the module method and rejects a null result.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.AbTestsManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbTestsModule_ProvideAbtestsManagerFactory implements Factory<AbTestsManager> {
  private final AbTestsModule module;

  public AbTestsModule_ProvideAbtestsManagerFactory(AbTestsModule module) {
    this.module = module;
  }

  @Override
  public AbTestsManager get() {
    return provideAbtestsManager(module);
  }

  public static AbTestsModule_ProvideAbtestsManagerFactory create(AbTestsModule module) {
    return new AbTestsModule_ProvideAbtestsManagerFactory(module);
  }

  // Static so generated code can call it without a factory instance; checkNotNullFromProvides
  // throws NullPointerException if the module yields null, so a missing manager fails at injection
  // rather than later.
  public static AbTestsManager provideAbtestsManager(AbTestsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAbtestsManager());
  }
}
