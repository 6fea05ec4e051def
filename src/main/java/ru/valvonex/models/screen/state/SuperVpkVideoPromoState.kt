/*
 * Holds a video promo screen's content as mutable fields: buttons, a title, text lines and an
 * image URL.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.models.Control
import ru.valvonex.processor.Value

class SuperVpkVideoPromoState : ScreenState() {
    @Value
    var buttons: Array<Control>? = null

    @Value
    var title: String = ""

    @Value
    var texts: Array<String> = emptyArray()

    @Value
    var imageUrl: String = ""
}
