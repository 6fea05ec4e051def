/*
 * Records a section impression for a program description when it becomes visible, identifying it
 * by the presenter's epgId and the program title carried in the event.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screensimpl.tvchannels.events.ProgramDescriptionIsVisibleEvent
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ProgramDescriptionVisibleHandler(private val presenter: TvChannelScreenPresenter) {

    suspend operator fun invoke(event: ProgramDescriptionIsVisibleEvent) {
        // initData is cast to TvChannelInitData; any other type throws ClassCastException and no
        // impression is sent.
        presenter.rocketInteractor.rocket.sectionImpression(
            RocketUiFactory.programDescription(presenter.epgId, event.programTitle),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.tvChannelPage((presenter.initData as TvChannelInitData).channelId)
        )
    }
}
