/*
 * Supplies AmountExceedScreen objects through the Dagger Factory interface; the screen takes no
 * constructor arguments, so the factory keeps no fields.
 */
package ru.valvonex.client.screensimpl.screenamountexceed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountExceedScreen_Factory implements Factory<AmountExceedScreen> {
    @Override
    public AmountExceedScreen get() {
        // Returns a new screen on every call, never a cached one.
        return new AmountExceedScreen();
    }

    public static final class InstanceHolder {
        static {
            new AmountExceedScreen_Factory();
        }

        private InstanceHolder() {}
    }
}
