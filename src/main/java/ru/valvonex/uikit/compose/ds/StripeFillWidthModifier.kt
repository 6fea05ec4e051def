package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * Лямбда-модификатор для полосы.
 *
 * [invoke] добавляет к [modifier] `fillMaxWidth()`.
 */
internal object StripeFillWidthModifier : (Modifier) -> Modifier {
    /**
     * Fraction 1.0f takes the whole incoming maximum width, as the default does.
     */
    override fun invoke(modifier: Modifier): Modifier =
        modifier.fillMaxWidth(1.0f)
}
