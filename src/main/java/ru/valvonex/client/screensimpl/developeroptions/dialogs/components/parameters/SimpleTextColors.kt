package ru.valvonex.client.screensimpl.developeroptions.dialogs.components.parameters

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Цвета для элементов текста диалогового окна.
 */
@Immutable
class SimpleTextColors(
    /** Цвет активного текста. */
    val enabledTextColor: Color,
    /** Цвет неактивго текста. */
    val disabledTextColor: Color
)
