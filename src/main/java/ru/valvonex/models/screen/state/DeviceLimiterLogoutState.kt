/*
 * Screen state holding one mutable flag, false by default, readable both as a public field and
 * through isLogoutShown().
 */
package ru.valvonex.models.screen.state

public class DeviceLimiterLogoutState : ScreenState {
    @JvmField
    public var isLogoutShown: Boolean = false

    public constructor(isLogoutShown: Boolean) {
        this.isLogoutShown = isLogoutShown
    }

    public constructor() : this(false)

    public fun isLogoutShown(): Boolean = isLogoutShown
}
