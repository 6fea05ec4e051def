/*
 * Holds the texts, error details, user id and type for an error screen, each marked @Value, with
 * defaults of null, zero, false or UNKNOWN until set.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.processor.Value

/**
 * Стейт-модель для экрана SomethingWentWrongScreen
 */
@StabilityInferred(parameters = 0)
class SomethingWentWrongState : ScreenState() {
    @Value
    var description: String? = null
    /**
     * The type is inferred as Int from the default of 0.
     */
    @Value
    var errorCode = 0
    @Value
    var errorStackTrace: String? = null
    @Value
    var otherButtonCaption: String? = null
    @Value
    var primaryButtonCaption: String? = null
    @Value
    var showInfo = false
    @Value
    var title: String? = null
    /**
     * Defaults to 0 until a caller sets it.
     */
    @Value
    var userId: Long = 0
    /**
     * The type is inferred from this default, so the field is non-null and starts as UNKNOWN.
     */
    @Value
    var type = SomethingWentWrongInitData.Type.UNKNOWN
}
