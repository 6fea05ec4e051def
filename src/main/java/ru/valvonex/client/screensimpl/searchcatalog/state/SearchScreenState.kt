/*
 * Immutable Compose screen state holding one flag, isNewMenuAndCPB, which defaults to false.
 */
package ru.valvonex.client.screensimpl.searchcatalog.state

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState

@Immutable
class SearchScreenState(
    val isNewMenuAndCPB: Boolean = false
) : ScreenState()
