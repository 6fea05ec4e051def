/*
 * Carries one nullable Value-marked QR link, null when built with no argument.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable
import ru.valvonex.processor.Value

@Stable
class SendSubscriptionInvitationQrScreenState(
    @Value var qrLink: String? = null,
) : ScreenState()
