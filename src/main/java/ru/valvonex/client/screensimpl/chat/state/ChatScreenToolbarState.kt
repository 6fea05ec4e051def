/*
 * Holds the chat toolbar's title, subtitle, back-button flag and progress value.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class ChatScreenToolbarState : ScreenState {

    @JvmField
    @Value
    var toolbarTitle = ""

    @JvmField
    @Value
    var toolbarSubtitle = ""

    @JvmField
    @Value
    var withBackButton = true

    @JvmField
    @Value
    var currentProgress = 0

    constructor()

    /**
     * currentProgress has no default, so this constructor is used only when it is passed. A call
     * with no arguments goes to the empty constructor, which leaves the title and subtitle empty,
     * the back button on and progress at 0.
     */
    constructor(
        toolbarTitle: String = "",
        toolbarSubtitle: String = "",
        currentProgress: Int,
        withBackButton: Boolean = true,
    ) : this() {
        this.toolbarTitle = toolbarTitle
        this.toolbarSubtitle = toolbarSubtitle
        this.currentProgress = currentProgress
        this.withBackButton = withBackButton
    }

    /**
     * Requires super.copy() to return a ChatScreenToolbarState; otherwise the cast throws
     * ClassCastException.
     */
    override fun copy(): Any {
        val copy = super.copy() as ChatScreenToolbarState
        copy.toolbarTitle = this.toolbarTitle
        copy.toolbarSubtitle = this.toolbarSubtitle
        copy.currentProgress = this.currentProgress
        return copy
    }

}
