/*
 * Top-level pull reply, holding an array of blocks that starts empty rather than null.
 */
package ru.valvonex.models.puller

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PullResponse : BaseValue() {
    @JvmField
    @Value
    var response: Array<PullBlock> = arrayOf()
}
