/*
 * Holds the auto-login screen's data: an optional email, phone and user name, a loading flag that
 * starts false and a button flag that starts true.
 */
package ru.valvonex.client.screensimpl.autologin.state

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class AutoLoginState : ScreenState() {
    @Value
    @JvmField
    var email: String? = null
    @Value
    @JvmField
    var phone: String? = null
    @Value
    @JvmField
    var userName: String? = null
    @Value
    @JvmField
    var isLoading: Boolean = false
    @Value
    @JvmField
    var hasButton = true
}
