package ru.valvonex.client.appcore.usecase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.util.Pair;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.IntentEvent;
import ru.valvonex.appcore.events.groot.GrootSourceData;
import ru.valvonex.appcore.events.groot.GrootSourceEvent;
import ru.valvonex.appcore.events.redirect.RedirectUriAppsflyerEvent;
import ru.valvonex.appcore.events.redirect.RedirectUriEvent;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.client.groot.GrootInitializer;
import ru.valvonex.groot.Source;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.AppStartData;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.UtmUtils;

/**
 * Инициализирует сорсы для Groot. Для корректной инициализации нужно получить разные инфы.
 * С сорсом и текущей версией он инициализирует гроот, который становится готовым для использования.
 * Гроот убирается собственным вотчером.
 */
@Singleton
public class UseCaseInitGrootSources extends BaseUseCase {

    /**
     * Each pipeline below lives only as long as the AliveRunner's disposable. The class is a
     * singleton, so these subscriptions are set up once per component.
     */
    @Inject
    public UseCaseInitGrootSources(AliveRunner aliveRunnerLocal, AppStatesGraph appStatesGraphLocal,
                                   Rocket rocket, ActivityCallbacksProvider callbacksProvider) {
        // zipWith pairs the nth redirect-uri event with the nth started-version event and waits
        // until both exist. So the link's campaign is read only once a version is known; the pair
        // goes to onRedirect.
        aliveRunnerLocal.mAliveDisposable.add(appStatesGraphLocal
                        .eventsOfType(AppStatesGraph.Type.REDIRECT_URI, RedirectUriEvent.class)
                        .doOnNext(l("redirect uri"))
                        .zipWith(appStatesGraphLocal.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
                                .doOnNext(l("started version")), (event, version) -> new Pair<>(event, version))
                        .doOnNext(l("use case!"))
                        .compose(RxUtils.betterErrorStackTrace())
                        .subscribe(UseCaseInitGrootSources::onRedirect, RxUtils.assertOnError()));

        // Groot sources use the same one-to-one pairing: the source is applied once per matched source/version
        // pair and never before a version has arrived.
        aliveRunnerLocal.mAliveDisposable.add(appStatesGraphLocal
                        .eventsOfTypeWithData(AppStatesGraph.Type.GROOT_SOURCE, GrootSourceEvent.class)
                        .doOnNext(l("groot source"))
                        .zipWith(appStatesGraphLocal.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
                                .doOnNext(l("version")), (source, version) -> new Pair<>(source, version))
                        .doOnNext(l("use case!"))
                        .compose(RxUtils.betterErrorStackTrace())
                        .subscribe(sourceAndVersion -> {
                            // A non-organic install source (the attribution SDK's campaign) starts
                            // the analytics with its campaign as both the utm and the g parameters.
                            final GrootSourceData source = sourceAndVersion.first;
                            GrootInitializer.getInstance().initAppStart(sourceAndVersion.second.second, Source.NON_ORGANIC,
                                    new AppStartData(source.mCampaign, source.mMediaSource, source.mTerm, source.mMedium, source.mChangeDatetime,
                                            source.mCampaign, source.mMediaSource, source.mTerm, source.mMedium));
                        }, RxUtils.assertOnError()));
        // Intent events are paired the same way, so an intent with no matching version event is
        // held rather than delivered.
        aliveRunnerLocal.mAliveDisposable.add(appStatesGraphLocal.eventsOfTypeWithData(AppStatesGraph.Type.INTENT_EVENT, IntentEvent.class)
                        .doOnNext(l("intent"))
                        .zipWith(appStatesGraphLocal.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
                                .doOnNext(l("version")), (intent, version) -> new Pair<>(intent, version))
                        .doOnNext(l("use case!"))
                        .compose(RxUtils.betterErrorStackTrace())
                        .subscribe(UseCaseInitGrootSources::onIntent, RxUtils.assertOnError()));
        // take(1) keeps only the first version. setCurrentVersion sits upstream of it, so it runs
        // exactly once and always before the start's deadline check is posted.
        aliveRunnerLocal.mAliveDisposable.add(appStatesGraphLocal.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
                        .doOnNext(event -> GrootInitializer.getInstance().setCurrentVersion(event.data().second))
                        .compose(RxUtils.betterErrorStackTrace())
                        .take(1)
                        .subscribe(event -> postInitCheck(), RxUtils.assertOnError()));

        callbacksProvider.register(new SimpleActivityLifecycleListener() {
            @Override
            public void onDestroy() {
                // stop the pending init check of Groot
                GrootInitializer instance = GrootInitializer.getInstance();
                // The local copy makes the null check and removeCallbacks act on the same handler.
                Handler handler = instance.mHandler;
                if (handler != null) {
                    handler.removeCallbacks(instance.mInitCheckRunnable);
                    // Cleared so that a later destroy skips the removal.
                    instance.mHandler = null;
                }
                // Because the listener unregisters itself, this cleanup runs for the first
                // destroyed activity only.
                callbacksProvider.unregister(this);
            }
        });
    }

    /**
     * A redirect link starts the analytics from its UTM parameters (when it has any); an
     * Appsflyer redirect starts none here.
     */
    static void onRedirect(final Pair<RedirectUriEvent, Pair<WhoAmI, VersionInfo>> eventAndVersion) {
        final RedirectUriEvent event = eventAndVersion.first;
        if (!(event instanceof RedirectUriAppsflyerEvent)) {
            final Map<String, String> utmParams = UtmUtils.getUtmParams(event.data());
            if (!utmParams.isEmpty()) {
                GrootInitializer.getInstance().initAppStart(eventAndVersion.second.second, Source.URL, utmParams);
            }
        }
    }

    /**
     * An intent from a push starts the analytics with its extras; any other intent from its link's
     * UTM parameters (when it has any).
     */
    static void onIntent(final Pair<Intent, Pair<WhoAmI, VersionInfo>> intentAndVersion) {
        final Intent intent = intentAndVersion.first;
        final VersionInfo versionInfo = intentAndVersion.second.second;
        final Bundle extras = intent.getExtras();
        if (extras != null && extras.getBoolean("from_push", false)) {
            GrootInitializer.getInstance().initAppStart(versionInfo, Source.PUSH, extras);
        } else {
            final Map<String, String> utmParams = UtmUtils.getUtmParams(intent.getData());
            if (!utmParams.isEmpty()) {
                GrootInitializer.getInstance().initAppStart(versionInfo, Source.URL, utmParams);
            }
        }
    }

    /**
     * Posts the start's deadline check on the main thread in 5 s; an earlier pending one is
     * removed first, so only one is ever pending.
     */
    static void postInitCheck() {
        final GrootInitializer initializer = GrootInitializer.getInstance();
        if (initializer.mHandler != null) {
            initializer.mHandler.removeCallbacks(initializer.mInitCheckRunnable);
        }
        initializer.mHandler = ThreadUtils.getMainThreadHandler();
        initializer.mHandler.postDelayed(initializer.mInitCheckRunnable, 5000L);
        GrootHelper.sIsGrootInitializerEnabled = true;
    }

}
