/*
 * Screen init data that turns a raw offer-name string into an OfferName entry and keeps two
 * optional integer ids beside it.
 */
package ru.valvonex.models.screen.grootdata

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.processor.Value

class CertificateActivationGrootData(offerName: String? = null, notifyId: Int? = null, objectId: Int? = null) : ScreenInitData() {

    /**
     * Matches the argument against each entry's token, case-sensitively. For example "upsale"
     * gives UPSALE, but "UPSALE", an unknown string or null gives null.
     */
    @Value
    var offerName: OfferName? = OfferName.entries.firstOrNull { it.token == offerName }

    @Value
    var notifyId: Int? = notifyId

    @Value
    var objectId: Int? = objectId

    enum class OfferName(val token: String) {
        DISCOUNT_OFFER("discount_offer"),
        DOWNSALE("downsale"),
        UPSALE("upsale"),
        FREE_GIFT_OFFER("free_gift_offer");

        companion object
    }
}
