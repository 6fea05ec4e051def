/*
 * Goes through the items of the current chat state and picks a composable for each one by
 * comparing the item's view-type number with a ComposeHolderType id.
 */
package ru.valvonex.client.screensimpl.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState

object ChatHoldersAdapter {

    @Composable
    fun RenderWidgets(
        state: State<ChatScreenState>,
        eventSender: (ScreenEvent) -> Unit
    ) {
       // Reading state.value inside a composable makes it recompose whenever the chat state
       // changes.
       state.value.items.forEach {
           val id = it.viewType.viewType
           val view: @Composable () -> Unit = when (id) {
               ComposeHolderType.AUTH_WIDGET.id -> {
                   {}
               }
               ComposeHolderType.CODE_INPUT_HOLDER.id -> {
                   {}
               }
               ComposeHolderType.TIMER_HOLDER.id -> {
                   {}
               }
               else -> {
                   {}
               }
           }
       }
    }

    /**
     * These ids must match the viewType numbers that chat items carry; any other number falls to
     * the else branch.
     */
    enum class ComposeHolderType(val id: Int) {
        AUTH_WIDGET(0),
        CODE_INPUT_HOLDER(1),
        TIMER_HOLDER(2),
    }

}
