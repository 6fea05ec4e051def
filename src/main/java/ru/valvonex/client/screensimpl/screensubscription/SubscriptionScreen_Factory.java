/*
 * Creates a new SubscriptionScreen from its no-argument constructor whenever get() is called.
 */
package ru.valvonex.client.screensimpl.screensubscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionScreen_Factory implements Factory<SubscriptionScreen> {
    @Override
    public SubscriptionScreen get() { 
        return new SubscriptionScreen();
    }

    /**
     * Lazy holder: the JVM builds INSTANCE once, when this nested class is first initialized.
     */
    public static final class InstanceHolder {
        private static final SubscriptionScreen_Factory INSTANCE = new SubscriptionScreen_Factory();

        private InstanceHolder() {}
    }
}
