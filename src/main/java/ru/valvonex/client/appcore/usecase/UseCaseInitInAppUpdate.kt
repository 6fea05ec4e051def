/*
 * Starts a one-time in-app update check, but only when the app runs under the RuStore vendor; on
 * any other vendor the constructor just logs and does nothing else. On RuStore it hands
 * observeAppStateEvents to the alive runner, which waits for the first fragment change, first page
 * load or connection event. That event builds the update manager and stores it in a shared field.
 * It then asks the update-info source for a result and, once that result arrives, registers the
 * install-state listener and starts the update flow. The listener reads the same field later, so
 * the field must be assigned before the listener is registered.
 */
package ru.valvonex.client.appcore.usecase

import android.app.Activity
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx3.asFlow
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.appcore.events.fragments.FragmentsChangeEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.utils.VendorUtils
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.L
import ru.rustore.sdk.appupdate.B
import ru.rustore.sdk.appupdate.T
import ru.rustore.sdk.appupdate.Z
import ru.rustore.sdk.appupdate.manager.factory.`RuStoreAppUpdateManagerFactory$a`
import ru.rustore.sdk.appupdate.manager.factory.`RuStoreAppUpdateManagerFactory$b`
import ru.rustore.sdk.reactive.core.Dispatchers
import ru.rustore.sdk.reactive.single.SingleFrom
import ru.rustore.sdk.reactive.single.subscribe
import ru.rustore.sdk.reactive.single.subscribeOn

@Singleton
class UseCaseInitInAppUpdate @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    activity: Activity,
) : BaseUseCase() {

    /**
     * Set only inside the first trigger event's handler. The install-state listener reads it, and
     * that works because the listener is registered only after this assignment.
     */
    lateinit var ruStoreAppUpdateManager: Z

    init {
        if (VendorUtils.isRuStoreMobile) {
            aliveRunner.runOnAliveThenNotRelease {
                observeAppStateEvents(appStatesGraph, activity)
            }
        } else {
            L.l5("InAppUpdate", "InAppUpdate was not started, Vendor is not RuStoreMobile")
        }
    }

    /**
     * Converting the merged stream to a Flow and taking one element ends collection after the
     * first event, which disposes the Rx subscription and lets this suspend function return.
     */
    private suspend fun observeAppStateEvents(
        appStatesGraph: AppStatesGraph,
        activity: Activity,
    ) {
        // The update check runs once, on the first of these events
        Observable.merge(
            appStatesGraph.eventsOfType(1, FragmentsChangeEvent::class.java),
            appStatesGraph.eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED),
            appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION, Connected::class.java),
        ).asFlow().take(1).collect {

            // This subscription starts on the IO dispatcher and is not awaited, and nothing below
            // uses its result.
            SingleFrom(`RuStoreAppUpdateManagerFactory$a`(activity, null))
                .subscribeOn(Dispatchers.io)
                .subscribe(`RuStoreAppUpdateManagerFactory$b`.a)

            ruStoreAppUpdateManager = Z(activity)

            val updateInfoSource = ruStoreAppUpdateManager.a.value
            val single = updateInfoSource.a(B(updateInfoSource))

            // The work runs on the IO dispatcher, and its outcome comes back only through the
            // listeners added to the returned task.
            val task = T.a(
                single.subscribeOn(Dispatchers.io),
            )
            // On each successful result, the install listener is registered just before the update
            // flow starts.
            task.addListener(
                { appUpdateInfo ->
                    ruStoreAppUpdateManager.registerListener(
                        UseCaseInitInAppUpdateInstallStateListener(this@UseCaseInitInAppUpdate)
                    )

                    ruStoreAppUpdateManager.startUpdateFlow(appUpdateInfo, activity).addListener(
                        null,
                        { throwable: Throwable ->
                            L.e("InAppUpdate", "Update flow failed! Error: ", throwable)
                        },
                        null
                    )
                },
                null,
                null
            )
            // A failed info request is logged with the same message as a failed update flow, and
            // nothing is retried.
            task.addListener(
                null,
                { throwable: Throwable ->
                    L.e("InAppUpdate", "Update flow failed! Error: ", throwable)
                },
                null
            )
        }
    }
}
