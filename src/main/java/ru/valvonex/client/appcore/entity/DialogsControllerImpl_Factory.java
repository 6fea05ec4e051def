/*
 * Dagger factory that builds DialogsControllerImpl from eight providers held in fields. Each get
 * call asks every provider for a value and passes the values to the constructor in its parameter
 * order.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.tools.EventBus;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DialogsControllerImpl_Factory implements Factory {
    public final Provider<AliveRunner> aliveRunnerProvider;
    public final Provider<Activity> activityProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<ActivityCallbacksProvider> lifecycleProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<FragmentManager> fragmentManagerProvider;
    public final Provider<AppStatesGraph> appStatesGraphProvider;
    public final Provider<ContentDownloader> contentDownloaderProvider;

    /**
     * The providers are only stored here; nothing is fetched from them until get is called.
     */
    public DialogsControllerImpl_Factory(Provider<AliveRunner> aliveRunnerProvider, Provider<Activity> activityProvider, Provider<Navigator> navigatorProvider, Provider<ActivityCallbacksProvider> lifecycleProvider, Provider<EventBus> eventBusProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<AppStatesGraph> appStatesGraphProvider, Provider<ContentDownloader> contentDownloaderProvider) {
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.eventBusProvider = eventBusProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.contentDownloaderProvider = contentDownloaderProvider;
    }

    @Override
    public Object get() {
        // Each call constructs a new controller, and that constructor registers a lifecycle
        // listener and subscribes to the event bus. This factory keeps no instance between calls,
        // and the casts match each provider to its constructor parameter.
        return new DialogsControllerImpl((AliveRunner) this.aliveRunnerProvider.get(), (Activity) this.activityProvider.get(), (Navigator) this.navigatorProvider.get(), (ActivityCallbacksProvider) this.lifecycleProvider.get(), (EventBus) this.eventBusProvider.get(), (FragmentManager) this.fragmentManagerProvider.get(), (AppStatesGraph) this.appStatesGraphProvider.get(), (ContentDownloader) this.contentDownloaderProvider.get());
    }
}
