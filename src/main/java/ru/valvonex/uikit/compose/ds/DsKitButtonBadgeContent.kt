/*
 * Draws a button badge by passing its text, enabled flag, size, shared button settings, colour and
 * typography straight to Badge.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton

/**
 * The arguments are positional, so their order must match Badge's parameters.
 */
@Composable
private fun DsKitButtonBadgeContent(
    text: String,
    enabled: Boolean,

    size: DsButton.Size.BaseSize,
    common: DsButton.Narrow,

    color: Color,
    typo: DsTypo
) = Badge(
    text,
    enabled,

    size,
    common,

    color,
    typo
)
