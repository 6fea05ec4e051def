/*
 * Screen input holding an optional QR link, which is null when none is given.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SendSubscriptionInvitationUniversalInitData(
    val qrLink: String? = null
) : ScreenInitData()
