/*
 * Holds the four nullable texts of the screen shown after cancelling auto-renewal. Each one is a
 * @JvmField, so Java reads it as a plain field.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class CancelAutoRenewalResultScreenState : ScreenState() {

    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var subtitle: String? = null

    @Value
    @JvmField
    var description: String? = null

    @Value
    @JvmField
    var buttonCaption: String? = null
}
