/*
 * Supplies AmountExceedNewScreen objects through the Dagger Factory interface; with no constructor
 * arguments to satisfy, the factory carries no fields.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountExceedNewScreen_Factory implements Factory<AmountExceedNewScreen> {
    @Override
    public AmountExceedNewScreen get() {
        // Each call creates a separate screen instance; nothing is reused between calls.
        return new AmountExceedNewScreen();
    }

    public static final class InstanceHolder {
        static {
            new AmountExceedNewScreen_Factory();
        }

        private InstanceHolder() {}
    }
}
