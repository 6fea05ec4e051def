/*
 * Turns stored and freshly checked whoami values into one stream tied to app starts, and reacts to
 * each new value. Stored values count only until the first check result arrives; after that,
 * non-null check results feed the stream. Each value is paired with the current start count,
 * repeats are dropped, and a change event is sent with the previous and current values.
 */
package ru.valvonex.appcore.usecase;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.events.whoami.StartedWhoAmIEvent;
import ru.valvonex.appcore.events.whoami.StoredWhoAmIExist;
import ru.valvonex.appcore.events.whoami.WhoAmIChangeData;
import ru.valvonex.appcore.events.whoami.WhoAmIChangeEvent;
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.tools.IAppVersionReader;

/**
 * Notifies about whoami
 */
@Singleton
public class UseCaseAppStartedWhoAmI extends BaseUseCase {

    @Inject
    public UseCaseAppStartedWhoAmI(AliveRunner aliveRunner, AppStatesGraph appStatesGraph, IAppVersionReader appVersionReader) {
        // Counts lifecycle start events. The map below increments it, and its value travels in the
        // pair, so 2 marks the second start.
        AtomicInteger tries = new AtomicInteger(0);

        // withLatestFrom drops any whoami that arrives before the first start event; after that,
        // each whoami carries the latest count. Because the pair is compared as a whole, (W,1)
        // followed by (W,1) is dropped, but (W,2) after another start goes on.
        Observable<WhoAmI> whoAmIObservable = Observable.merge(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STORED_WHO_AM_I, StoredWhoAmIExist.class)
                                .takeUntil(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, WhoAmICheckResult.class))
                                .doOnNext(stage("have stored whoami")),

                        appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, WhoAmICheckResult.class)
                                .filter(result -> result.getWhoAmIOrNull() != null)
                                .map(whoAmICheckResult -> whoAmICheckResult.getWhoAmIOrNull())
                )
                .withLatestFrom(appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventStart.class)
                                .map(lifecycle -> tries.incrementAndGet()),
                        (whoAmI, startCount) -> new Pair<>(whoAmI, startCount))
                .doOnNext(l("distinct until changed"))
                .distinctUntilChanged((previous, current) -> previous.equals(current))
                .map(pair -> pair.first)
                .doOnNext(stage("have whoami"));

        // scan passes the first whoami on without calling the accumulator, so change events are
        // sent only from the second value onward; returning current keeps the downstream values
        // equal to the source.
        Disposable subscribe = MapiRequestShapes.withCallSiteErrors(whoAmIObservable.scan((previousData, currentData) -> {
                    appStatesGraph.notifyEvent(new WhoAmIChangeEvent(new WhoAmIChangeData(currentData, previousData)));
                    return currentData;
                })
                .doOnNext(l("use case!"))
                .doOnNext(notifyStartupUseCase()))
                .subscribe(whoAmIChangeData -> {
                    // The version result is discarded here, and the read happens before the
                    // started event is sent.
                    appVersionReader.readAppVersion(whoAmIChangeData);
                    appStatesGraph.notifyEvent(new StartedWhoAmIEvent(whoAmIChangeData));
                }, RxUtils.assertOnError(), Functions.EMPTY_ACTION);

        // Keeping the subscription in the alive runner's set ties its life to that set.
        aliveRunner.mAliveDisposable.add(subscribe);
    }
}
