/*
 * Turns cast-device discovery updates into chat state-machine events and logs analytics
 * impressions for what was found. doBusinessLogic may start discovery, then flat-maps each
 * emission of the controller's update stream into one repository request. The event depends on the
 * update flag and on whether any devices are known. It records the device list or a no-TV section
 * before each request.
 */
package ru.valvonex.client.screensimpl.chat.interactor.mobiletotv

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.client.appcore.entity.CastController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.NetworkUtils

class ChatCastDevicesInteractor @Inject constructor(
    val castController: CastController,
    val mRepository: ChatStateMachineRepository,
    val rocketInteractor: RocketMobileToTvInteractor,
    val connectionController: ConnectionController
) : Interactor<RequestResult<ChatStateMachineAnswer>, Void> {

    /**
     * The returned stream does nothing until it is subscribed. Each update emission yields its own
     * request observable.
     */
    fun doBusinessLogic(): Observable<RequestResult<ChatStateMachineAnswer>> {
        // Discovery starts only on a wideband connection. Without one, the method still listens to
        // the update stream.
        if (NetworkUtils.isWidebandConnected(connectionController.context)) {
            castController.startDiscovery()
        }
        return castController.deviceUpdatedObservable.flatMap { isUpdated ->
            if (isUpdated) {
                // With three devices, the impression holds items numbered 1, 2 and 3, each titled
                // from its device.
                val devices = castController.devices
                // Items are numbered from 1 in the impression
                rocketInteractor.mRocket.sectionImpression(
                    RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.DEVICES.id),
                    Array(devices.size) { index ->
                        RocketUiFactory.tvItem(
                            index + 1,
                            RocketMobileToTvInteractor.UiId.TV_SELECT.id,
                            RocketMobileToTvInteractor.getDeviceTitle(devices[index])
                        )
                    },
                    RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.getPage()
                )
                mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.TV_FOUND, payload = castController.devices))
            } else {
                // The cases are: updated gives TV_FOUND; not updated with devices gives
                // TV_FOUND_BUT_NOT_THE_ONE_NEEDED; not updated and empty gives TV_NOT_FOUND. Only
                // the empty case logs the no-TV section.
                val noDevices = castController.devices.isEmpty()
                if (noDevices) {
                    rocketInteractor.mRocket.sectionImpression(
                        RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.NO_TV_FOUND.id),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        rocketInteractor.getPage()
                    )
                }
                // The current device list goes out as the payload in both non-updated cases.
                mRepository.request(ChatStateMachineRepository.Parameters(if (!noDevices) ChatStateMachineRepository.Event.TV_FOUND_BUT_NOT_THE_ONE_NEEDED else ChatStateMachineRepository.Event.TV_NOT_FOUND, payload = castController.devices))
            }
        }
    }
}
