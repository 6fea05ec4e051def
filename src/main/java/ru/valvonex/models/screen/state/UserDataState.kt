/*
 * Holds user identifiers, auth text, an app version and two visibility flags, all empty, null or
 * false until assigned.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class UserDataState : ScreenState() {
    @Value
    var vId: String = ""

    @Value
    var uId: String = ""

    @Value
    var authInfo: String = ""

    /**
     * Nullable, unlike the other strings, so an unset version is not an empty one.
     */
    @Value
    var appVersion: String? = null

    @Value
    var showDeleteAccountButton: Boolean = false

    @Value
    var showAuthInfo: Boolean = false
}
