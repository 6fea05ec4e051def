/*
 * Converts response values into app model types.
 */
package ru.valvonex.client.extensions

import ru.valvonex.models.FavouriteType
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.kotlinmodels.sheldon.common.SubscriptionInfo
import ru.valvonex.models.kotlinmodels.sheldon.common.SystemListType

/**
 * Tokens for which fromToken yields null are dropped, so the result can be shorter than the input.
 */
fun Array<String>.convertToContentPaidTypes() = mapNotNull {
    ContentPaidType.fromToken(it)
}.toTypedArray()

/**
 * Keeps the size and order of the input, and a null id becomes 0.
 */
fun Array<SubscriptionInfo>.convertToSubscriptionNames() = Array(size) {
    SubscriptionName().run {
        get(it).let { subscriptionInfo ->
            id = subscriptionInfo.id ?: 0
            name = subscriptionInfo.name
            brand = subscriptionInfo.brand
            style = subscriptionInfo.style
            this@run
        }
    }
}

/**
 * Each FavouriteType maps to one SystemListType. Because this when is an expression, a new enum
 * constant makes it fail to compile until it is handled.
 */
fun FavouriteType.toSystemListType() = when (this) {
    FavouriteType.QUEUE -> SystemListType.FAVOURITES_LIST_TYPE
    FavouriteType.ONGOING -> SystemListType.AVAILABLE
    FavouriteType.SUBSCRIBE -> SystemListType.SUBSCRIBE
}
