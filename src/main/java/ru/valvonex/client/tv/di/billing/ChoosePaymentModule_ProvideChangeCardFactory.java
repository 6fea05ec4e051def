/*
 * Dagger factory that reads the change-card flag from ChoosePaymentModule on each get.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChoosePaymentModule_ProvideChangeCardFactory implements Factory<Boolean> {
  private final ChoosePaymentModule module;

  public ChoosePaymentModule_ProvideChangeCardFactory(ChoosePaymentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The module's primitive boolean is autoboxed to Boolean to fit Factory<Boolean>. The static
    // helper keeps the primitive type for direct callers.
    return provideChangeCard(module);
  }

  public static ChoosePaymentModule_ProvideChangeCardFactory create(ChoosePaymentModule module) {
    return new ChoosePaymentModule_ProvideChangeCardFactory(module);
  }

  public static boolean provideChangeCard(ChoosePaymentModule instance) {
    return instance.provideChangeCard();
  }
}
