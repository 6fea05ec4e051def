/*
 * Sends a back action through the presenter's rocket when the program guide is closed, naming the
 * program_guide element and the current channel page; invoke suspends, so callers need a
 * coroutine.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseClickEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class ProgramCloseClickHandler(private val presenter: TvChannelScreenPresenter) {

    suspend operator fun invoke(event: ProgramCloseClickEvent) {
        presenter.rocketInteractor.rocket.back(
            RocketUiFactory.create(UIType.program_guide),
            RocketUiFactory.tvChannelPage(presenter.initData.channelId)
        )
    }
}
