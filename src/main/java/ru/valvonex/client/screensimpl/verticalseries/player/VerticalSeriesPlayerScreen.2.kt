package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Stops rise within 0..1. The false variant stays transparent until 0.64 and is opaque from 0.88,
 * against 0.54 and 0.80.
 */
private val controlsGradientMap: Map<Boolean, Array<Pair<Float, Color>>> = mapOf(
    true to arrayOf(
        0.54f to DsColor.osaka.color.copy(alpha = 0f),
        0.80f to DsColor.osaka.color,
        1.0f to DsColor.osaka.color,
    ),
    false to arrayOf(
        0.64f to DsColor.osaka.color.copy(alpha = 0f),
        0.88f to DsColor.osaka.color,
        1.0f to DsColor.osaka.color,
    )
)

val DEFAULT_SCREEN_TOP_PADDING = 24.dp
