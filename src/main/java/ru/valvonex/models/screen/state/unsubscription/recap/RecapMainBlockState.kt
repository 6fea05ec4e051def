/*
 * Carries the title, subtitle, main text, BlockType and day count for the main recap block. Every
 * field starts null.
 */
package ru.valvonex.models.screen.state.unsubscription.recap

import androidx.compose.runtime.Stable

import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class RecapMainBlockState : ScreenState() {
    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var mainText: String? = null

    @Value
    var blockType: BlockType? = null

    /**
     * Held as a String, not a number, so it is stored as given, with no arithmetic done here.
     */
    @Value
    var daysInSvod: String? = null
}
