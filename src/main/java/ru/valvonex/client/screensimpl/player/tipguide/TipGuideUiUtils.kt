package ru.valvonex.client.screensimpl.player.tipguide

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent

internal fun Modifier.setTipGuideSource(
    registry: TipGuideAnchorRegistry,
    sourceAnchor: TipGuideSourceAnchor
): Modifier {
    // Created once per source anchor and reused, so recompositions keep updating the same
    // instance.
    val anchor = registry.anchors.computeIfAbsent(sourceAnchor) {
        TipGuideAnchor()
    }
    val result = this.onGloballyPositioned {
        anchor.size = it.size
        // Relative to the parent layout, not to the root or the window.
        anchor.offset = it.positionInParent()
    }
    return result
}

/**
 * Drops the anchor that [setTipGuideSource] registered for [sourceAnchor], so no tip guide is
 * placed against it; the modifier itself is returned unchanged.
 */
internal fun Modifier.clearTipGuideSource(
    registry: TipGuideAnchorRegistry,
    sourceAnchor: TipGuideSourceAnchor
): Modifier {
    registry.anchors.remove(sourceAnchor)
    return this
}
