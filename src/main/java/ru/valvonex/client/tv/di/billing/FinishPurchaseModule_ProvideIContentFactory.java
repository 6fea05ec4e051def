/*
 * Exposes the module's content item as a nullable IContent binding; each get() delegates to the
 * module without caching or a null check.
 */
package ru.valvonex.client.tv.di.billing;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.content.IContent;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishPurchaseModule_ProvideIContentFactory implements Factory<IContent> {
  private final FinishPurchaseModule module;

  public FinishPurchaseModule_ProvideIContentFactory(FinishPurchaseModule module) {
    this.module = module;
  }

  // Returns whatever the module gives on this call.
  @Override
  @Nullable
  public IContent get() {
    return provideIContent(module);
  }

  public static FinishPurchaseModule_ProvideIContentFactory create(FinishPurchaseModule module) {
    return new FinishPurchaseModule_ProvideIContentFactory(module);
  }

  // A null return is allowed, matching the Nullable annotation, so consumers of IContent must
  // handle its absence.
  @Nullable
  public static IContent provideIContent(FinishPurchaseModule instance) {
    return instance.provideIContent();
  }
}
