/*
 * Has the presenter fire the recommends title state with the fixed gravity flag; the content array
 * is not read.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.content.LightContent

internal class SearchRecommendsTitleHandler(
    private val presenter: SearchScreenPresenter,
    private val needGravity: Boolean,
) {

    suspend operator fun invoke(content: Array<LightContent>) {
        presenter.fireRecommendsTitleState(needGravity)
    }
}
