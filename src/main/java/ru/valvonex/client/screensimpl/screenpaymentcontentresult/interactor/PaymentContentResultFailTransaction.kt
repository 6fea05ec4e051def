/*
 * Navigator transaction that reopens content payment after a failure. It closes the current
 * fragment, then builds fresh PaymentInitData. Fields come from the purchase option when one is
 * given, otherwise from the content.
 */
package ru.valvonex.client.screensimpl.screenpaymentcontentresult.interactor

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PaymentInitData

/**
 * "Try again" after a failed content payment: closes the result screen and opens the payment of
 * the same purchase option (or of [content] when no option is known) again.
 */
internal class PaymentContentResultFailTransaction(
    private val content: IContent,
    private val purchaseOption: PurchaseOption?,
    private val navigationContext: NavigationContext?,
) : NavigatorTransaction {

    override fun doAll(navigator: Navigator) {
        navigator.closeCurrentFragment()
        val objectType = purchaseOption?.object_type
        navigator.showPaymentContent(PaymentInitData().apply {
            // Broadcast, season and collection options map to their own payment types. A null
            // option or any other object type falls back to CARTOON or FILM, chosen by
            // content.isCartoon().
            type = when (objectType) {
                ObjectType.BROADCAST -> PaymentInitData.Type.BROADCAST
                ObjectType.SEASON -> PaymentInitData.Type.SEASON
                ObjectType.COLLECTION -> PaymentInitData.Type.COLLECTION
                else -> if (content.isCartoon()) PaymentInitData.Type.CARTOON else PaymentInitData.Type.FILM
            }
            // A null navigation context becomes FROM_SOMEWHERE.
            navigationContext = this@PaymentContentResultFailTransaction.navigationContext ?: NavigationContext.FROM_SOMEWHERE
            // With no option, the id comes from the content and the content type falls back to
            // CONTENT.
            contentId = purchaseOption?.object_id ?: content.id
            contentType = objectType ?: ObjectType.CONTENT
            quality = purchaseOption?.quality
            ownershipType = purchaseOption?.ownership_type
            // With no option, quality and ownership type stay null and duration becomes 0.
            duration = purchaseOption?.duration ?: 0
        })
    }
}
