/*
 * Carousel search state holding a stubs flag and a nullable array whose items may themselves be
 * null.
 */
package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

open class CarouselSearchState : ScreenState() {

    @Value
    var isStubsShown:Boolean = false

    @JvmField
    @Value
    var items: Array<CarouselItemState?>? = null
}
