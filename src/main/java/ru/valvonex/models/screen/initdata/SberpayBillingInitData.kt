/*
 * Holds what a Sberpay billing screen is opened with: a purchase option, a payment option, content
 * and collection info. All four are optional and default to null. Three are mutable and marked
 * Value, while content is neither.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.processor.Value

class SberpayBillingInitData(
    @Value @JvmField var purchaseOption: PurchaseOption? = null,
    @Value @JvmField var paymentOption: PaymentOption? = null,
    @JvmField val content: IContent? = null,
    @Value @JvmField var collectionInfo: CollectionInfo? = null,
) : ScreenInitData()
