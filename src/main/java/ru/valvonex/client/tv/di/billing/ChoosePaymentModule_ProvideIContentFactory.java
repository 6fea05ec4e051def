/*
 * Exposes the IContent stored in ChoosePaymentModule through Dagger's Factory interface, passing
 * every get on to the module.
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
public final class ChoosePaymentModule_ProvideIContentFactory implements Factory<IContent> {
  private final ChoosePaymentModule module;

  public ChoosePaymentModule_ProvideIContentFactory(ChoosePaymentModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public IContent get() {
    return provideIContent(module);
  }

  public static ChoosePaymentModule_ProvideIContentFactory create(ChoosePaymentModule module) {
    return new ChoosePaymentModule_ProvideIContentFactory(module);
  }

  @Nullable
  public static IContent provideIContent(ChoosePaymentModule instance) {
    // No null check is applied, matching the @Nullable binding, so null content given to the
    // module reaches its consumers as null.
    return instance.provideIContent();
  }
}
