/*
 * A callback that, each time it is invoked, launches a VerticalSeriesPagerEffect in the given
 * scope with the click flag, favourite flag, pager state and item index; two calls start two
 * separate coroutines.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VerticalSeriesCardScrollLambda(
    private val scope: CoroutineScope,
    private val isClick: MutableState<Boolean>,
    private val isFavoriteChecked: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val itemIndex: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = VerticalSeriesPagerEffect(isClick, isFavoriteChecked, pagerState, itemIndex))
    }
}
