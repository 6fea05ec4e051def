package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.binding.PurchaseOptionState

/**
 * purchaseOptionState defaults to null, so handlers must cope with no option.
 */
class PurchaseOptionClickEvent(val purchaseOptionState: PurchaseOptionState? = null) : ScreenEvent()
