/*
 * Exposes the module's stored collection ID as a Factory of Integer, reading it from BundlesModule
 * on each call instead of keeping a copy.
 */
package ru.valvonex.client.tv.di.bundles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundlesModule_ProvideCollectionIDFactory implements Factory<Integer> {
  private final BundlesModule module;

  public BundlesModule_ProvideCollectionIDFactory(BundlesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The primitive from the static helper is boxed here, so a module built with 42 yields Integer
    // 42 on every call.
    return provideCollectionID(module);
  }

  public static BundlesModule_ProvideCollectionIDFactory create(BundlesModule module) {
    return new BundlesModule_ProvideCollectionIDFactory(module);
  }

  public static int provideCollectionID(BundlesModule module) {
    return module.provideCollectionID();
  }
}
