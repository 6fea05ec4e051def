/*
 * Lays out three DsKitStub elements in a row: a sized poster block, then a column with a title bar
 * above a meta bar. Screen width picks the wide or narrow DsBlankSearchPoster style, which
 * supplies every size, offset and rounding mode. All three elements share that style's
 * posterStyleData and the same gesture flag.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsBlankSearchPoster
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * screenWidth is a parameter so a caller can force either layout; by default it is read from
 * screenWidthDp() each time the function composes. The caller's modifier goes only on the outer
 * row, and each stub starts from a fresh modifier.
 */
@Composable
fun DsKitBlankSearchPoster(
    posterHolderTag: String,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    gesturesEnabled: Boolean = true,
    screenWidth: Dp = screenWidthDp()
) {
    // The threshold is inclusive: 599.dp selects the narrow style and 600.dp selects the wide one.
    val isWide = screenWidth >= 600.dp
    val style = if (isWide) DsBlankSearchPoster.wide else DsBlankSearchPoster.narrow

    Row(
        modifier = modifier.testTag(posterHolderTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding is applied before size, so the stub itself stays posterWidth by posterHeight.
        // The row reserves posterOffsetRight more on its right as the gap before the column.
        DsKitStub(
            "",
            modifier = Modifier.recomposeTrafficLight()
            .padding(end = style.posterOffsetRight)
            .size(style.posterWidth, style.posterHeight),
            style = style.posterStyleData,
            roundingMode = style.posterRoundingModeData,
            gestureAwareness = gesturesEnabled,
            instantRecomposition = true,
            refitContent = true,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The percentage becomes a fraction of the column's width. For example, a
            // titleWidthPercentage of 60 gives fillMaxWidth(0.6f). The bottom padding spaces the
            // title from the meta bar below it.
            DsKitStub(
                "",
                modifier = Modifier.recomposeTrafficLight()
                .padding(bottom = style.titleOffsetBottom)
                .fillMaxWidth(style.titleWidthPercentage / 100f)
                .height(style.titleHeight),
                style = style.posterStyleData,
                roundingMode = style.titleRoundingModeData,
                gestureAwareness = gesturesEnabled,
                instantRecomposition = true,
                refitContent = true,
            )
            // This element uses the same style data as the poster and title. Only its width
            // fraction, height and rounding mode differ, and it has no padding.
            DsKitStub(
                "",
                modifier = Modifier.recomposeTrafficLight()
                .fillMaxWidth(style.metaWidthPercentage / 100f)
                .height(style.metaHeight),
                style = style.posterStyleData,
                roundingMode = style.metaRoundingModeData,
                gestureAwareness = gesturesEnabled,
                instantRecomposition = true,
                refitContent = true,
            )
        }
    }
}
