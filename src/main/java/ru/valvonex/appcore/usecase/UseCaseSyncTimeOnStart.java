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
        // Null results and checks that are not accepted are dropped before mapping. serverTime is
        // therefore read only from accepted results, and timeProvider.sync sees nothing else. The
        // subscription lives in aliveRunner's alive disposable.
        aliveRunner.mAliveDisposable.add(Observable.wrap(RxUtils.betterErrorStackTrace().apply(
                appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, WhoAmICheckResult.class)
                        .doOnNext(l("start"))
                        .filter(v -> v != null)
                        .filter(v -> v.accepted)
                        .map(whoAmICheckResult -> whoAmICheckResult.serverTime)
                        .doOnNext(l("use case!"))
        )).subscribe(timeProvider::sync, RxUtils.assertOnError(), Functions.EMPTY_ACTION));
    }
}
