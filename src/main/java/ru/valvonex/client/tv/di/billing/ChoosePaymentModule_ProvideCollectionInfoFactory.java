/*
 * Dagger factory exposing the CollectionInfo stored in ChoosePaymentModule, read through the
 * module on each get.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChoosePaymentModule_ProvideCollectionInfoFactory implements Factory<CollectionInfo> {
  private final ChoosePaymentModule module;

  public ChoosePaymentModule_ProvideCollectionInfoFactory(ChoosePaymentModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public CollectionInfo get() {
    return provideCollectionInfo(module);
  }

  public static ChoosePaymentModule_ProvideCollectionInfoFactory create(ChoosePaymentModule module) {
    return new ChoosePaymentModule_ProvideCollectionInfoFactory(module);
  }

  @Nullable
  public static CollectionInfo provideCollectionInfo(ChoosePaymentModule instance) {
    // Passed back without a not-null check because the binding is @Nullable, so a module built
    // without a collection yields null here.
    return instance.provideCollectionInfo();
  }
}
