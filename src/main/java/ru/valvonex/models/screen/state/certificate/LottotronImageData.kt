/*
 * Screen state holding a mutable day count, 0 by default, and a URL string.
 */
package ru.valvonex.models.screen.state.certificate

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class LottotronImageData : ScreenState() {
    @Value
    var dayCount: Int = 0

    @Value
    var url: String = ""
}
