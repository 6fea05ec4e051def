/*
 * Supplies Dagger with AboutScreen objects: get takes no inputs and builds a new screen on each
 * call, keeping no state between calls.
 */
package ru.valvonex.client.screensimpl.about;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AboutScreen_Factory implements Factory<AboutScreen> {
    public static final class InstanceHolder {
        static {
            // Loading the holder class runs this block once, which constructs one factory.
            new AboutScreen_Factory();
        }

        private InstanceHolder() {}
    }

    @Override
    public AboutScreen get() {
        return new AboutScreen();
    }
}
