package ru.valvonex.uikit.compose

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State

@Immutable
class ImmutableState<T>(override val value: T) : State<T>

/** This value as a state that never changes. */
fun <T> T.asImmutableState(): State<T> = ImmutableState(this)
