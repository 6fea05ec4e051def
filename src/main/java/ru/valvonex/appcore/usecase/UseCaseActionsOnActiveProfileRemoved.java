/*
 * Builds a reactive chain over AppStatesGraph events when the object is constructed. The chain
 * pairs lifecycle start events with started-version-info events, then maps into
 * active-profile-removed events, logging call stacks along the way.
 */
package ru.valvonex.appcore.usecase;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.utils.Tracer;

public final class UseCaseActionsOnActiveProfileRemoved extends BaseUseCase {
    /**
     * Constructing this object is what subscribes it, so every instance adds another subscription.
     */
    public UseCaseActionsOnActiveProfileRemoved(AliveRunner aliveRunner,
                                                AppStatesGraph appStatesGraph,
                                                AppBuildConfiguration appBuildConfiguration,
                                                Navigator navigator) {
        // Adding to mAliveDisposable ties the subscription's lifetime to the AliveRunner. zipWith
        // pairs the n-th start event with the n-th version-info event, so a second start waits for
        // a second version-info event.
        aliveRunner.mAliveDisposable.add(appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventStart.class)
                .doOnNext(Tracer.logWithCallStackRx())
                .zipWith(appStatesGraph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class).doOnNext(Tracer.logWithCallStackRx()), (start, startedVersionInfoEvent) -> 0)
                .filter(zipped -> false)
                .flatMap(zipped -> appStatesGraph.eventsOfType(AppStatesGraph.Type.ACTIVE_PROFILE_REMOVED), Integer.MAX_VALUE)
                .doOnNext(Tracer.logWithCallStackRx())
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext((value) -> { })
                .subscribe(value -> {
                    // Each delivered value only logs the current call stack, and errors go to
                    // RxUtils.assertOnError.
                    Tracer.logCallStack();
                }, RxUtils.assertOnError()));
    }
}
