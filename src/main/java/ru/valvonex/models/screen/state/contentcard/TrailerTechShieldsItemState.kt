/*
 * Holds optional texts for a trailer's quality and subtitle shields, both null by default and
 * exposed as JVM fields.
 */
package ru.valvonex.models.screen.state.contentcard

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class TrailerTechShieldsItemState : ScreenState() {
    @Value
    @JvmField
    var qualityShieldText: String? = null

    @Value
    @JvmField
    var subtitleShieldText: String? = null
}
