/*
 * Reacts to chat screen states for one chat item holder by returning three flows for the collector
 * session to run: views are turned off while batches are still arriving, turned back on after the
 * item animator reports true, and a provided view is clicked when batches end.
 */
package ru.valvonex.client.screensimpl.chat.holders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState

class ChatItemScreenSubscriber(
    private val holder: ChatItemHolder<*, ChatItemState>,
) : BaseCoroutineScreen.Subscriber {

    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(

        // Disables the item's views while the chat batch is still in progress
        session.ofType<ChatScreenState>()
            .filter(ChatScreenStateFilter(holder))
            .filter { !it.isBatchesEnd }
            .onEach {
                holder.toggleAvailabilityOfProvidedViews(false)
            },

        // Restores the views once the recycler item animation has finished
        session.ofType<ChatScreenState>()
            .filter(ChatScreenStateFilter2(holder))
            .filter { it.isBatchesEnd }
            .flatMapConcat {
                // flatMapConcat handles the next state only after this inner flow completes, and
                // take(1) completes it at the first true status.
                holder.mChatRecyclerItemAnimator.animationStatusObservable
                    .filter { it }
                    .take(1)
                    .doOnNext {
                        // A null enabled state falls back to enabled.
                        holder.toggleAvailabilityOfProvidedViews(holder.provideEnabledState() ?: true)
                    }.asFlow()
            },

        session.ofType<ChatScreenState>()
            .filter {
                // Unlike the other two flows, this one has no holder filter, so it reacts to every
                // batch-end state.
                it.isBatchesEnd
            }.onEach {
                val viewForPerformClick = holder.provideViewForPerformClick()
                // A null view means nothing is clicked.
                viewForPerformClick?.performClick()
            },
    )
}
