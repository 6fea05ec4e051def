/*
 * Holds the support contacts, email, phone and site, each nullable and null until set, plus a
 * visibility flag that starts false.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.processor.Value

/**
 * Стейт-модель для контактов поддержки в экране SomethingWentWrongScreen
 */
@StabilityInferred(parameters = 0)
class SomethingWentWrongSupportInfoState : ScreenState() {
    @Value
    var email: String? = null
    /**
     * Defaults to false, so the contacts stay marked hidden until a caller sets it.
     */
    @Value
    var isSupportInfoVisible = false
    @Value
    var phone: String? = null
    @Value
    var site: String? = null
}
