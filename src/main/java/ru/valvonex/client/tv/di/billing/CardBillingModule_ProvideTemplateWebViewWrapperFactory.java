/*
 * Dagger factory for the TemplateWebViewWrapper binding. Each get asks CardBillingModule, which
 * builds a new wrapper from its stored Context.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.card.TemplateWebViewWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardBillingModule_ProvideTemplateWebViewWrapperFactory implements Factory<TemplateWebViewWrapper> {
  private final CardBillingModule module;

  public CardBillingModule_ProvideTemplateWebViewWrapperFactory(CardBillingModule module) {
    this.module = module;
  }

  @Override
  public TemplateWebViewWrapper get() {
    // Each direct call yields a new wrapper, because the module method makes one per call. Sharing
    // within a component comes only from the @PresenterScope caching the component applies.
    return provideTemplateWebViewWrapper(module);
  }

  public static CardBillingModule_ProvideTemplateWebViewWrapperFactory create(
      CardBillingModule module) {
    return new CardBillingModule_ProvideTemplateWebViewWrapperFactory(module);
  }

  public static TemplateWebViewWrapper provideTemplateWebViewWrapper(CardBillingModule instance) {
    // checkNotNullFromProvides enforces the non-null contract of this unannotated binding.
    return Preconditions.checkNotNullFromProvides(instance.provideTemplateWebViewWrapper());
  }
}
