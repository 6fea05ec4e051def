/*
 * Open screen state for one carousel entry. @JvmField exposes the caption, divider flag, type and
 * collectionId as plain Java fields.
 */
package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField
import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem

open class CarouselItemState : ScreenState() {


    @JvmField
    @Value
    var caption: String? = null

    @JvmField
    @Value
    var hasDivider: Boolean = false


    lateinit var soleaItem: SoleaItem

    @JvmField
    @Value
    var type: CarouselType = CarouselType.OTHER

    @JvmField
    @Value
    var collectionId: Int = -1

    final override fun copy() = throw NullPointerException()
}
