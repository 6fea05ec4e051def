/*
 * Handles a tap on a listed device by logging a select click with the device title. It then
 * requests logout of that device and passes the resulting flow to the presenter's fireUseCase.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.screensimpl.devicelimiter.event.DeviceClickEvent
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.screen.state.DeviceLimiterSuccessState
import ru.valvonex.rocket.RocketUiFactory

internal class DeviceClickHandler(
    private val presenter: DeviceLimiterScreenPresenter,
) {

    suspend operator fun invoke(event: DeviceClickEvent) {
        with(presenter) {
            val rocketInteractor = mRocketInteractor
            rocketInteractor.mRocket.click(
                RocketUiFactory.otherButton("select", event.device.title),
                RocketUiFactory.deviceLimit(),
                rocketInteractor.provideRocketSection(),
                RocketUiFactory.deviceList("devices_list")
            )

            // asFlow bridges the Rx result into a Flow, which passes through
            // throwApiExceptionIfServerError before it is collected.
            val apiFlow = mLoginRepository.requestLogout(event.device.deviceId)
                .asFlow()
                .throwApiExceptionIfServerError()
            // The flow builder is cold, so its body runs only when fireUseCase collects it.
            // DeviceLimitCollector gets the flow collector, the presenter and the event, and
            // DeviceLimiterSuccessState is passed as the expected state class.
            fireUseCase(
                flow {
                    // Maps the logout result into screen states for the screen
                    apiFlow.collect(DeviceLimitCollector(this, this@with, event))
                },
                DeviceLimiterSuccessState::class.java
            )
        }
    }
}
