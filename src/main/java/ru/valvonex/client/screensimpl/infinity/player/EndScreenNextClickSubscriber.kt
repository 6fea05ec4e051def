package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.screensimpl.flow.event.EndScreenNextClickEvent

internal class EndScreenNextClickSubscriber(
    private val controller: InfinityPlayerController,
) {

    suspend operator fun invoke(event: EndScreenNextClickEvent) {
        // The next click is reported as the other button, with repeat false.
        controller.flowRocketInteractor.endScreenOtherButton(repeat = false)
    }
}
