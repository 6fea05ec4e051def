/*
 * Builds a graphics-layer block that sets the button's alpha from its enabled state.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.GraphicsLayerScope
import ru.valvonex.dskt.generated.organism.DsButton

/**
 * The enabled flag is captured when the lambda is built, so a changed flag needs a fresh lambda.
 */
private fun DsKitButtonAlphaScope(

    enabled: Boolean, style: DsButton.Style.BaseStyle

): GraphicsLayerScope.() -> Unit = { alpha = if (enabled) style.enabledOpacity else style.disabledOpacity }
