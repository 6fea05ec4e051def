/*
 * Describes an avatar by id, avatar group id, a type string and an ImageProto with its url and
 * size.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class AvatarInfo : BaseValue() {
    @Value
    @JvmField
    var id: Int? = null

    @Value
    @JvmField
    var avatar_group_id: Int? = null

    @Value
    @JvmField
    var type: String? = null

    @Value
    @JvmField
    var image: ImageProto? = null
}
