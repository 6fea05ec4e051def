/*
 * Two independent flags, shouldShowCurtain and shouldHideEndScreen, taken from the constructor;
 * both default to false, so with no arguments neither applies.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class FlowUiImprovementsState(shouldShowCurtain: Boolean = false, shouldHideEndScreen: Boolean = false) : ScreenState() {
    @Value
    @JvmField
    var shouldShowCurtain: Boolean = shouldShowCurtain

    @Value
    @JvmField
    var shouldHideEndScreen: Boolean = shouldHideEndScreen
}
