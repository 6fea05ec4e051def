/*
 * Screen state with no fields of its own, marked immutable for Compose.
 */
package ru.valvonex.client.screensimpl.editprofile.state

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState

@Immutable
class DeleteProfileState : ScreenState()
