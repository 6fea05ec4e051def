/*
 * Initializes the shared PlayerController and binds it to the activity once the first of three app
 * events arrives: the player fragment is shown, a cast device connects, or a cast process delegate
 * is attached. It unbinds the controller the first time the activity's created scope is exited.
 * Both flows start in alive main coroutine scopes launched from the constructor, so creating this
 * singleton is what arms them. A failure in either flow goes to reportError instead of
 * propagating.
 */
package ru.valvonex.client.appcore.usecase

import android.app.Activity
import android.util.Log
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleDataEvent
import ru.valvonex.appcore.events.player.ShowPlayerFragmentEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.cast.device.CastDeviceEventConnected
import ru.valvonex.client.appcore.cast.process.CastProcessEventAttachDelegate
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.Buglytics
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.player.client.PlayerController

@Singleton
class UseCaseInitPlayerServiceOnPlayerStart @Inject constructor(
    activity: Activity,
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    activityCallbacksProvider: ActivityCallbacksProvider
) : BaseUseCase() {

    init {
        // observeEvents emits at most one event, so initialize and bind run at most once per
        // instance, for whichever event comes first.
        aliveRunner.newAliveMainCoroutineScope().launch {
            FlowUtils.betterErrorStackTrace(observeEvents(appStatesGraph))
                .catch { e -> reportError(e) }
                .collect {
                    // initialize is called before bind, so the controller is set up before it is
                    // attached to the activity.
                    PlayerController.instance.apply {
                        initialize()
                        bind(activity)
                    }
                }
        }
        // take(1) limits this to the first exit of the created scope, so unbind runs at most once
        // and the flow then completes.
        aliveRunner.newAliveMainCoroutineScope().launch {
            FlowUtils.betterErrorStackTrace(
                activityCallbacksProvider._createdScope
                    .wheneverExited()
                    .take(1)
            )
                .catch { e -> reportError(e) }
                .collect {
                    PlayerController.instance.unbind(activity)
                }
        }
    }

    /**
     * The three typed event streams are merged, and take(1) after conversion to a Flow completes
     * it after the first event from any of them, so later events are ignored.
     */
    private fun observeEvents(
        appStatesGraph: AppStatesGraph
    ): Flow<SimpleDataEvent<*>> =
        appStatesGraph.let { graph ->
            Observable.merge(
                graph.eventsOfType(
                    AppStatesGraph.Type.PLAYER_FRAGMENT,
                    ShowPlayerFragmentEvent::class.java
                ),
                graph.eventsOfType(
                    AppStatesGraph.Type.CAST_DEVICE,
                    CastDeviceEventConnected::class.java
                ),
                graph.eventsOfType(
                    AppStatesGraph.Type.CAST_PROCESS,
                    CastProcessEventAttachDelegate::class.java
                ),
            )
        }.asFlow().take(1)
}

// Records a failed flow as an assertion report
private fun reportError(e: Throwable) {
    val report = Buglytics.AssertReportException(
        Buglytics.concatenateLogMessage { e.toString() },
        Exception(e)
    )
    // Only a report that validateException accepts is recorded at error level and shown; any other
    // report is dropped silently.
    if (Buglytics.validateException(report)) {
        Buglytics.recordException(report, Log.ERROR)
        Buglytics.showAssertReport(report)
    }
}
