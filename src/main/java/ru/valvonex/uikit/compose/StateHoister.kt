/*
 * Wraps a readable Compose state together with an event callback: reads go through the delegated
 * State to backingState, while trigger forwards each event to onEvent. The companion builds
 * instances from a constant Boolean, an existing MutableState, or a remembered derivedStateOf over
 * a read lambda.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * Состояние, чтение которого идёт из [backingState], а события передаются в [onEvent]
 */
@Stable
class StateHoister<S, E>(
    val backingState: State<S>,
    public val onEvent: (E) -> Unit
) : State<S> by backingState {

    fun trigger(event: E) {
        onEvent(event)
    }

    companion object {
        fun <E> constant(state: Boolean, onEvent: (E) -> Unit) =
            StateHoister(state.asImmutableState(), onEvent)

        fun <S, E> takeOver(state: MutableState<S>, onEvent: (E) -> Unit) =
            StateHoister(state, onEvent)

        /**
         * With no keys on remember, the first read lambda is kept for this call site, so a
         * different lambda passed on a later recomposition is not used.
         */
        @Composable
        fun <S, E> takeOverRememberDerived(
            read: () -> S,
            onEvent: (E) -> Unit
        ) = StateHoister(remember { derivedStateOf(read) }, onEvent)
    }

    object Presets
}
