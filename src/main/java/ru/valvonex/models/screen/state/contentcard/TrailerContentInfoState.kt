/*
 * Groups a trailer's content shield and tech shields item states, both nullable and null by
 * default, with a partner shield string and a uniqueId integer, each exposed as a JVM field.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
@Stable
class TrailerContentInfoState : ScreenState() {
    @Value
    @JvmField
    var contentShieldItemState: ContentShieldItemState? = null

    @Value
    @JvmField
    var trailerTechShieldsItemState: TrailerTechShieldsItemState? = null

    @Value
    @JvmField
    var uniqueId: Int = 0

    @Value
    @JvmField
    var partnerShield: String = ""
}
