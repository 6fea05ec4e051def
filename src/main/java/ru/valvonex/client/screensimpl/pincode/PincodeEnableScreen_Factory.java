/*
 * Creates a new PincodeEnableScreen with its no-argument constructor on each get() call; it needs
 * no injected dependencies.
 */
package ru.valvonex.client.screensimpl.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PincodeEnableScreen_Factory implements Factory<PincodeEnableScreen> {
    @Override
    public final PincodeEnableScreen get() {
        return new PincodeEnableScreen();
    }

    /**
     * The static block runs once, when this holder class is first initialized, and the private
     * constructor keeps the holder from being instantiated.
     */
    public static final class InstanceHolder {
        static {
            new PincodeEnableScreen_Factory();
        }

        private InstanceHolder() {}
  }

}
