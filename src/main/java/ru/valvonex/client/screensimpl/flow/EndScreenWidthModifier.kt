/*
 * Modifier transform that appends a fixed 240 dp width to whatever chain it receives.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Функция добавляет в модификатор ширину 240 dp.
 */
internal object EndScreenWidthModifier : (Modifier) -> Modifier {
    override operator fun invoke(modifier: Modifier) = modifier.width(240.dp)
}
