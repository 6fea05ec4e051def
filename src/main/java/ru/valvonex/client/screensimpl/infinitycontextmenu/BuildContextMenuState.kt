/*
 * Maps watch-later, rating and dislike results into a new InfinityContextMenuState, treating an
 * absent watch-later result as false.
 */
package ru.valvonex.client.screensimpl.infinitycontextmenu

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.ContentRatingData
import ru.valvonex.models.screen.state.infinity.InfinityContextMenuState

private fun buildContextMenuState(
    showLaterResult: RequestResult<Boolean>,
    rateResult: RequestResult<ContentRatingData>,
    badAdviceResult: Boolean
): InfinityContextMenuState {
    val state = InfinityContextMenuState()
    state.isShowLater = showLaterResult.get() ?: false
    // A null rating counts as 0, so only a positive value, such as 3, marks the item starred.
    state.isStarred = (rateResult.get()?.value ?: 0) > 0
    state.isDisliked = badAdviceResult
    return state
}
