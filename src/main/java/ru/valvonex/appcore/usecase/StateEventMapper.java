/*
 * Rx mapping function whose classId, fixed at construction, picks the AppStatesGraph event stream
 * that each incoming item is turned into; the incoming item itself is ignored. Case 0 nests a new
 * instance with classId 1, so each start event switches into waiting for the next Connected event.
 */
package ru.valvonex.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.auth.UserAbsentEvent;
import ru.valvonex.appcore.events.auth.UserCachedEvent;
import ru.valvonex.appcore.events.connection.Connected;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;

// Shared by several use cases; classId selects the mapping that is applied.
public final class StateEventMapper implements Function {

    private final AppStatesGraph statesGraph;
    private final int classId;

    public StateEventMapper(AppStatesGraph statesGraph, int classId) {
        this.statesGraph = statesGraph;
        this.classId = classId;
    }

    @Override
    public Object apply(Object object) {
        // Cases 1 and 3 build the same stream, as do case 4 and default, so any classId above 3
        // behaves like 4.
        switch (classId) {
            case 0:
                // switchMap disposes the previous wait for Connected when a new start event
                // arrives, so only the latest start leads to a connected emission.
                return Observable.merge(statesGraph.eventsOfType(10, LifecycleEventStart.class),
                                statesGraph.eventsOfType(47))
                        .doOnNext(BaseUseCase.l("started"))
                        .switchMap(new StateEventMapper(statesGraph, 1));
            case 1:
                // take(1) completes after the first Connected event, so one start yields at most
                // one emission.
                return statesGraph.eventsOfType(5, Connected.class)
                        .take(1L)
                        .doOnNext(BaseUseCase.l("connected"));
            case 2:
                // Emits both cached-user and absent-user events, so downstream reacts whichever
                // auth outcome occurs.
                return Observable.merge(statesGraph.eventsOfType(21, UserCachedEvent.class),
                                statesGraph.eventsOfType(21, UserAbsentEvent.class));
            case 3:
                return statesGraph.eventsOfType(5, Connected.class)
                        .take(1L)
                        .doOnNext(BaseUseCase.l("connected"));
            case 4:
                // Completes after the first StartedVersionInfoEvent.
                return statesGraph.eventsOfTypeWithData(7, StartedVersionInfoEvent.class).take(1L);
            default:
                return statesGraph.eventsOfTypeWithData(7, StartedVersionInfoEvent.class).take(1L);
        }
    }
}
