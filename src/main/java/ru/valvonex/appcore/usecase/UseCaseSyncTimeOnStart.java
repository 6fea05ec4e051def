package ru.valvonex.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult;
import ru.valvonex.mapi.RxUtils;

/**
 * One instance per component. The constructor subscribes immediately, so the time provider is
 * synced from the first accepted check after construction.
 */
@Singleton
public class UseCaseSyncTimeOnStart extends BaseUseCase {

    /**
     * Syncs the time provider with the server time of an accepted who-am-i check.
     */
    @Inject
    public UseCaseSyncTimeOnStart(AliveRunner aliveRunner,
                                  AppStatesGraph appStatesGraph,
                                  TimeProvider timeProvider) {
        // Null results and failed checks (no WhoAmI) are dropped before mapping, so the server
        // time (WhoAmI's timestamp, in seconds) is read only from answered checks and handed to
        // the time provider in milliseconds. The subscription lives in aliveRunner's alive
        // disposable.
        aliveRunner.mAliveDisposable.add(Observable.wrap(RxUtils.<Long>betterErrorStackTrace().apply(
                appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, WhoAmICheckResult.class)
                        .doOnNext(l("start"))
                        .filter(v -> v != null)
                        .filter(v -> v.mWhoAmI != null)
                        .map(v -> Long.valueOf(v.mWhoAmI.timestamp))
                        .doOnNext(l("use case!"))
        )).subscribe(serverTimeSeconds -> timeProvider.updateServerTime(serverTimeSeconds * 1000L), RxUtils.assertOnError(), Functions.EMPTY_ACTION));
    }
}
