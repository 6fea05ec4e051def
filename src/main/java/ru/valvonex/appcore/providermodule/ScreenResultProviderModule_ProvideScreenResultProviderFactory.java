/*
 * Dagger factory for ScreenResultProvider that sends each get() through the static
 * provideScreenResultProvider to ScreenResultProviderModule.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScreenResultProviderModule_ProvideScreenResultProviderFactory implements Factory<ScreenResultProvider> {
  private final ScreenResultProviderModule module;

  public ScreenResultProviderModule_ProvideScreenResultProviderFactory(
      ScreenResultProviderModule module) {
    this.module = module;
  }

  @Override
  public ScreenResultProvider get() {
    return provideScreenResultProvider(module);
  }

  public static ScreenResultProviderModule_ProvideScreenResultProviderFactory create(
      ScreenResultProviderModule module) {
    return new ScreenResultProviderModule_ProvideScreenResultProviderFactory(module);
  }

  public static ScreenResultProvider provideScreenResultProvider(ScreenResultProviderModule instance) {
    // The module constructs a new IviScreenResultProvider on every call, so this factory alone
    // returns a distinct object each time. The non-null check throws a NullPointerException if the
    // module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenResultProvider());
  }
}
