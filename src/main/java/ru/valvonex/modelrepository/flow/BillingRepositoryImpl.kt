/*
 * Implements BillingRepository by starting every method from
 * mVersionInfoProvider.fromVersionFlow() and building requests per emitted VersionData from its
 * first component, so requests are issued again whenever the version flow emits. Most methods
 * merge the per-version flows with flatMapMerge, so an earlier request keeps running beside a
 * later one. renewAutoprolong, getCancelAutoRenewalButton and sharingLeaveGroup use
 * transformLatest, which cancels the running request when a new version arrives. Methods named
 * ForCustomErrorHandling, plus cancelAutoRenewal and sharingLeaveGroup, return RequestResult
 * wrappers as received. getCancelAutoRenewalButton substitutes a default response. The rest unwrap
 * through throwApiExceptionIfServerError and filterAndMapNotNull, so callers see bare values.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow

import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.logging.L
import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest
import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.BillingRequester
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterBillingFlow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.billing.DownsalePurchase
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.RedirectUrl
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.subscription.SubscriptionsInfo
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Query
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1QuerySubscription
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Response
import ru.valvonex.models.profit.UserPurchase
import ru.valvonex.models.version.VersionData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.GodFatherPiviRequester
import ru.valvonex.pivi.HomerPiviRequester
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.ProfitPiviRequester
import ru.valvonex.pivi.utils.PiviUtils
import ru.valvonex.utils.Assert

/**
 * mHomerPiviRequester supplies the buttons API and mGodFatherPiviRequester the group-leave call.
 * Billing and purchase calls go through RequesterBillingFlow and BillingRequester, which are
 * reached without an instance.
 */
