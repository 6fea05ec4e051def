/*
 * Exposes the CollectionInfo stored in CardBillingModule as a Dagger factory, reading it from the
 * module on every get call.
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
public final class CardBillingModule_ProvideCollectionInfoFactory implements Factory<CollectionInfo> {
  private final CardBillingModule module;

  public CardBillingModule_ProvideCollectionInfoFactory(CardBillingModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public CollectionInfo get() {
    // Null is a valid result here. The binding is @Nullable, so, unlike the purchase option
    // factory, no not-null check wraps the module call.
    return provideCollectionInfo(module);
  }

  public static CardBillingModule_ProvideCollectionInfoFactory create(CardBillingModule module) {
    return new CardBillingModule_ProvideCollectionInfoFactory(module);
  }

  @Nullable
  public static CollectionInfo provideCollectionInfo(CardBillingModule instance) {
    return instance.provideCollectionInfo();
  }
}
