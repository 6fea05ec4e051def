/*
 * Carries the text, icon and flags of an informer shown on the chat screen; it extends ScreenState
 * instead of ChatItemState, so it has no view type, unique tag or copy().
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatShowErrorInformerState() : ScreenState() {

    @Value
    @JvmField
    var tag: String = ""

    @Value
    @JvmField
    var title: String = ""

    @Value
    @JvmField
    var subtitle: String = ""

    @Value
    @JvmField
    var iconId: Int = -1

    @Value
    @JvmField
    var isOngoing: Boolean = false

    @Value
    @JvmField
    var isError: Boolean = false

    /**
     * Every field must be given here; the no-argument constructor leaves tag, title and subtitle
     * empty, iconId at -1 and both flags false.
     */
    constructor(
        tag: String,
        title: String,
        subtitle: String,
        iconId: Int,
        isOngoing: Boolean,
        isError: Boolean,
    ) : this() {
        this.tag = tag
        this.title = title
        this.subtitle = subtitle
        this.iconId = iconId
        this.isOngoing = isOngoing
        this.isError = isError
    }
}
