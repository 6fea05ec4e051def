/*
 * Carries what an upsale result screen shows: a result type plus a nullable title, subtitle and
 * two button captions, all as mutable public fields.
 */
package ru.valvonex.models.screen.state.upsale

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.initdata.UpsaleResultInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class UpsaleResultState : ScreenState() {
    /**
     * Starts as UNKNOWN rather than null, so a type is always present even before any data has
     * been assigned.
     */
    @Value
    @JvmField
    var type: UpsaleResultInitData.Type = UpsaleResultInitData.Type.UNKNOWN

    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var subtitle: String? = null

    @Value
    @JvmField
    var primaryButtonCaption: String? = null

    @Value
    @JvmField
    var otherButtonCaption: String? = null
}
