package ru.valvonex.models.kotlinmodels.flow.request

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Data class that represents the [uid] and a list of [markIds].
 */
class MomentInfoRequest : BaseValue() {
    /**
     * A primitive IntArray, so the array may be null but its ids cannot.
     */
    @Value @JvmField
    var markIds: IntArray? = null

    @Value @JvmField
    var playerUid: String? = null

    @Value @JvmField
    var uid: Long? = null
}
