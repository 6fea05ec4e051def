/*
 * Sends content-screen statistics, with the kind picked by classId. Branch 0 reports a
 * similar-poster click from a pair of optional content and position. Branch 1 reports a
 * season-button click. Any other value checks branding visibility. Each branch reports only once
 * the presenter holds the data it needs, so events that arrive before that are dropped silently.
 */
package ru.valvonex.client.screensimpl.content

import androidx.core.util.Pair
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screens.event.BrandingVisibleEvent
import ru.valvonex.client.screensimpl.content.event.FirstButtonSeasonClickEvent
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.tools.Optional

class ContentScreenClickStatisticsConsumer public constructor(
    val screenPresenter: ContentScreenPresenter,
    val classId: Int
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (classId) {
            0 -> {
                val presenter: ContentScreenPresenter = screenPresenter
                val pair: Pair<Optional<CardlistContent>, Int> = t as Pair<Optional<CardlistContent>, Int>
                // Without block positions there is no UI position for recommendations, so the
                // click is dropped rather than reported.
                if (presenter.mContentBlocksUiPositions != null) {
                    // The pair's first element must be non-null and its Optional is unwrapped with
                    // get(); the second element is the poster position, passed through unchanged.
                    presenter.mSeeAlsoRocketInteractor.clickSimilarPoster(
                        presenter.content,
                        pair.first!!.get(),
                        pair.second,
                        presenter.mContentBlocksUiPositions.buildUiPositionForRecommendations()
                    )
                }
                return
            }
            1 -> {
                val presenter2: ContentScreenPresenter = screenPresenter
                val event: FirstButtonSeasonClickEvent = t as FirstButtonSeasonClickEvent
                if (presenter2.mContentBlocksUiPositions != null) {
                    // The season sent is the one on the currently selected tab, together with the
                    // episodes buttons state held by the presenter.
                    presenter2.mSeasonButtonsClicksRocketInteractor.onClick(
                        presenter2.content,
                        presenter2.getCurrentTabSeason(presenter2.seasons),
                        presenter2.mEpisodesButtonsState,
                        event,
                        presenter2.mContentBlocksUiPositions.buildUiPositionForSeasonButtons()
                    )
                }
                return
            }
            else -> {
                val presenter3: ContentScreenPresenter = screenPresenter
                val event2: BrandingVisibleEvent = t as BrandingVisibleEvent
                // Branding visibility is checked only after card state exists, using the
                // visibility flag carried by the event.
                if (presenter3.mContentCardState != null) {
                    presenter3.mBrandingStatisticsHelper.checkFlagsForVisibility(event2.isVisible)
                }
                return
            }
        }
    }
}
