/*
 * Holds three nullable values for a popup screen: a parent UI id, an image URL and a purchase.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.processor.Value

class SharingAcceptorGiftResultInitData : PopupScreenInitData() {

    @Value
    var parentUiId: String? = null

    @Value
    var imageUrl: String? = null

    @Value
    var purchase: IviPurchase? = null
}
