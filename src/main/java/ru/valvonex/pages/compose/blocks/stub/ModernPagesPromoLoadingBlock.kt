/*
 * Shows a single stub as the loading placeholder for a promo block. It is inset horizontally by
 * the grid offset and vertically by a dimension resource. Its proportions come from an integer
 * resource.
 */
package ru.valvonex.pages.compose.blocks.stub

import ru.valvonex.pages.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.utils.compose.integerResourceAsFloat

@Composable
internal fun ModernPagesPromoLoadingBlock(
    modifier: Modifier = Modifier,
) {
    val grid = LocalGrid.current
    Box(modifier = modifier
        .padding(horizontal = grid.offset, vertical = dimensionResource(R.dimen.modern_pages_promo_loading_padding_vertical)),
        contentAlignment = Alignment.TopStart) {
        // The resource value is inverted before use, so a value of 2 yields an aspectRatio of 0.5.
        val aspectRatio = 1 / integerResourceAsFloat(R.integer.poster_promo_history_ratio)
        DsKitStub(
            contentDescription = "",
            aspectRatio = aspectRatio,
            roundingMode = DsStub.RoundingMode.Misc
        )
    }
}
