/*
 * Adapts the module's provideCollectionInfo to the Factory interface: get passes the held module
 * to the static helper, which calls the module method. Nothing is cached here; the component
 * supplies caching by wrapping this factory in DoubleCheck.
 */
package ru.valvonex.client.tv.di.billing;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.content.CollectionInfo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FinishPurchaseModule_ProvideCollectionInfoFactory implements Factory<CollectionInfo> {
  private final FinishPurchaseModule module;

  public FinishPurchaseModule_ProvideCollectionInfoFactory(FinishPurchaseModule module) {
    this.module = module;
  }

  /**
   * May return null, since the module returns whatever CollectionInfo it was constructed with.
   */
  @Override
  @Nullable
  public CollectionInfo get() {
    return provideCollectionInfo(module);
  }

  public static FinishPurchaseModule_ProvideCollectionInfoFactory create(FinishPurchaseModule module) {
    return new FinishPurchaseModule_ProvideCollectionInfoFactory(module);
  }

  @Nullable
  public static CollectionInfo provideCollectionInfo(FinishPurchaseModule instance) {
    return instance.provideCollectionInfo();
  }
}
