/*
 * Creates a new SimultaneousViewsRestrictionScreen through its no-argument constructor each time
 * get() is called.
 */
package ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimultaneousViewsRestrictionScreen_Factory implements Factory<SimultaneousViewsRestrictionScreen> {
    @Override
    public SimultaneousViewsRestrictionScreen get() { 
        return new SimultaneousViewsRestrictionScreen();
    }

    /**
     * The holder's static field is initialized lazily, on first use of InstanceHolder, once per
     * class loader.
     */
    public static final class InstanceHolder {
        private static final SimultaneousViewsRestrictionScreen_Factory INSTANCE = new SimultaneousViewsRestrictionScreen_Factory();

        /**
         * The private constructor prevents the holder from being instantiated, since it serves
         * only to carry its static field.
         */
        private InstanceHolder() {}
    }
}
