/*
 * Supplies CertificateActivationScreen objects through the Dagger Factory interface; the screen
 * needs no constructor arguments, so the factory has no fields.
 */
package ru.valvonex.client.screensimpl.screencertificateactivation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificateActivationScreen_Factory implements Factory<CertificateActivationScreen> {
    @Override
    public CertificateActivationScreen get() {
        // A new screen is built on each call; instances are never shared between calls.
        return new CertificateActivationScreen();
    }

    public static final class InstanceHolder {
        static {
            new CertificateActivationScreen_Factory();
        }

        private InstanceHolder() {}
    }
}
