/*
 * Badge with picture, color and title strings, used as an item's badge_top and inside a bottom
 * caption.
 */
package ru.valvonex.models.puller

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PullBadge : BaseValue() {
    @JvmField
    @Value
    var picture: String? = null

    @JvmField
    @Value
    var color: String? = null

    @JvmField
    @Value
    var title: String? = null
}
