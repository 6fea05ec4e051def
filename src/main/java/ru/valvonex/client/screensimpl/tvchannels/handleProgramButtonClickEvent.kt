/*
 * Opens the program guide by activating the program state and fetching this channel's casts for a
 * five-day window. The request is an Rx observable that drops empty results and keeps only the
 * last remaining one. That result is cast to a TvChannelCast array, mapped through
 * TvChannelScreenPresenterFunction, and passed to tryFireUseCase as a TvChannelProgramState flow.
 * Rocket then logs a click and a section impression.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeLastOne
import kotlinx.coroutines.rx3.asFlow
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramButtonClickEvent
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository
import ru.valvonex.client.utils.TvChannelsUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

private suspend fun TvChannelScreenPresenter.handleProgramButtonClickEvent(event: ProgramButtonClickEvent) {
    programState.isActive = true
    // Emptied before the new fetch so entries from an earlier opening are not reused.
    programsDateMap.clear()
    tryFireUseCase(
        ObservableTakeLastOne(
            programInteractor.mRepository
                .request(
                    TvChannelCastRepository.Parameters((initData as TvChannelInitData).channelId).apply {
                        // The window starts at midnight of the current TV time plus 5 hours, so
                        // for TV time D 14:00 it starts at D 05:00.
                        fromTime = DateTime(TvChannelsUtils.getCurrentTVTime(programInteractor.mTimeProvider)).withTime(0, 0, 0, 0)
                            .plus(Period().withHours(5))
                            .toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
                        // The window ends at 23:59 of that day plus 4 days and 5 hours, so D 23:59
                        // becomes D+5 04:59. Both ends are formatted with a literal Z suffix.
                        toTime = DateTime(TvChannelsUtils.getCurrentTVTime(programInteractor.mTimeProvider)).withTime(23, 59, 0, 0)
                            .plus(Period().withDays(4).withHours(5))
                            .toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
                    }
                )
                .filter { (it as RequestResult<*>).notEmpty() }
        )
            .map { (it as RequestResult<*>).get() as Array<TvChannelCast> }
            .map { TvChannelScreenPresenterFunction(this).apply(it) }
            .asFlow(),
        TvChannelProgramState::class.java,
        null
    )
    rocketInteractor.rocket.click(RocketUiFactory.tvToProgramGuide(event.title), RocketUiFactory.tvChannelPage((initData as TvChannelInitData).channelId))
    rocketInteractor.rocket.sectionImpression(RocketUiFactory.create(UIType.program_guide), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, RocketUiFactory.tvChannelPage((initData as TvChannelInitData).channelId))
}
