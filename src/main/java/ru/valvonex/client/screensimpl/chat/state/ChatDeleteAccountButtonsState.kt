/*
 * Holds one DELETE_ACCOUNT_BUTTONS chat row showing two buttons, each described by a
 * ChatButtonNewState.ButtonNewAction and a test tag, plus the row's identifying tag. The no-arg
 * constructor passes the view type and leaves both actions null. The full constructor requires
 * both actions to be non-null and defaults both test tags to empty. copy() re-assigns all five
 * fields onto the base copy.
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatDeleteAccountButtonsState: ChatItemState {
    override fun provideUniqueTag(): String = uniqueTag

    @Value
    @JvmField
    var uniqueTag: String = ""

    /**
     * Reuses the button enum of ChatButtonNewState, so that enum's shared, mutable titleText
     * applies here as well.
     */
    @Value
    @JvmField
    var firstAction: ChatButtonNewState.ButtonNewAction? = null

    @Value
    @JvmField
    var secondAction: ChatButtonNewState.ButtonNewAction? = null

    /**
     * The test tags default to empty both here and in the constructor, so a button gets a tag only
     * when one is passed or assigned.
     */
    @Value
    @JvmField
    var firstButtonTestTag: String = ""

    @Value
    @JvmField
    var secondButtonTestTag: String = ""

    constructor() : super(ChatRecyclerViewType.DELETE_ACCOUNT_BUTTONS)

    constructor(
            uniqueTag: String,
            firstAction: ChatButtonNewState.ButtonNewAction,
            secondAction: ChatButtonNewState.ButtonNewAction,
            firstButtonTestTag: String = "",
            secondButtonTestTag: String = "",
    ) : this() {
        this.uniqueTag = uniqueTag
        this.firstAction = firstAction
        this.secondAction = secondAction
        this.firstButtonTestTag = firstButtonTestTag
        this.secondButtonTestTag = secondButtonTestTag
    }
    /**
     * The cast relies on the base copy returning a ChatDeleteAccountButtonsState. Both action
     * references are then shared with this instance.
     */
    override fun copy(): Any {
        val newState = super.copy() as ChatDeleteAccountButtonsState
        newState.uniqueTag = uniqueTag
        newState.firstAction = firstAction
        newState.secondAction = secondAction
        newState.firstButtonTestTag = firstButtonTestTag
        newState.secondButtonTestTag = secondButtonTestTag
        return newState
    }
}
