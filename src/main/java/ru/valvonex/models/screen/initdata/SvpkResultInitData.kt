/*
 * Super VPK result variant that holds the user's purchase, which stays null until it is set.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.profit.UserPurchase
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SvpkResultInitData(
        @Value
        var userPurchase: UserPurchase? = null
) : SuperVpkInitData()
