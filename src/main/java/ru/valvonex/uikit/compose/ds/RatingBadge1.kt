/*
 * Captures the rating badge arguments once and forwards them, in the same order, to RatingBadge
 * each time invoke runs.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsPoster

/**
 * Composable lambda around RatingBadge, with the rating data RatingBadge draws.
 */
internal class RatingBadge1(
    private val extrasMode: DsPoster.ExtrasMode.BaseExtrasMode,
    private val ratingTextBadgeData: TextBadgeData,
    private val screenWidth: Dp,
    private val isImageReady: Boolean,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // screenWidth and isImageReady are fixed at construction, so only a new instance can pass
        // RatingBadge different values.
        RatingBadge(extrasMode, ratingTextBadgeData, screenWidth, isImageReady, modifier)
    }
}
