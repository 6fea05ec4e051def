/*
 * Mutable screen state whose fields are all @Value-marked and exposed as plain Java fields through
 * @JvmField. Each field starts empty: isLoading is false and every other field is null until
 * filled.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state

import kotlin.jvm.JvmField

import ru.valvonex.models.kotlinmodels.godfather.Invitation
import ru.valvonex.models.kotlinmodels.godfather.MainAction
import ru.valvonex.models.kotlinmodels.godfather.UserProfile
import ru.valvonex.models.landing.subscriptions.SubscriptionBadge
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class UserAccountInfoState : ScreenState() {
    @JvmField
    @Value
    var isLoading: Boolean = false
    @JvmField
    @Value
    var deviceLimit: Int? = null
    @JvmField
    @Value
    var numOfFreeSlots: Int? = null
    @JvmField
    @Value
    var activeInvitations: Array<Invitation>? = null
    @JvmField
    @Value
    var canBeDonor: Boolean? = null
    @JvmField
    @Value
    var acceptors: Array<UserProfile>? = null
    @JvmField
    @Value
    var badges: Array<SubscriptionBadge>? = null
    @JvmField
    @Value
    var shareAction: MainAction? = null

    /**
     * Empty companion object, so extension functions can be declared on
     * UserAccountInfoState.Companion.
     */
    companion object
}
