/*
 * Loader visibility and its text, set through the constructor; by default it is hidden with empty
 * text.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class LoaderState(isVisible: Boolean = false, text: String = "") : ScreenState() {
    @Value
    @JvmField
    var isVisible: Boolean = isVisible

    @Value
    @JvmField
    var text: String = text
}
