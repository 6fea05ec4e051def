/*
 * Handles a seek-to-start request. It bumps a guide-show counter in FlowPrefs, records a
 * "back_button"/"to_start" click through mRocket, then posts the seek itself to the UI thread.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.screensimpl.flow.event.FlowSeekToStartEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.FlowPrefs
import ru.valvonex.utils.ThreadUtils

internal class FlowSeekToStartEventHandler(
    private val presenter: FlowScreenPresenter,
) {

    suspend operator fun invoke(event: FlowSeekToStartEvent) {
        FlowPrefs.incrementFlowGuideShows(2, true)
        with(presenter.mRocketInteractor) {
            // The item is built with -1 plus the current content and compilation ids.
            mRocket.click(
                RocketUiFactory.createFlowPlayerItem(
                    -1,
                    mContentId,
                    mCompilationId,
                    "back_button",
                    "to_start",
                    null,
                ),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection,
            )
        }
        // Action 1 of PresenterActionRunnable seeks only after 3000 ms of playback, so an early
        // tap is still recorded as a click.
        ThreadUtils.runOnUiThread(PresenterActionRunnable(presenter, 1))
    }

}
