/*
 * Lets Dagger create ChooseAvatarComposeScreen objects: get needs no dependencies and returns a
 * newly constructed screen each time.
 */
package ru.valvonex.client.screensimpl.chooseavatar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseAvatarComposeScreen_Factory implements Factory<ChooseAvatarComposeScreen> {
    public static final class InstanceHolder {
        static {
            new ChooseAvatarComposeScreen_Factory();
        }

        /**
         * The constructor is private so the holder is never instantiated, and only its static
         * initializer does anything.
         */
        private InstanceHolder() {}
    }

    @Override
    public ChooseAvatarComposeScreen get() {
        return new ChooseAvatarComposeScreen();
    }
}
