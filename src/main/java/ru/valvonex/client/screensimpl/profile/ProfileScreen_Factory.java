/*
 * Supplies ProfileScreen objects through the Dagger Factory interface, with no dependencies to
 * inject.
 */
package ru.valvonex.client.screensimpl.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileScreen_Factory implements Factory<ProfileScreen> {
    @Override
    public ProfileScreen get() {
        // Builds a fresh screen on every call; nothing is cached, so two calls yield two distinct
        // objects.
        return new ProfileScreen();
    }

    public static final class InstanceHolder {
        static {
            new ProfileScreen_Factory();
        }

        private InstanceHolder() {}
    }
}
