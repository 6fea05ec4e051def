/*
 * Jumps the pager to the remembered page without animation.
 */
package ru.valvonex.client.screensimpl.flow

import com.google.accompanist.pager.PagerState

private suspend fun scrollToRememberedPage(
    pagerState: PagerState,
    rememberedCurrentPage: Int
) = pagerState.scrollToPage(rememberedCurrentPage)
