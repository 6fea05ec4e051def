/*
 * Wraps an array of HydraBlock entries in a single value, which stays null until assigned.
 */
package ru.valvonex.models.hydra

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RequestSaveSeenItems : BaseValue() {
    @JvmField
    @Value
    var blocks: Array<HydraBlock>? = null
}
