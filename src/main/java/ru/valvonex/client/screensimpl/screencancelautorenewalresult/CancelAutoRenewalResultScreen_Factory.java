/*
 * Supplies CancelAutoRenewalResultScreen objects through the Dagger Factory interface; the
 * screen's constructor takes no arguments, so the factory holds no state.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelAutoRenewalResultScreen_Factory implements Factory<CancelAutoRenewalResultScreen> {
    @Override
    public CancelAutoRenewalResultScreen get() {
        // Every call returns a newly constructed screen; no instance is cached between calls.
        return new CancelAutoRenewalResultScreen();
    }

    public static final class InstanceHolder {
        static {
            new CancelAutoRenewalResultScreen_Factory();
        }

        private InstanceHolder() {}
    }
}
