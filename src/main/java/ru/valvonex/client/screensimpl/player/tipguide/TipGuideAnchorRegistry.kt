/*
 * Insertion-ordered map from source anchor keys to their measured anchors.
 */
package ru.valvonex.client.screensimpl.player.tipguide

import androidx.compose.runtime.Stable

@Stable
class TipGuideAnchorRegistry {
    val anchors = LinkedHashMap<TipGuideSourceAnchor, TipGuideAnchor>()
}
