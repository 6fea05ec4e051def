/*
 * A Dagger factory that builds a new EmbeddedPlayerOrientationHelper on each get call, using the
 * Activity its provider supplies at that moment.
 */
package ru.valvonex.client.utils;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmbeddedPlayerOrientationHelper_Factory implements Factory<EmbeddedPlayerOrientationHelper> {
    public final Provider<Activity> mActivityProvider;

    public EmbeddedPlayerOrientationHelper_Factory(Provider<Activity> activityProvider) {
        this.mActivityProvider = activityProvider;
    }

    @Override
    public EmbeddedPlayerOrientationHelper get() {
        // The activity is fetched on each call rather than at construction, so every helper gets
        // the provider's current value.
        return new EmbeddedPlayerOrientationHelper(mActivityProvider.get());
    }
}
