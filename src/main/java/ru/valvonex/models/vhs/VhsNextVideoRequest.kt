/*
 * Request for the next video: the current content id (defaulting to 0) and an optional collection
 * id.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsNextVideoRequest: BaseValue() {

    @JvmField
    @Value
    var content_id = 0

    //id коллекции, в которой находится видео
    @JvmField
    @Value
    var collection_id: Int? = null
}
