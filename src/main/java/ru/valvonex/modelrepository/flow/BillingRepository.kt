package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.RedirectUrl
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.profit.UserPurchase
import ru.valvonex.models.billing.DownsalePurchase
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Response
import ru.valvonex.models.billing.subscription.SubscriptionsInfo

/**
 * The billing requests as flows: the ...ForCustomErrorHandling ones and sharingLeaveGroup emit the
 * results themselves (server errors included), the others their values.
 */
interface BillingRepository {
    fun getSubscriptionsInfo(): Flow<SubscriptionsInfo>

    fun getSubscriptionsInfoForCustomErrorHandling(): Flow<RequestResult<SubscriptionsInfo>>

    fun getSubscriptionProductOptions(subscriptionAvailable: Boolean, purchaseAvailable: Boolean): Flow<ProductOptions>

    /**
     * Both from and count may be null.
     */
    fun getPurchases(from: Int?, count: Int?): Flow<Array<IviPurchase>>

    fun getContentProductOptions(
        contentId: Int,
        objectType: ObjectType
    ): Flow<ProductOptions>

    fun getCancelAutoRenewalButton(subscriptionId: Int): Flow<ProfileButtonsV1Response>

    fun sharingLeaveGroup(groupId: Long): Flow<RequestResult<EmptyResponse>>

    fun renewAutoprolong(subscriptionId: Long): Flow<IviPurchase>

    /** The renewal's own result, server errors included, for callers that show them. */
    fun renewAutoprolongForCustomErrorHandling(subscriptionId: Long): Flow<RequestResult<UserPurchase>>

    fun downsaleForCustomErrorHandling(): Flow<RequestResult<DownsalePurchase>>

    fun getPsAccounts(): Flow<Array<PaymentSystemAccount>>

    /** Activates a certificate by its key; the server's answer, errors included. */
    fun activateCertificateForCustomErrorHandling(certificate: String): Flow<RequestResult<IviCertificate>>

    /** The user's payment-system accounts as the server answers (server errors included). */
    fun getPsAccountsForCustomErrorHandling(): Flow<RequestResult<Array<PaymentSystemAccount>>>

    /** Cancels the purchase's auto renewal; the answer tells whether it went through. */
    fun cancelAutoRenewal(purchaseId: Long): Flow<RequestResult<Boolean>>

    /** Adds a payment-system account of the key's kind: where the user goes to bind it. */
    fun addPsAccount(psKey: PsKey): Flow<RedirectUrl>

    fun deactivatePsAccount(psAccountId: Long): Flow<String>
}
