/*
 * Holds the user's device list, fetched from the user repository when the master user changes and
 * whenever refresh is called.
 */
package ru.valvonex.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.AppStatesGraph.Type
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.UserDevice
import ru.valvonex.models.UserDevices

@Singleton
class UserDevicesController @Inject constructor(
    private val mUserRepository: UserRepository,
    appStatesGraph: AppStatesGraph,
    aliveRunner: AliveRunner
) {
    @Volatile var devices: kotlin.Array<UserDevice>? = null

    init {
        // Devices are fetched again only when master_uid differs from the previous USER event; the
        // subscription lives in the alive runner's disposable.
        aliveRunner.mAliveDisposable.add(appStatesGraph
            .eventsOfTypeWithData(Type.USER, UserUpdatedEvent::class.java)
            .distinctUntilChanged { it.master_uid }
            .flatMap {
                refresh()
            }
            .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError()))
    }

    fun refresh() =
        mUserRepository
            .getDevices()
            .map { result ->
                if (result is SuccessResult<*>) {
                    // A success with no body sets devices to null, while a failure keeps the
                    // previous list and emits false.
                    devices = (result.mT as UserDevices?)?.devices
                    true
                } else {
                    false
                }
            }

}
