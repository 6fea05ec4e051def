/*
 * Immutable Compose value for a fast-seek tap, holding only its optional position.
 */
package ru.valvonex.client.screensimpl.player.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset

@Immutable
class FastSeekTap(
    isLongPress: Boolean = false,
    timesHit: Int = 1,
    val tapOffset: Offset? = null
)
