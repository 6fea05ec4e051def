/*
 * Open subclass of SectionItemScreenState that adds an isFunctional flag, false by default.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
open class FunctionalSectionItemScreenState : SectionItemScreenState() {
    @Value
    var isFunctional = false
}
