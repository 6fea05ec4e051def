/*
 * Maps the two layout orientations to the integer constants LinearLayout uses, marked immutable
 * for Compose.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Immutable

import ru.valvonex.uikit.compose.compat.LinearOrientation

@Immutable
internal enum class Orientation(@LinearOrientation val linear: Int) {
    // Значения соответствуют LinearLayout.VERTICAL и LinearLayout.HORIZONTAL
    Vertical(1),
    Horizontal(0)
}
