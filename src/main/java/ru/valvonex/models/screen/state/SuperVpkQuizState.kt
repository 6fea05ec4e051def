/*
 * Holds an optional ImmutableArray of quiz slides, null by default.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.uikit.compose.ImmutableArray

class SuperVpkQuizState(
    val slides: ImmutableArray<VpkSlide>? = null
): ScreenState()
