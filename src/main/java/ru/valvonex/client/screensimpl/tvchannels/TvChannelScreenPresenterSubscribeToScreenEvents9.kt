/*
 * Handles a programme-tab change on the TV channel screen. It first reports a guide-section
 * impression with the server time formatted as an ISO 8601 UTC date and the event's section title.
 * It then fires a new program-tab state and stores the page position on the presenter.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screensimpl.tvchannels.events.TvProgrammeChangeEvent
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvChannelProgramTabState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.utils.DateUtils

internal class TvChannelScreenPresenterSubscribeToScreenEvents9(private val presenter: TvChannelScreenPresenter) {
    suspend operator fun invoke(event: TvProgrammeChangeEvent) {
        with(presenter) {
            // Requires the presenter's initData to be a TvChannelInitData; otherwise the cast
            // throws before any state is fired.
            rocketInteractor.rocket.sectionImpression(
                RocketUiFactory.guideSection(
                    DateUtils.formatIso8601UtcDate(rocketInteractor.timeProvider.serverTime),
                    event.titleSection,
                ),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                RocketUiFactory.tvChannelPage((initData as TvChannelInitData).channelId),
                RocketUiFactory.justType(UIType.program_guide),
            )
            val pagePosition = event.pagePosition
            fireState(TvChannelProgramTabState(pagePosition), TvChannelProgramTabState::class.java)
            // Assigned after fireState, so if firing throws, the previous position is kept.
            lastPagePosition = pagePosition
        }
    }

}
