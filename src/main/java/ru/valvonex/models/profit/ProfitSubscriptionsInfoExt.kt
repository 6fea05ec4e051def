package ru.valvonex.models.profit

/**
 * Scans in order and returns the first subscription whose object id matches, or null when none
 * does.
 */
fun ProfitSubscriptionsInfo.getSubscription(objectId: Int): UserPurchase? {
    for (userPurchase in subscriptions) {
        if (userPurchase.objectId == objectId) {
            return userPurchase
        }
    }
    return null
}
