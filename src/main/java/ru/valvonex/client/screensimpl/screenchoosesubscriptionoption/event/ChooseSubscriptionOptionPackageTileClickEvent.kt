/*
 * Declares the screen event sent when a subscription package tile is clicked, carrying the chosen
 * PurchaseOption.
 */
package ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.billing.PurchaseOption

class ChooseSubscriptionOptionPackageTileClickEvent(
            val purchaseOption: PurchaseOption
) : ScreenEvent()
