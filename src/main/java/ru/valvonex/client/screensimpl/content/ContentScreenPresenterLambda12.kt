/*
 * Three signal-selected branches: one reports a click on the expand-trailer control, one attaches
 * the seasons to an episode click event, and the default reports the quality-and-audio section
 * impression.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.content.event.EpisodeItemClickEvent

/** Handles one of the presenter's subscriptions, chosen by [signal]. */
class ContentScreenPresenterLambda12(@JvmField val presenter: ContentScreenPresenter, @JvmField val signal: Int) : Consumer<Any?> {
    override fun accept(`object`: Any?) {
        when (signal) {
            0 -> presenter.mContentBackgroundRocketInteractor.expandTrailerClick(presenter.content)
            // The event is changed in place so that whoever holds it next sees the seasons list.
            1 -> (`object` as EpisodeItemClickEvent).seasons = presenter.seasons
            else -> {
                // The impression needs UI positions to exist, because its position is built from
                // them.
                if (presenter.mContentBlocksUiPositions != null) {
                    presenter.mQualityAndAudioRocketInteractor.sendSectionImpression(presenter.content,
                            presenter.mContentBlocksUiPositions.buildUiPositionForQualityAndAudio())
                }
            }
        }
    }
}
