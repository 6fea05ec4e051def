package ru.valvonex.uikit.compose

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State

@Immutable
class ImmutableState<T>(override val value: T) : State<T>
