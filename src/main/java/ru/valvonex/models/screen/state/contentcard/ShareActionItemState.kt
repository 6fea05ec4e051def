package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState

/**
 * Declares no fields of its own beyond those of ScreenState.
 */
@Immutable
class ShareActionItemState : ScreenState()
