/*
 * Captures the ten arguments of one DateBadge call and replays them by name when invoked from
 * composition. These include the narrow poster block, both gravity strings and an optional offset.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsPoster

/** Re-runs [DateBadge] with the captured arguments when its scope recomposes. */
internal class DateBadgeBlock(
    val dateTextBadgeOffset: Dp?,
    val extrasMode: DsPoster.ExtrasMode.BaseExtrasMode,
    val dateBadgeGravityX: String,
    val dateBadgeGravityY: String,
    val dateTextBadgeData: TextBadgeData,
    val dsBlock: DsPoster.Narrow,
    val dateTextBadge: String,
    val screenWidth: Dp,
    val isImageReady: Boolean,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // All arguments are named, so the field order here need not match DateBadge's parameter
        // order.
        DateBadge(
            dateTextBadgeOffset = dateTextBadgeOffset,
            extrasMode = extrasMode,
            dateBadgeGravityX = dateBadgeGravityX,
            dateBadgeGravityY = dateBadgeGravityY,
            dateTextBadgeData = dateTextBadgeData,
            dsBlock = dsBlock,
            dateTextBadge = dateTextBadge,
            screenWidth = screenWidth,
            isImageReady = isImageReady,
            modifier = modifier
        )
    }
}
