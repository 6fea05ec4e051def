/*
 * Holds the arguments for one AgeBadge call as read-only fields and forwards them unchanged, by
 * name, when invoked.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsPoster

/** Re-runs [AgeBadge] with the captured arguments when its scope recomposes. */
internal class AgeBadgeBlock(
    val ageRating: Int,
    val type: DsPoster.Type.BaseType,
    val screenWidth: Dp,
    val isImageReady: Boolean,
    val modifier: Modifier,
) {
    /**
     * The operator form lets a holder call the instance as block() inside composition, and each
     * call reads the values fixed at construction.
     */
    @Composable
    operator fun invoke() {
        AgeBadge(
            ageRating = ageRating,
            type = type,
            screenWidth = screenWidth,
            isImageReady = isImageReady,
            modifier = modifier
        )
    }
}
