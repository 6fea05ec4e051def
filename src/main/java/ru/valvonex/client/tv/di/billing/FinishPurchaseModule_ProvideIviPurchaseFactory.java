/*
 * Supplies the module's IviPurchase as a nullable binding, reading it from the module again on
 * every get().
 */
package ru.valvonex.client.tv.di.billing;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.billing.IviPurchase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishPurchaseModule_ProvideIviPurchaseFactory implements Factory<IviPurchase> {
  private final FinishPurchaseModule module;

  public FinishPurchaseModule_ProvideIviPurchaseFactory(FinishPurchaseModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public IviPurchase get() {
    return provideIviPurchase(module);
  }

  // Equivalent to the constructor; the module argument is not validated.
  public static FinishPurchaseModule_ProvideIviPurchaseFactory create(FinishPurchaseModule module) {
    return new FinishPurchaseModule_ProvideIviPurchaseFactory(module);
  }

  // No Preconditions wrapper applies, so a module returning null yields null at the injection site
  // instead of an exception.
  @Nullable
  public static IviPurchase provideIviPurchase(FinishPurchaseModule instance) {
    return instance.provideIviPurchase();
  }
}
