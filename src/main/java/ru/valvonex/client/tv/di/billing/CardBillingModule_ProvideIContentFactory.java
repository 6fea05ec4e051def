/*
 * Hands out the IContent stored in CardBillingModule through Dagger's Factory interface, passing
 * each get on to the module's provider method.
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
public final class CardBillingModule_ProvideIContentFactory implements Factory<IContent> {
  private final CardBillingModule module;

  public CardBillingModule_ProvideIContentFactory(CardBillingModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public IContent get() {
    return provideIContent(module);
  }

  public static CardBillingModule_ProvideIContentFactory create(CardBillingModule module) {
    return new CardBillingModule_ProvideIContentFactory(module);
  }

  @Nullable
  public static IContent provideIContent(CardBillingModule instance) {
    // Returned without a check because the binding is @Nullable, so a module built with null
    // content gives its consumers null.
    return instance.provideIContent();
  }
}
