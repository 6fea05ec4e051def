/*
 * Holds one nullable title, marked @Value and exposed through @JvmField as a plain field.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SharingLeaveGroupResultScreenState : ScreenState() {

    @Value
    @JvmField
    var title: String? = null
}
