package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class RemoveRegisterState() : ScreenState() {
    @Value
    @JvmField
    var needToShowRemoveRegister: Boolean = false

    /**
     * Runs the no-argument constructor first, then replaces the default false value.
     */
    constructor(needToShowRemoveRegister: Boolean) : this() {
        this.needToShowRemoveRegister = needToShowRemoveRegister
    }
}
