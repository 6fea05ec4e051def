/*
 * A single bullet with nullable icon and text strings; VpkStory holds these in its bullets array.
 */
package ru.valvonex.models.popupnotification

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpkBullet : BaseValue() {
    @JvmField
    @Value
    var icon: String? = null

    @JvmField
    @Value
    var text: String? = null
}
