/*
 * Renders a design-time preview of Screen with fixed sample state and a no-op event handler.
 */
package ru.valvonex.client.screensimpl

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.RecommendationRateScreenState

@Composable
@Preview("Content")
private fun RecommendationRateScreenPreview() {
    // Read outside remember because its block disallows composable calls; the block then captures
    // this value.
    val title = stringResource(R.string.pages_card_card_rec_a11y_close)
    val screenState = remember { mutableStateOf(OnStartStopScreenState(1, 1)) }
    // remember keeps one state object across recompositions instead of rebuilding it.
    val recommendationRateState = remember {
        val state = RecommendationRateScreenState()
        state.title = title
        state.rating = arrayOf("1", "2", "3", "4", "5")
        state.selectedRating = 4
        mutableStateOf(
            state
        )
    }

    Screen(
        startStopScreenState = screenState,
        recommendationRateState = recommendationRateState,
        fireEvent = {},
    )
}
