/*
 * Exposes the module's subscription id as an Integer binding by calling the module on each get()
 * call.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChoosePaymentModule_ProvideSubscriptionIdFactory implements Factory<Integer> {
    private final ChoosePaymentModule module;

    public ChoosePaymentModule_ProvideSubscriptionIdFactory(ChoosePaymentModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideSubscriptionId(module);
    }

    public static ChoosePaymentModule_ProvideSubscriptionIdFactory create(ChoosePaymentModule module) {
        return new ChoosePaymentModule_ProvideSubscriptionIdFactory(module);
    }

    /**
     * Returns a primitive int, so get() autoboxes the value; the static form lets a generated
     * component call the module without holding a factory instance.
     */
    public static int provideSubscriptionId(ChoosePaymentModule instance) {
        return instance.provideSubscriptionId();
    }
}