class BillingRepositoryImpl @Inject internal constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mHomerPiviRequester: HomerPiviRequester,
    internal val mProfitPiviRequester: ProfitPiviRequester,
    val mGodFatherPiviRequester: GodFatherPiviRequester,
) : BillingRepository {
    /**
     * The wrapper is unwrapped here. getSubscriptionsInfoForCustomErrorHandling below returns the
     * same per-version flow without the two operators.
     */
    override fun getSubscriptionsInfo(): Flow<SubscriptionsInfo> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge {
                RequesterBillingFlow.getSubscriptionsInfo(it.first)
                    .throwApiExceptionIfServerError()
                    .filterAndMapNotNull()
            }
    }

    override fun getSubscriptionsInfoForCustomErrorHandling(): Flow<RequestResult<SubscriptionsInfo>> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge { RequesterBillingFlow.getSubscriptionsInfo(it.first) }
    }

    override fun renewAutoprolong(purchaseId: Long): Flow<IviPurchase> {
        return mVersionInfoProvider.fromVersionFlow()
            .transformLatest { versionData ->
                val call = BillingRequester.BILLING_API.renewAutoprolong(purchaseId, DefaultParams(versionData.first))
                val request = MapiRetrofitPostRequest(call, IviPurchase::class.java)
                FlowRequester.getWithFlowNoCache(request, true)
                    .throwApiExceptionIfServerError()
                    .filterAndMapNotNull()
                    .let {
                        emitAll(it)
                    }
            }
    }

    /**
     * The renewal as the server answers it: every RequestResult, server errors included, is passed
     * on, and the purchase is read as the renewed UserPurchase.
     */
    override fun renewAutoprolongForCustomErrorHandling(subscriptionId: Long): Flow<RequestResult<UserPurchase>> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge { versionData ->
                val call = BillingRequester.BILLING_API.renewAutoprolong(subscriptionId, DefaultParams(versionData.first))
                // This is the same endpoint as renewAutoprolong, but the response is read as
                // UserPurchase. Because it is merged with flatMapMerge, requests started for
                // earlier version values are not cancelled.
                FlowRequester.getWithFlowNoCache(MapiRetrofitPostRequest(call, UserPurchase::class.java), true)
            }
    }

    override fun getPurchases(from: Int?, to: Int?): Flow<Array<IviPurchase>> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge { versionData ->
                val call = BillingRequester.BILLING_API.getPurchases(
                    null,
                    from,
                    to,
                    DefaultParams(versionData.first)
                )
                val request = MapiRetrofitArrayRequest(call, null, IviPurchase::class.java)
                FlowRequester.getWithFlowNoCache(request, true)
                    .throwApiExceptionIfServerError()
                    .filterAndMapNotNull()
            }
    }

    override fun downsaleForCustomErrorHandling(): Flow<RequestResult<DownsalePurchase>> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge {
                RequesterBillingFlow.mBillingApi.downsale(
                    DefaultParams(
                        it.first
                    )
                ).let {
                    // This uses MapiRetrofitRequest rather than a post request, with null as its
                    // second argument. The RequestResult is handed back without unwrapping.
                    FlowRequester.getWithFlowNoCache(
                        MapiRetrofitRequest(
                            it,
                            null,
                            DownsalePurchase::class.java
                        ), true
                    )
                }
            }
    }

    override fun getContentProductOptions(contentId: Int, type: ObjectType): Flow<ProductOptions> {
        // Purchased options are always excluded from the response
        val allExceptBought = true
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge {
                // Each of the four known types selects its own options endpoint. Content and
                // collection pass four 1 flags before contentId, while season and broadcast pass
                // three. All four feed RequesterBillingFlow.processProductOption.
                when (type) {
                    ObjectType.CONTENT -> {
                        val params = DefaultParams(it.first)
                        val call = RequesterBillingFlow.mBillingApi.getContentOptions(allExceptBought, 1, 1, 1, 1, contentId, params)
                        val request = MapiRetrofitPostRequest(call, ProductOptions::class.java)
                        RequesterBillingFlow.processProductOption(FlowRequester.getWithFlow(request))
                    }
                    ObjectType.SEASON -> {
                        val params = DefaultParams(it.first)
                        val call = RequesterBillingFlow.mBillingApi.getSeasonOptions(allExceptBought, 1, 1, 1, contentId, params)
                        val request = MapiRetrofitPostRequest(call, ProductOptions::class.java)
                        RequesterBillingFlow.processProductOption(FlowRequester.getWithFlow(request))
                    }
                    ObjectType.COLLECTION -> {
                        val params = DefaultParams(it.first)
                        val call = RequesterBillingFlow.mBillingApi.getCollectionOptions(allExceptBought, 1, 1, 1, 1, contentId, params)
                        val request = MapiRetrofitPostRequest(call, ProductOptions::class.java)
                        RequesterBillingFlow.processProductOption(FlowRequester.getWithFlow(request))
                    }
                    ObjectType.BROADCAST -> {
                        val params = DefaultParams(it.first)
                        val call = RequesterBillingFlow.mBillingApi.getBroadcastOptions(allExceptBought, 1, 1, 1, contentId, params)
                        val request = MapiRetrofitPostRequest(call, ProductOptions::class.java)
                        RequesterBillingFlow.processProductOption(FlowRequester.getWithFlow(request))
                    }
                    else -> {
                        // For any other ObjectType, Assert.fail is called. If that returns, the
                        // empty flow makes this version value produce no options.
                        val flow = emptyFlow<RequestResult<ProductOptions>>()
                        Assert.fail("Unknown content type to request something ($type)")
                        flow
                    }
                }
            }
            .throwApiExceptionIfServerError()
            .filterAndMapNotNull()
    }

    override fun getSubscriptionProductOptions(
        withChangeCard: Boolean, withAllOptions: Boolean
    ): Flow<ProductOptions> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge {
                // A false flag becomes null rather than 0. For example, withChangeCard = false and
                // withAllOptions = true send null, 1, 1, 1, 1, 1, 1 ahead of the params.
                val call = RequesterBillingFlow.mBillingApi.getSubscriptionProductOptions(
                    if (withChangeCard) 1 else null,
                    1,
                    if (withAllOptions) 1 else null,
                    1, 1, 1, 1,
                    DefaultParams(it.first)
                )
                val request = MapiRetrofitPostRequest(call, ProductOptions::class.java)
                RequesterBillingFlow.processProductOption(FlowRequester.getWithFlow(request))
                    .throwApiExceptionIfServerError()
                    .filterAndMapNotNull()
            }
    }

    override fun getPsAccounts(): Flow<Array<PaymentSystemAccount>> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge {
                val call = RequesterBillingFlow.mBillingApi.getPsAccounts(DefaultParams(it.first))
                val request = MapiRetrofitArrayRequest(call, null, PaymentSystemAccount::class.java)
                // This uses getWithFlow rather than the NoCache variant used by getPurchases. The
                // results are unwrapped to bare arrays.
                FlowRequester.getWithFlow(request)
                    .throwApiExceptionIfServerError()
                    .filterAndMapNotNull()
            }
    }

    override fun activateCertificateForCustomErrorHandling(certificate: String): Flow<RequestResult<IviCertificate>> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge { ru.valvonex.modelrepository.flow.activateCertificateForCustomErrorHandling(certificate, it) }
    }

    override fun getPsAccountsForCustomErrorHandling(): Flow<RequestResult<Array<PaymentSystemAccount>>> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge {
                val call = RequesterBillingFlow.mBillingApi.getPsAccounts(DefaultParams(it.first))
                // This is the same call and request as getPsAccounts, but the RequestResult is
                // passed on without unwrapping.
                FlowRequester.getWithFlow(MapiRetrofitArrayRequest(call, null, PaymentSystemAccount::class.java))
            }
    }

    override fun cancelAutoRenewal(purchaseId: Long): Flow<RequestResult<Boolean>> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge {
                val call = BillingRequester.BILLING_API.cancelAutoprolong(purchaseId, DefaultParams(it.first))
                // The explicit Boolean type argument fixes the result type of the simple post
                // request. Results stay wrapped for the caller to inspect.
                FlowRequester.getWithFlowNoCache<Boolean>(MapiRetrofitSimplePostRequest(call), true)
            }
    }

    /** One request per version value, through the flow package's addPsAccount. */
    override fun addPsAccount(psKey: PsKey): Flow<RedirectUrl> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge { ru.valvonex.modelrepository.flow.addPsAccount(psKey, it) }
    }

    override fun deactivatePsAccount(psAccountId: Long): Flow<String> {
        return mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge {
                val call = RequesterBillingFlow.mBillingApi.deactivatePsAccount(psAccountId, DefaultParams(it.first))
                // The deactivation response is read as a plain String and unwrapped like
                // getPsAccounts.
                val request = MapiRetrofitPostRequest(call, String::class.java)
                FlowRequester.getWithFlow(request)
                    .throwApiExceptionIfServerError()
                    .filterAndMapNotNull()
            }
    }

    override fun getCancelAutoRenewalButton(subscriptionId: Int): Flow<ProfileButtonsV1Response> {
        return mVersionInfoProvider.fromVersionFlow()
            .transformLatest { versionData: VersionData ->
                val profileButtonsV1Query = ProfileButtonsV1Query().apply {
                    // The query carries a single-element subscriptions array holding
                    // subscriptionId.
                    subscriptions = arrayOf(
                        ProfileButtonsV1QuerySubscription().apply {
                            id = subscriptionId
                        }
                    )
                }

                // Jsoner serializes the query to a string, which becomes the request body with
                // PiviUtils.mediaType.
                val body = Jsoner.toString(profileButtonsV1Query)
                    .toRequestBody(PiviUtils.mediaType)
                val type =
                    PiviRetrofitPostRequest(mHomerPiviRequester.mHomerApi.getButtons(body, DefaultParams(versionData.first)), ProfileButtonsV1Response::class.java, false, true)

                // This call is Rx-based. The source from getWithRxNoCache is bridged with asFlow,
                // and transformLatest cancels its collection when a new version arrives.
                emitAll(IviHttpRequester.getWithRxNoCache(type, true).asFlow())
            }
            .map { result ->
                result.get() ?: run {
                    // When get() yields null, the failure is logged and an empty
                    // ProfileButtonsV1Response is emitted instead. Collectors therefore always
                    // receive a response object.
                    L.e("Got error on try to get ProfileButtons! Using default options.")
                    ProfileButtonsV1Response()
                }
            }
    }

    override fun sharingLeaveGroup(userId: Long): Flow<RequestResult<EmptyResponse>> {
        return mVersionInfoProvider.fromVersionFlow()
            .transformLatest {
                // leaveGroup returns an Rx source that is bridged with asFlow. A new version value
                // cancels collection of the previous one.
                emitAll(mGodFatherPiviRequester.leaveGroup(it.first, userId).asFlow())
            }
    }
}
