/*
 * Wraps a list of Poll values keyed as "polls", which is empty by default.
 */
package ru.valvonex.models.polls

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Polls : BaseValue() {
    @JvmField
    @Value(jsonKey = "polls")
    var items: Array<Poll> = emptyArray()

    companion object
}
