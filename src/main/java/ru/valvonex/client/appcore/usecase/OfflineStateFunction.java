/*
 * An RxJava Function that maps an incoming value to an Observable of AppStatesGraph events, with
 * classId selecting which wait to build. Most modes take only the first matching event, but modes
 * 3 and 5 stay open and keep emitting. The incoming value is used only in modes 1, 4 and the
 * default, which carry it into the result; the other modes ignore it.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.connection.Connected;
import ru.valvonex.appcore.events.fragments.FragmentsChangeEvent;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.models.WhoAmI;

public final class OfflineStateFunction implements Function {
        public final int classId;
        public final AppStatesGraph graph;

        public OfflineStateFunction(AppStatesGraph graph, int classId) {
            this.classId = classId;
            this.graph = graph;
        }

        @Override
        public final Object apply(Object e) {
            switch (this.classId) {
                case 0:
                    // Waits for the first event of type 7 carrying StartedVersionInfoEvent data.
                    return graph.eventsOfTypeWithData(7, StartedVersionInfoEvent.class).take(1);

                case 1:
                    // zip emits once both the first connected event and the first matching
                    // fragment change have arrived, in either order. It combines them with the
                    // start time captured here.
                    final Long startTime = (Long) e;
                    return Observable.zip(
                            graph.eventsOfType(5, Connected.class)
                                    .take(1)
                                    .doOnNext(BaseUseCase.l("connected")),
                            graph.eventsOfType(1, FragmentsChangeEvent.class)
                                    .filter(new UseCaseEventOperators(4))
                                    .take(1)
                                    .doOnNext(BaseUseCase.l("check on main page")),
                            new UseCaseCapturingOperators(startTime, 1));

                case 2:
                    // Emits only the first event of type 3, logging it on the way.
                    return graph.eventsOfType(3)
                            .take(1)
                            .doOnNext(BaseUseCase.l("main page loaded"));

                case 3:
                    // Every event of type 6 is passed on with no take, so this stream stays open.
                    return graph.eventsOfType(6);

                case 4:
                    final WhoAmI whoAmI = (WhoAmI) e;
                    // The mapper attaches the WhoAmI to the first connected event.
                    return graph.eventsOfType(5, Connected.class).doOnNext(BaseUseCase.l("connected")).take(1)
                            .map(new UseCaseMapiActionLambda3(whoAmI, 1));

                case 5:
                    // Each connection event is mapped, and repeats in a row are dropped by
                    // identity comparison, so only changes pass.
                    return MapiRequestShapes.withCallSiteErrors(graph.eventsOfType(5)
                            .map(new UseCaseRedirectMappers(4))
                            .distinctUntilChanged(Functions.identity())
                            .doOnNext(BaseUseCase.l("connection changed")));

                default:
                    // Takes whichever comes first, a resume or a start lifecycle event, and
                    // attaches the incoming Boolean to it.
                    final Boolean isFatherOnlineCinemaScreen = (Boolean) e;
                    return Observable.merge(graph.eventsOfType(10, LifecycleEventResume.class), graph.eventsOfType(10, LifecycleEventStart.class)).take(1).map(new UseCaseMapiActionLambda3(isFatherOnlineCinemaScreen, 7));
            }
        }
    }
