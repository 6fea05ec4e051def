/*
 * Dagger factory that obtains PreferencesManager from PreferencesModule. Its get() forwards to the
 * static providePreferencesManager, which calls the module and rejects null.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PreferencesModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final PreferencesModule module;

  public PreferencesModule_ProvidePreferencesManagerFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public PreferencesManager get() {
    return providePreferencesManager(module);
  }

  public static PreferencesModule_ProvidePreferencesManagerFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvidePreferencesManagerFactory(module);
  }

  public static PreferencesManager providePreferencesManager(PreferencesModule instance) {
    // The module returns the static sInstance field, so this check throws a NullPointerException
    // if that field is still null when the binding is first requested.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesManager());
  }
}
