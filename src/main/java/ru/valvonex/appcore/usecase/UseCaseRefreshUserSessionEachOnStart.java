/*
 * Ties app start events to user session refreshes. All the work is set up in the constructor, and
 * the resulting subscription is kept in the AliveRunner's alive disposable.
 */
package ru.valvonex.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.rx.UserRepository;

@Singleton
public class UseCaseRefreshUserSessionEachOnStart extends BaseUseCase {

    /**
     * Refreshes the user session when a start lifecycle event is paired
     * with a started version info event.
     */
    @Inject
    public UseCaseRefreshUserSessionEachOnStart(AliveRunner aliveRunner,
                                                AppStatesGraph appStatesGraph,
                                                UserRepository userRepository) {

        // zip pairs events by position. With starts S1 and S2 followed by one version event V1,
        // only (S1, V1) passes, and S2 waits for the next version event; extra version events
        // likewise queue for later starts. flatMap does not cancel an earlier refresh, so
        // refreshes can overlap. The session value is ignored and errors reach assertOnError.
        aliveRunner.mAliveDisposable.add(
                Observable
                        .zip(
                                appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventStart.class)
                                        .doOnNext(l("start")),
                                appStatesGraph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
                                        .doOnNext(l("version")),
                                (lifecycleEventStart, startedVersionInfoEvent) -> lifecycleEventStart)
                        .doOnNext(l("use case!"))
                        .compose(RxUtils.betterErrorStackTrace())
                        .flatMap(userEvent -> userRepository.refreshSession())
                        .subscribe(
                                session -> {},
                                RxUtils.assertOnError(),
                                Functions.EMPTY_ACTION
                        )
        );
    }
}
