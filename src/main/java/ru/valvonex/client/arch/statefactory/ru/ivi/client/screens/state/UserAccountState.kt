/*
 * Screen state for an account list and a main action, with flags whose defaults differ:
 * isLogoutVisible starts true and currentUid starts at -1. Two flags have private setters and
 * change only through the one-way methods below.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state

import kotlin.jvm.JvmField

import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.kotlinmodels.godfather.MainAction
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class UserAccountState : ScreenState() {
    @JvmField
    @Value
    var accountList: Array<GodFatherUser>? = null

    @JvmField
    @Value
    var mainAction: MainAction? = null

    @Value
    var isFromSvpk: Boolean = false
        private set

    @JvmField
    @Value
    var needShowCrown = false

    @JvmField
    @Value
    var currentUid = -1L

    @Value
    var isLogoutVisible = true
        private set

    /**
     * Nothing in this class sets isFromSvpk back to false.
     */
    fun setFromSvpk() {
        isFromSvpk = true
    }

    fun setLogoutVisible() {
        // Sets the flag to false; nothing in this class turns it back to true.
        isLogoutVisible = false
    }
}
