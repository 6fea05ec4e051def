/*
 * Holds a search poster size, a string, a poster type and a Dp value, and when invoked inside
 * composition passes them unchanged, in that order, to Poster.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSearchPoster

internal class DsKitSearchPosterLambda9(
    private val size: DsSearchPoster.Size.BaseSize,
    private val string: String,
    private val posterType: DsPoster.Type.BaseType,
    private val dimension: Dp,
) {

    @Composable
    operator fun invoke() {
        Poster(
            size,
            string,
            posterType,
            dimension,
        )
    }
}
