/*
 * Describes one context-menu button by its title and Type, both passed to the constructor and
 * stored in @Value properties.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.processor.Value

@Immutable
class InfinityContextMenuButton(
    icon: SoleaTypedItem = SoleaTypedItem.NOTHING,
    title: String = "",
    type: Type = Type.UNKNOWN
) : ScreenState() {

    @Value
    var title = title

    @Value
    var type = type

    /**
     * Starts from the superclass copy and then writes title and type onto it, so the returned
     * button carries this button's values for both.
     */
    override fun copy(): Any {
        val button = super.copy() as InfinityContextMenuButton
        button.title = title
        button.type = type
        return button
    }

    enum class Type {
        WATCH_LATER,
        SHARE,
        SIMILAR,
        RATE,
        DISLIKE,
        UNKNOWN
    }
}
