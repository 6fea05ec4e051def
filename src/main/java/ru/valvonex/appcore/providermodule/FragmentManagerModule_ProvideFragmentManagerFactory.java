/*
 * Dagger factory that returns the FragmentManager held by a FragmentManagerModule, going through a
 * static proxy that also serves direct callers.
 */
package ru.valvonex.appcore.providermodule;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FragmentManagerModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final FragmentManagerModule module;

  public FragmentManagerModule_ProvideFragmentManagerFactory(FragmentManagerModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    // No caching happens in the factory; each call asks the module again, which returns the same
    // stored manager.
    return provideFragmentManager(module);
  }

  public static FragmentManagerModule_ProvideFragmentManagerFactory create(FragmentManagerModule module) {
    return new FragmentManagerModule_ProvideFragmentManagerFactory(module);
  }

  /**
   * Proxies {@link FragmentManagerModule#provideFragmentManager()}.
   */
  public static FragmentManager provideFragmentManager(FragmentManagerModule instance) {
    FragmentManager manager = instance.provideFragmentManager();
    // A module constructed with a null FragmentManager makes this throw when the binding is first
    // requested rather than when the manager is used.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
