/*
 * Builds a hoister whose value is read(value), recomputed through derivedStateOf, and which sends
 * its events to the source's trigger.
 */
@file:JvmName("StateHoisterKt")

package ru.valvonex.uikit.compose

import androidx.compose.runtime.derivedStateOf

fun <S, E, R> StateHoister<S, E>.mapState(read: (S) -> R) =
    StateHoister(derivedStateOf { read(value) }, ::trigger)
