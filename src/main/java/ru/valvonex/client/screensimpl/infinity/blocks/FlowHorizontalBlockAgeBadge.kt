/*
 * Renders an optional age-rating badge for one post as a callable composable. Calling it inside a
 * layout emits DsKitAgeBadge with rounded 8dp corners only when the post has a restriction.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.uikit.compose.ds.DsKitAgeBadge

// Age-rating badge shown when infinityPostWrapper.restrict() is non-null;
// wide screens use 12dp padding instead of 8dp.

internal class FlowHorizontalBlockAgeBadge(
    private val infinityPostWrapper: InfinityPostWrapper,
    private val isWideScreen: Boolean,
) {
    @Composable
    operator fun invoke() {
        // A null restrict() emits nothing, so callers can invoke this without checking first.
        // Padding is applied before clip, so the rounded clip covers only the area inside the
        // padding.
        infinityPostWrapper.restrict()?.let { restrict ->
            DsKitAgeBadge(
                restrict,
                "",
                modifier = Modifier
                    .padding(if (isWideScreen) 12.dp else 8.dp)
                    .clip(RoundedCornerShape(8.dp)),
            )
        }
    }
}
