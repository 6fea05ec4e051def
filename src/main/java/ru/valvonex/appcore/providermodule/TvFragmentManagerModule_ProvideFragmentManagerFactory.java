/*
 * Dagger factory for the FragmentManager binding. get() forwards to the module's
 * provideFragmentManager through the static helper, which rejects a null result. create ties the
 * factory to one module instance, so every call returns whatever that module holds.
 */
package ru.valvonex.appcore.providermodule;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TvFragmentManagerModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  public final TvFragmentManagerModule module;

  public TvFragmentManagerModule_ProvideFragmentManagerFactory(TvFragmentManagerModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module);
  }

  public static TvFragmentManagerModule_ProvideFragmentManagerFactory create(
      TvFragmentManagerModule module) {
    return new TvFragmentManagerModule_ProvideFragmentManagerFactory(module);
  }

  public static FragmentManager provideFragmentManager(TvFragmentManagerModule instance) {
    // Throws a NullPointerException when the module was constructed with a null FragmentManager.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager());
  }
}
