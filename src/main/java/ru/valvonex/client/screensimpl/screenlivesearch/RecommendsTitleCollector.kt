/*
 * Fires a TitleState with the presenter's recommendations title, centered horizontally when
 * needGravity is true and left-aligned otherwise. The array passed on invoke, possibly null, is
 * never read.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.TitleGravity
import ru.valvonex.models.screen.state.TitleState

internal class RecommendsTitleCollector(
    private val presenter: LiveSearchScreenPresenter,
    private val needGravity: Boolean,
) {
    suspend operator fun invoke(it: Array<LightContent>?) {
        presenter.fireState(
            TitleState(
                presenter.mRecommendationsItems.mTitle,
                if (needGravity) {
                    TitleGravity.CENTER_HORIZONTAL
                } else {
                    TitleGravity.LEFT
                }
            )
        )
    }
}
