/*
 * Supplies a SystemVolumeChangedObserver for Dagger by delegating to CommonModule's provider
 * method with an injected Context. get resolves the context provider and calls the static helper,
 * which invokes the module and rejects a null result.
 */
package ru.valvonex.appcore.providermodule;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.SystemVolumeChangedObserver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonModule_ProvideSystemVolumeChangedObserverFactory implements Factory<SystemVolumeChangedObserver> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  private CommonModule_ProvideSystemVolumeChangedObserverFactory(CommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context on every call before delegating.
   */
  @Override
  public SystemVolumeChangedObserver get() {
    return provideSystemVolumeChangedObserver(module, contextProvider.get());
  }

  public static CommonModule_ProvideSystemVolumeChangedObserverFactory create(CommonModule module,
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideSystemVolumeChangedObserverFactory(module, contextProvider);
  }

  /**
   * Callable without a factory instance; Preconditions.checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so callers never receive null.
   */
  public static SystemVolumeChangedObserver provideSystemVolumeChangedObserver(CommonModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemVolumeChangedObserver(context));
  }
}
