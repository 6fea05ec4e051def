/*
 * A Dagger factory that builds a TimerControllerImpl from four injected providers: the Activity,
 * the activity-callbacks provider, the Navigator and the PreferencesManager. The constructor
 * stores the providers, and get() resolves each of them at the moment an instance is requested.
 */
package ru.valvonex.client.activity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TimerControllerImpl_Factory implements Factory {
    /**
     * The fields are raw Provider types, so get() has to cast each result back to its expected
     * type.
     */
    public final Provider mActivityCallbacksProvider;
    public final Provider mActivityProvider;
    public final Provider mNavigatorProvider;
    public final Provider mPreferencesManagerProvider;

    /**
     * The parameter order is Activity, callbacks, navigator, preferences, which differs from the
     * field declaration order.
     */
    public TimerControllerImpl_Factory(Provider<Activity> provider, Provider<ActivityCallbacksProvider> provider2, Provider<Navigator> provider3, Provider<PreferencesManager> provider4) {
        this.mActivityProvider = provider;
        this.mActivityCallbacksProvider = provider2;
        this.mNavigatorProvider = provider3;
        this.mPreferencesManagerProvider = provider4;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Every call resolves all four providers again and constructs a new TimerControllerImpl.
        return new TimerControllerImpl((Activity) this.mActivityProvider.get(), (ActivityCallbacksProvider) this.mActivityCallbacksProvider.get(), (Navigator) this.mNavigatorProvider.get(), (PreferencesManager) this.mPreferencesManagerProvider.get());
    }
}
