/*
 * Holds the values for a subscription invitation screen, each marked @Value; the texts start
 * empty, the avatar starts null and both flags start false except isLoading, so a caller must fill
 * them in before the screen shows real content.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable

import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.processor.Value

/**
 * Стейт-модель для экрана Invitation
 */
@Stable
class SendSubscriptionInvitationScreenState : ScreenState() {
    @Value
    var isNewActivation: Boolean = false
    /**
     * Nullable with a null default, so readers must handle a missing avatar.
     */
    @Value
    var profileAvatar: ProfileAvatar? = null
    @Value
    var headerTitle: String = ""
    @Value
    var headerSubtitle: String = ""
    @Value
    var textBadgeText: String = ""
    @Value
    var independentAccountText: String = ""
    @Value
    var accountSubscriptionText: String = ""
    @Value
    var viewingHistoryPreservedText: String = ""
    @Value
    var scanQrWithPhoneText: String = ""
    @Value
    var scanQrTitle: String = ""
    @Value
    var scanQrSubtitle: String = ""
    @Value
    var buttonCaption: String = ""
    @Value
    var profileNick: String = ""
    /**
     * The only field that defaults to true.
     */
    @Value
    var isLoading: Boolean = true
}
