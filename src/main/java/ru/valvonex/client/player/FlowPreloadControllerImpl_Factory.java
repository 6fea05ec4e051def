/*
 * Creates a new FlowPreloadControllerImpl on each get() call from three stored providers: the
 * video cache provider, a Context and the activity callbacks provider. Nothing is resolved at
 * construction; each provider is queried only when get() runs.
 */
package ru.valvonex.client.player;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.player.cache.VideoCacheProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FlowPreloadControllerImpl_Factory implements Factory<FlowPreloadControllerImpl> {
    public final Provider<VideoCacheProvider> mSimpleCacheProvider;

    public final Provider<Context> mContextProvider;

    /**
     * Despite its name, this supplies an ActivityCallbacksProvider.
     */
    public final Provider<ActivityCallbacksProvider> activityLifecycleProvider;

    public FlowPreloadControllerImpl_Factory(Provider<VideoCacheProvider> mSimpleCacheProvider,
                                             Provider<Context> mContextProvider,
                                             Provider<ActivityCallbacksProvider> activityLifecycleProvider) {
        this.mSimpleCacheProvider = mSimpleCacheProvider;
        this.mContextProvider = mContextProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
    }

    @Override
    public FlowPreloadControllerImpl get() {
        // Values are pulled in the constructor's parameter order: cache first, then context, then
        // activity callbacks.
        return new FlowPreloadControllerImpl(
            mSimpleCacheProvider.get(),
            mContextProvider.get(),
            activityLifecycleProvider.get()
        );
    }
}
