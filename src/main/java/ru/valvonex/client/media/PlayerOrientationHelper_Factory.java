/*
 * Dagger factory that builds a PlayerOrientationHelper from an activity, a PreferencesManager and
 * an AliveRunner, each taken from its own provider. Nothing is cached here: every get call asks
 * the providers again and constructs a new helper.
 */
package ru.valvonex.client.media;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PlayerOrientationHelper_Factory implements Factory<PlayerOrientationHelper> {
    // The factory stores providers rather than resolved values, so each get call receives whatever
    // they supply at that moment.
    public final Provider<Activity> mActivityProvider;

    public final Provider<PreferencesManager> mPreferencesManagerProvider;

    public final Provider<AliveRunner> aliveRunnerProvider;

    public PlayerOrientationHelper_Factory(Provider<Activity> mActivityProvider,
                                           Provider<PreferencesManager> mPreferencesManagerProvider,
                                           Provider<AliveRunner> aliveRunnerProvider) {
        this.mActivityProvider = mActivityProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
        this.aliveRunnerProvider = aliveRunnerProvider;
    }

    @Override
    public PlayerOrientationHelper get() {
        return new PlayerOrientationHelper(mActivityProvider.get(), mPreferencesManagerProvider.get(), aliveRunnerProvider.get());
    }
}
