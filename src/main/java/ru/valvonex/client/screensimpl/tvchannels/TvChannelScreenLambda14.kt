/*
 * Turns a click into one screen event chosen by classId: 0 subscribe, 1 about subscription, 2 and
 * 3 a mode change with false and true, 4 toolbar back, 5 load channels, 6 program close button.
 * Each call builds a new event object and passes it to TvChannelScreen.fireEvent, and nothing is
 * kept between calls.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.client.screens.event.SubscribeClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeModeClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.LoadChannelsEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseButtonClickEvent

class TvChannelScreenLambda14 : Function0<Unit> {
    val screen: TvChannelScreen
    val classId: Int
    /**
     * classId is not range-checked, so any value outside 0 to 6 falls through to the final branch.
     */
    constructor(screen: TvChannelScreen, classId: Int) {
        this.screen = screen
        this.classId = classId
    }

    override fun invoke(): Unit {
        when (this.classId) {
            0 -> {
                val event = SubscribeClickEvent()
                this.screen.fireEvent(event)
            }

            1 -> {
                val event = AboutSubscriptionClickEvent()
                this.screen.fireEvent(event)
            }

            2 -> {
                val event = ChangeModeClickEvent(
                    false
                )
                this.screen.fireEvent(event)
            }

            3 -> {
                val event = ChangeModeClickEvent(
                    true
                )
                this.screen.fireEvent(event)
            }

            4 -> {
                val event = ToolBarBackClickEvent()
                this.screen.fireEvent(event)
            }

            5 -> {
                val event = LoadChannelsEvent()
                this.screen.fireEvent(event)
            }

            6 -> {
                val event = ProgramCloseButtonClickEvent()
                this.screen.fireEvent(event)
            }

            else -> {
                // This is the same event as classId 5, so negative ids and ids above 6 also fire
                // LoadChannelsEvent.
                val event = LoadChannelsEvent()
                this.screen.fireEvent(event)
            }
        }
    }
}
