/*
 * Holds one CHECKBOX chat row: title, subtitle, optional extra text, a blocked flag and the
 * identifying tag. The full constructor runs the no-arg one to pass the view type, then sets each
 * field. copy() re-assigns the same five fields onto the base copy.
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatCheckBoxState : ChatItemState {
    override fun provideUniqueTag(): String = uniqueTag

    @Value
    @JvmField
    var title: String = ""

    @Value
    @JvmField
    var subtitle: String = ""

    /**
     * The field is nullable but defaults to an empty string, both here and in the constructor, so
     * it is null only when null is passed explicitly.
     */
    @Value
    @JvmField
    var extraText: String? = ""

    @Value
    @JvmField
    var isBlocked: Boolean = false

    @Value
    @JvmField
    var uniqueTag: String = ""

    constructor() : super(ChatRecyclerViewType.CHECKBOX)

    /**
     * The blocked argument feeds isBlocked. It comes first with a default, so callers that omit it
     * must name the remaining arguments.
     */
    constructor(
            blocked: Boolean = false,
            title: String,
            subtitle: String = "",
            extraText: String? = "",
            uniqueTag: String
    ) : this() {
        this.isBlocked = blocked
        this.title = title
        this.subtitle = subtitle
        this.extraText = extraText
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any {
        val newState = super.copy() as ChatCheckBoxState
        newState.title = title
        newState.subtitle = subtitle
        newState.extraText = extraText
        newState.isBlocked = isBlocked
        newState.uniqueTag = uniqueTag
        return newState
    }
}
