/*
 * Holds a subscription invitation screen's texts as constructor parameters: header, QR title and
 * subtitle, button title, and a nullable QR link.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable

import ru.valvonex.processor.Value

@Stable
class SendSubscriptionInvitationUniversalScreenState(
    @Value
    var headerTitle: String = "",

    @Value
    var qrTitle: String = "",

    @Value
    var qrSubtitle: String = "",

    @Value
    var qrLink: String? = null,

    @Value
    var buttonTitle: String = ""

) : ScreenState()
