/*
 * Creates PaymentInitData for buying content from a collection. It copies the caller's content id,
 * type, quality, ownership type and display strings into a new instance.
 */
package ru.valvonex.factories

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.initdata.PaymentInitData

object PaymentInitDataFactory {

    /**
     * Инстанцирует объект [PaymentInitData] с заполнением
     * для покупки контента из коллекции.
     */
    @JvmStatic
    fun createFromCollection(
        contentId: Int,
        contentType: ObjectType,
        quality: Quality,
        ownershipType: OwnershipType,
        displayedContentTitle: String?,
        displayedContentQuality: String?,
    ): PaymentInitData {
        return PaymentInitData().apply {
            // The type and the navigation context are fixed here rather than taken from the
            // caller, so every result is marked as a collection payment.
            type = PaymentInitData.Type.COLLECTION
            navigationContext = NavigationContext.PAYMENT_CONTENT_FROM_COLLECTION
            this.contentId = contentId
            this.contentType = contentType
            this.quality = quality
            this.ownershipType = ownershipType
            this.displayedContentTitle = displayedContentTitle
            this.displayedContentQuality = displayedContentQuality
        }
    }
}
