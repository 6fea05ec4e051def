/*
 * Supplies AgeConfirmationScreen objects through the Dagger Factory interface; the screen's
 * constructor takes no arguments, so the factory holds no state.
 */
package ru.valvonex.client.screensimpl.screenageconfirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgeConfirmationScreen_Factory implements Factory<AgeConfirmationScreen> {
    @Override
    public AgeConfirmationScreen get() {
        // Each call constructs a new screen rather than returning a shared one.
        return new AgeConfirmationScreen();
    }

    public static final class InstanceHolder {
        static {
            new AgeConfirmationScreen_Factory();
        }

        private InstanceHolder() {}
    }
}
