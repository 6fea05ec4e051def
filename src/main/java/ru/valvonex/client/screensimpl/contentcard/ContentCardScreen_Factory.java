/*
 * Supplies ContentCardScreen objects to Dagger and builds a new screen with no arguments on each
 * call to get.
 */
package ru.valvonex.client.screensimpl.contentcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentCardScreen_Factory implements Factory<ContentCardScreen> {
    public static final class InstanceHolder {
        static {
            new ContentCardScreen_Factory();
        }

        private InstanceHolder() {}
    }

    @Override
    public ContentCardScreen get() {
        // No state is kept, so repeated calls return distinct screens.
        return new ContentCardScreen();
    }
}
