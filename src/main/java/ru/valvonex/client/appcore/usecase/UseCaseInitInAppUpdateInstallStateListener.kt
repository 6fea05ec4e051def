/*
 * Reacts to install-state changes during an update, holding the use case only to read its manager
 * field, which must already be assigned. On status 1 it sends an event through the manager's event
 * poster and then, on the IO dispatcher, chains two steps from the manager's update source using
 * the chosen update type. On status 3 it logs the byte counts. The when has no else branch, so
 * every other status is ignored.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.logging.L
import ru.rustore.sdk.appupdate.T
import ru.rustore.sdk.appupdate.a_2
import ru.rustore.sdk.appupdate.b
import ru.rustore.sdk.appupdate.i
import ru.rustore.sdk.appupdate.listener.InstallStateUpdateListener
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.appupdate.model.InstallState
import ru.rustore.sdk.appupdate.u
import ru.rustore.sdk.appupdate.y
import ru.rustore.sdk.reactive.core.Dispatchers
import ru.rustore.sdk.reactive.single.SingleFrom
import ru.rustore.sdk.reactive.single.flatMap
import ru.rustore.sdk.reactive.single.subscribe
import ru.rustore.sdk.reactive.single.subscribeOn

class UseCaseInitInAppUpdateInstallStateListener(
    private val update: UseCaseInitInAppUpdate,
) : InstallStateUpdateListener {
    override fun onStateUpdated(installState: InstallState) {
        when (installState.installStatus) {
            // Downloaded: complete the update
            1 -> {
                val appUpdateManager = update.ruStoreAppUpdateManager
                // The options object is built only to carry update type 0. The type read back from
                // it goes to both the posted event and the update chain.
                val appUpdateInfo = AppUpdateOptions.Builder()
                    .appUpdateType(0)
                    .build()
                val appUpdateType = appUpdateInfo.appUpdateType

                val eventPoster = appUpdateManager.c
                val event = i("updateStart.update", eventPoster.a(appUpdateType))
                // The event's result is not awaited before the chain below is started.
                SingleFrom(a_2(eventPoster, event)).subscribeOn(Dispatchers.io).subscribe(b.a)

                val updateSource = appUpdateManager.a.value
                // Because of flatMap, the second step runs only after the first one succeeds. Only
                // errors get a listener here, so a success is not observed.
                T.a(
                    updateSource.a(u(updateSource))
                        .flatMap(y(updateSource, appUpdateType))
                        .subscribeOn(Dispatchers.io)
                ).addListener(
                    null,
                    { throwable: Throwable ->
                        L.e("InAppUpdate", "в момент перезапуска (перед вызовом системного установщика) произошла ошибка: ",  throwable)
                    },
                    null
                )
            }
            // Failed
            3 -> {
                // Logs both byte counts next to the message, and no retry or reset follows.
                L.e(
                    "InAppUpdate",
                    "Update failed, totalBytesToDownload =",
                    installState.totalBytesToDownload,
                    ", bytesDownloaded =",
                    installState.bytesDownloaded
                )
            }
        }
    }
}
