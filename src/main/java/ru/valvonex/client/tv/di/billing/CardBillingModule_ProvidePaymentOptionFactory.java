/*
 * Wraps CardBillingModule.providePaymentOption as a Dagger factory, so each get returns whatever
 * payment option the module was constructed with.
 */
package ru.valvonex.client.tv.di.billing;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.billing.PaymentOption;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardBillingModule_ProvidePaymentOptionFactory implements Factory<PaymentOption> {
  private final CardBillingModule module;

  public CardBillingModule_ProvidePaymentOptionFactory(CardBillingModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public PaymentOption get() {
    return providePaymentOption(module);
  }

  public static CardBillingModule_ProvidePaymentOptionFactory create(CardBillingModule module) {
    return new CardBillingModule_ProvidePaymentOptionFactory(module);
  }

  @Nullable
  public static PaymentOption providePaymentOption(CardBillingModule instance) {
    // No null check is applied, matching the @Nullable binding, so consumers must handle a missing
    // payment option.
    return instance.providePaymentOption();
  }
}
