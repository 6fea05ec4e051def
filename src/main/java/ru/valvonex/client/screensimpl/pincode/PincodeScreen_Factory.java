/*
 * Supplies a new PincodeScreen from its no-argument constructor on each get() call, with no
 * dependencies.
 */
package ru.valvonex.client.screensimpl.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PincodeScreen_Factory implements Factory<PincodeScreen> {
    @Override
    public final PincodeScreen get() {
        return new PincodeScreen();
    }

    /**
     * The static block runs once, when the JVM first initializes this holder, and builds one
     * factory.
     */
    public static final class InstanceHolder {
        static {
            new PincodeScreen_Factory();
        }

        private InstanceHolder() {}
  }

}
