/*
 * Turns pager interactions into the shared scroll flags: drag interactions mark a user scroll and
 * end any programmatic animation, and every other interaction clears the user-scroll mark and
 * records user interaction.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class InteractionCollector<T>(
    private val scrollByUserState: MutableState<Boolean>,
    private val animationInProgressState: MutableState<Boolean>,
    private val userInteraction: MutableState<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is DragInteraction -> {
                // Start, Stop and Cancel are all DragInteraction subtypes, so any drag event lands
                // here.
                scrollByUserState.value = true
                animationInProgressState.value = false
            }

            else -> {
                scrollByUserState.value = false
                userInteraction.value = true
            }
        }
    }
}
