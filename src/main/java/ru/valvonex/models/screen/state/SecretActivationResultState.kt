/*
 * Holds a ResultType and text values for a ScreenState. Only the three text properties carry
 * @JvmField, so type alone is still reached through Kotlin's getter and setter.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.constants.ResultType
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SecretActivationResultState : ScreenState() {

    @Value
    var type: ResultType = ResultType.UNKNOWN

    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var description: String? = null

    @Value
    @JvmField
    var buttonCaption: String? = null
}
