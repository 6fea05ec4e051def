/*
 * Declares a screen state that adds no fields of its own and is marked @Immutable.
 */
package ru.valvonex.models.screen.state.editprofile

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState

@Immutable
class DeleteProfileState: ScreenState()
