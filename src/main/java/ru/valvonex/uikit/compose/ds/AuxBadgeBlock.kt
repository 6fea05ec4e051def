/*
 * Holds the six arguments for one AuxBadge call as read-only fields and forwards them unchanged,
 * by name, whenever the instance is invoked from composition.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsPoster

/** Re-runs [AuxBadge] with the captured arguments when its scope recomposes. */
internal class AuxBadgeBlock(
    val extrasMode: DsPoster.ExtrasMode.BaseExtrasMode,
    val auxTextBadgeData: TextBadgeData,
    val type: DsPoster.Type.BaseType,
    val screenWidth: Dp,
    val isImageReady: Boolean,
    val modifier: Modifier,
) {
    /**
     * Invoke is composable, so it can only be called from another composable function, and the
     * values it passes cannot change without building a new block.
     */
    @Composable
    operator fun invoke() {
        AuxBadge(
            extrasMode = extrasMode,
            auxTextBadgeData = auxTextBadgeData,
            type = type,
            screenWidth = screenWidth,
            isImageReady = isImageReady,
            modifier = modifier
        )
    }
}
