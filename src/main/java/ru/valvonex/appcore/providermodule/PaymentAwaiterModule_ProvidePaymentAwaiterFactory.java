/*
 * Dagger factory that supplies the PaymentAwaiter object whenever one is injected.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.modelrepository.PaymentAwaiter;

public final class PaymentAwaiterModule_ProvidePaymentAwaiterFactory implements Factory<PaymentAwaiter> {
   private final PaymentAwaiterModule module;

   public PaymentAwaiterModule_ProvidePaymentAwaiterFactory(PaymentAwaiterModule module) {
      this.module = module;
   }

   @Override
   public final PaymentAwaiter get() {
      // Delegates to PaymentAwaiter.getInstance() instead of constructing an object, and a null
      // result throws NullPointerException carrying the given message.
      return Preconditions.checkNotNull(PaymentAwaiter.getInstance(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
