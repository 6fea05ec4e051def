/*
 * Extension on the presenter that, for incoming horizontal recommendations, only fires the
 * recommends title state with the given gravity flag.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.content.LightContent

internal suspend fun LiveSearchCatalogPresenter.handleHorizontalRecommends(
    recommendations: Array<LightContent>,
    needGravity: Boolean
) {
    fireRecommendsTitleState(needGravity)
}
