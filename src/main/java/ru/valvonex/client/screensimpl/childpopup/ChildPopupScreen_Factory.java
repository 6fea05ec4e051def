/*
 * Supplies Dagger with ChildPopupScreen objects and constructs a fresh screen with no dependencies
 * on every get call.
 */
package ru.valvonex.client.screensimpl.childpopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChildPopupScreen_Factory implements Factory<ChildPopupScreen> {
    public static final class InstanceHolder {
        static {
            // Runs once when the holder class loads and creates a factory instance.
            new ChildPopupScreen_Factory();
        }

        private InstanceHolder() {}
    }

    @Override
    public ChildPopupScreen get() {
        return new ChildPopupScreen();
    }
}
