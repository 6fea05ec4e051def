/*
 * Declares an immutable ScreenState subtype that adds no fields or behaviour.
 */
package ru.valvonex.models.screen.state.accessrestricted

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState

@Immutable
class AccessRestrictedState: ScreenState()
