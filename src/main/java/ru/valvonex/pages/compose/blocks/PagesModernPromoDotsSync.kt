/*
 * Sets the dots indicator's direction: right after a forward pager scroll, left in every other
 * case.
 */
package ru.valvonex.pages.compose.blocks

import ru.valvonex.uikit.compose.custom.EndlessHorizontalPagerState
import ru.valvonex.uikit.compose.custom.EndlessPagerDotsIndicatorState

internal fun pagesModernPromoDotsSync(
    state: EndlessHorizontalPagerState,
    dotsState: EndlessPagerDotsIndicatorState,
) {
    if (state.lastScrolledForward) {
        dotsState.selectDirectionRight()
    } else {
        dotsState.selectDirectionLeft()
    }
}
