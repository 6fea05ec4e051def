/*
 * Mutable payment model built on BaseValue, with nullable collection, broadcast, purchase and
 * season references and four Boolean flags that all start false. Every property except content
 * carries @Value. Content is lateinit, so it has no default, and reading it before it is assigned
 * throws UninitializedPropertyAccessException.
 */
package ru.valvonex.models.payment

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PurchasedSeason
import ru.valvonex.processor.Value

public class ChatPaymentModel public constructor() : BaseValue() {
    @Value
    public var collectionInfo: CollectionInfo? = null

    @Value
    public var broadcastInfo: BroadcastInfo? = null

    public lateinit var content: IContent

    @Value
    public var purchase: IviPurchase? = null

    @Value
    public var season: PurchasedSeason? = null

    @Value
    public var isPaid: Boolean = false

    @Value
    public var isError: Boolean = false

    @Value
    public var purchaseExpired: Boolean = false

    @Value
    public var isExtraInfoRequestFailed: Boolean = false
}
