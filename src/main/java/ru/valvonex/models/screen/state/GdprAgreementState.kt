/*
 * Holds one isCookie flag, false unless a caller sets it.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class GdprAgreementState : ScreenState() {
    @Value
    var isCookie = false
}
