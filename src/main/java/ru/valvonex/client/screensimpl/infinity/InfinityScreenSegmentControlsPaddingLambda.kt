/*
 * Returns a fresh Modifier with horizontal padding of paddingStartEnd taken as dp, so 16f gives
 * 16.dp at both start and end.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class InfinityScreenSegmentControlsPaddingLambda(
    private val paddingStartEnd: Float
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        return Modifier.padding(
            horizontal = paddingStartEnd.dp
        )
    }
}
