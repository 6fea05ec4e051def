/*
 * State of one card in a cloud block, holding a kind, an optional image and a title.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityCloudCardState : ScreenState() {

    /**
     * UNKNOWN is the default until a kind is assigned.
     */
    enum class Type {
        UNKNOWN,
        TITLE,
        IMAGE
    }

    @Value
    var image: String? = null

    @Value
    var type: Type = Type.UNKNOWN

    @Value
    var title: String = ""
}
