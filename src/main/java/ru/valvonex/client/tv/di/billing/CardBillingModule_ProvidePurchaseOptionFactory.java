/*
 * Supplies the PurchaseOption stored in CardBillingModule as a Dagger factory, passing each get on
 * to the module.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.billing.PurchaseOption;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardBillingModule_ProvidePurchaseOptionFactory implements Factory<PurchaseOption> {
  private final CardBillingModule module;

  public CardBillingModule_ProvidePurchaseOptionFactory(CardBillingModule module) {
    this.module = module;
  }

  @Override
  public PurchaseOption get() {
    return providePurchaseOption(module);
  }

  public static CardBillingModule_ProvidePurchaseOptionFactory create(CardBillingModule module) {
    return new CardBillingModule_ProvidePurchaseOptionFactory(module);
  }

  public static PurchaseOption providePurchaseOption(CardBillingModule instance) {
    // This binding is not @Nullable, so checkNotNullFromProvides throws when the module was built
    // with a null purchase option. The failure shows up on the first request for the option, not
    // when the module is built.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseOption());
  }
}
