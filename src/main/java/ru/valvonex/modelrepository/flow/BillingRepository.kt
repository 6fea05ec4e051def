package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.profit.UserPurchase

/**
 * Every method but the custom error handling renewal returns an untyped Flow<*>, so callers must know
 * each element type.
 */
interface BillingRepository {
    fun getSubscriptionsInfo(): Flow<*>

    fun getSubscriptionsInfoForCustomErrorHandling(): Flow<*>

    fun getSubscriptionProductOptions(subscriptionAvailable: Boolean, purchaseAvailable: Boolean): Flow<*>

    /**
     * Both from and count may be null.
     */
    fun getPurchases(from: Int?, count: Int?): Flow<*>

    fun getContentProductOptions(
        contentId: Int,
        objectType: ObjectType
    ): Flow<*>

    fun getCancelAutoRenewalButton(subscriptionId: Int): Flow<*>

    fun sharingLeaveGroup(groupId: Long): Flow<*>

    fun renewAutoprolong(subscriptionId: Long): Flow<*>

    /** The renewal's own result, server errors included, for callers that show them. */
    fun renewAutoprolongForCustomErrorHandling(subscriptionId: Long): Flow<RequestResult<UserPurchase>>

    fun downsaleForCustomErrorHandling(): Flow<*>

    fun getPsAccounts(): Flow<*>

    fun deactivatePsAccount(psAccountId: Long): Flow<*>
}
