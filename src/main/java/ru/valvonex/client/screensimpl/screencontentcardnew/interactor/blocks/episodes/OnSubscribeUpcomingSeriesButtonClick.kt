/*
 * Reports a tap on the subscribe-to-upcoming-series button. Unless a subscription change is
 * pending, it then starts the subscribe request as a use case named "subscribe", and each emission
 * from that request updates the episodes block state.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.screensimpl.contentcard.event.click.SubscribeUpcomingSeriesButtonClickEvent

internal suspend fun NewEpisodesBlockInteractor.onSubscribeUpcomingSeriesButtonClick(
    @Suppress("UNUSED_PARAMETER") event: SubscribeUpcomingSeriesButtonClickEvent,
) {
    val contentInfo = contentInfo ?: return
    rocketInteractor.sendSubscribeButtonClick(
        contentInfo = contentInfo,
        episode = currentSeason,
    )
    // A subscription change already in flight is not started again
    if (subscribeDataInteractor.mPendingSubscribedState == null) {
        // The Rx stream from subscribe is converted to a Flow and wrapped together with this
        // interactor. Each block state it emits is passed to updateEpisodesBlockState.
        fireUseCase(
            SubscribeStateMappedFlow(subscribeDataInteractor.subscribe(contentParamsHolder.contentParams).asFlow(), this)
                .onEach { updateEpisodesBlockState(it) },
            "subscribe",
        )
    }
}
