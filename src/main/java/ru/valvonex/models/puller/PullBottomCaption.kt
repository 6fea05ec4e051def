/*
 * Caption block at the bottom of a pull notification item; type selects badge, avatar or poster,
 * and badge holds the badge's data.
 */
package ru.valvonex.models.puller

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PullBottomCaption : BaseValue() {
    @JvmField
    @Value
    var type: CaptionBlockTypeEnum? = null

    @JvmField
    @Value
    var caption: String? = null

    @JvmField
    @Value
    var url: String? = null

    @JvmField
    @Value
    var badge: PullBadge? = null
}
