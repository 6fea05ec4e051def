/*
 * Waits until the app is connected and a user-existence event has been seen, then sends an offline
 * watch-history task filter to the persisted-task storage handler. The chain is built once, in the
 * constructor of this singleton, and its subscription is kept in the alive runner's disposable.
 */
package ru.valvonex.appcore.usecase

import android.os.Handler
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.AppStatesGraph.Type
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.auth.UserExistEvent
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.mapi.RxUtils
import ru.valvonex.statistics.tasks.filter.OfflineWatchHistoryFilter
import ru.valvonex.tools.persisttask.ITaskFilter
import ru.valvonex.tools.persisttask.PersistTasksManager

@Singleton
class UseCasePersistTasks @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph
) : BaseUseCase() {
    /**
     * combineLatest emits nothing until both streams have emitted once, and the user event only
     * gates: its value is dropped. For example, Connected then a user event gives true, which is
     * sent. A later user event gives true again, which distinctUntilChanged drops. A disconnect
     * then Connected gives false, then true, so the filters are sent again.
     */
    init {
        aliveRunner.mAliveDisposable.add(
            Observable.combineLatest(
                appStatesGraph.eventsOfType(Type.CONNECTION),
                appStatesGraph.eventsOfType(
                    Type.USER,
                    UserExistEvent::class.java
                ), { event1, _ -> event1 }
            )
                .map { event -> event is Connected }
                .distinctUntilChanged()
                .filter { connection -> connection }
                .doOnNext(l("connected"))
                .subscribe(
                    {
                        // If the handler is null, this connection is skipped. Nothing retries it
                        // until the connection drops and comes back.
                        val storageHandler: Handler? = PersistTasksManager.storageHandler
                        // message 3 hands the task filters to the storage handler
                        storageHandler?.sendMessage(
                            storageHandler.obtainMessage(
                                3,
                                arrayOf<ITaskFilter>(OfflineWatchHistoryFilter())
                            )
                        )
                    },
                    RxUtils.assertOnError()
                )
        )
    }
}
