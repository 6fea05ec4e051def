/*
 * Wraps a user authorization state with profile options, and reports visibility for authorized
 * views straight from that state's isUserAuthorized flag.
 */
package ru.valvonex.models.screen.state

import androidx.annotation.DimenRes
import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class AuthDependentProfileState(
    @Value
    var userAuthorizedState: UserAuthorizedState = UserAuthorizedState()
) : ScreenState() {
    @Value
    var isLogOutHidden = false

    /**
     * Holds an Android dimension resource id, where 0 is never a valid id.
     */
    @Value
    @DimenRes
    var tileListMarginBottom = 0

    fun isViewsVisibleForAuthorized(): Boolean = userAuthorizedState.isUserAuthorized
}
