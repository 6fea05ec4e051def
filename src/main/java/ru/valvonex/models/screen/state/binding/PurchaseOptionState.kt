/*
 * Describes one purchase option as a list tile shows it. The source PurchaseOption comes through
 * the constructor, and flat fields hold the id, price strings, duration with its unit, term,
 * badges, captions and the current and accented flags. These fields are set separately from the
 * source option, so nothing here keeps them consistent with it.
 */
package ru.valvonex.models.screen.state.binding

import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PurchaseOptionState(
    @JvmField @Value
    var purchaseOption: PurchaseOption? = null
) : ScreenState() {

    @JvmField @Value
    var id: Int = 0

    @JvmField @Value
    var fullPriceWithCurrency: String? = null

    @JvmField @Value
    var userPriceWithCurrency: String? = null

    @JvmField @Value
    var priceInfo: String? = null

    @JvmField @Value
    var priceInfoForCompose: String? = null

    /**
     * The period length is a bare number that needs durationUnit to mean anything; it is 0 when
     * unset.
     */
    @JvmField @Value
    var duration: Int = 0

    @JvmField @Value
    var durationUnit: String? = null

    @JvmField @Value
    var hasInitialPeriodDiscount: Boolean = false

    @JvmField @Value
    var term: String? = null

    @JvmField @Value
    var isCurrent: Boolean = false

    @JvmField @Value
    var isAccent: Boolean = false

    @JvmField @Value
    var badge: String? = null

    @JvmField @Value
    var badgeCaption: String? = null

    @JvmField @Value
    var caption: String? = null

    @JvmField @Value
    var monthlyPrice: String? = null

    /**
     * Unlike the other nullable strings here, this starts as an empty string, so it is null only
     * if something sets it to null.
     */
    @JvmField @Value
    var renewalPriceWithCurrency: String? = ""

    @JvmField @Value
    var hasRenewalDiscount: Boolean = false

    @JvmField @Value
    var detailText: String? = null

    @JvmField @Value
    var priceNote: String? = null

    /** Run when the option's package tile is clicked (set by the screen that lists it); not sent. */
    @JvmField
    var onPackageClickListener: Runnable? = null
}
