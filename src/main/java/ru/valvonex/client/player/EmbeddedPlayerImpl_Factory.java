/*
 * Builds an EmbeddedPlayerImpl from four stored providers: the activity, the video cache provider,
 * the runner and the preferences manager. The providers are kept at construction and read only
 * when get() runs, and each get() call constructs a new EmbeddedPlayerImpl from whatever values
 * the providers return at that moment.
 */
package ru.valvonex.client.player;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmbeddedPlayerImpl_Factory implements Factory<EmbeddedPlayerImpl> {
    public final Provider<Activity> mContextProvider;

    public final Provider<VideoCacheProvider> mVideoCacheProvider;

    /**
     * Supplies the Runner type nested in VersionInfoProvider, not the provider itself.
     */
    public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

    public final Provider<PreferencesManager> mPreferencesManagerProvider;

    public EmbeddedPlayerImpl_Factory(Provider<Activity> mContextProvider,
                                      Provider<VideoCacheProvider> mVideoCacheProvider,
                                      Provider<VersionInfoProvider.Runner> mRunnerProvider,
                                      Provider<PreferencesManager> mPreferencesManagerProvider) {
        this.mContextProvider = mContextProvider;
        this.mVideoCacheProvider = mVideoCacheProvider;
        this.mRunnerProvider = mRunnerProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    }

    @Override
    public EmbeddedPlayerImpl get() {
        // Values are pulled in the order of EmbeddedPlayerImpl's constructor parameters: activity,
        // cache, runner, then preferences.
        return new EmbeddedPlayerImpl(
            mContextProvider.get(),
            mVideoCacheProvider.get(),
            mRunnerProvider.get(),
            mPreferencesManagerProvider.get()
        );
    }
}
