/*
 * Supplies the module's nullable product identifier as a String binding, asking the module again
 * on every get() call with no caching.
 */
package ru.valvonex.client.tv.di.billing;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChoosePaymentModule_ProvideProductIdentifierFactory implements Factory<String> {
    private final ChoosePaymentModule module;

    public ChoosePaymentModule_ProvideProductIdentifierFactory(ChoosePaymentModule module) {
        this.module = module;
    }

    @Override
    @Nullable
    public String get() {
        return provideProductIdentifier(module);
    }

    public static ChoosePaymentModule_ProvideProductIdentifierFactory create(ChoosePaymentModule module) {
        return new ChoosePaymentModule_ProvideProductIdentifierFactory(module);
    }

    @Nullable
    public static String provideProductIdentifier(ChoosePaymentModule instance) {
        return instance.provideProductIdentifier();
    }
}
