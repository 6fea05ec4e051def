/*
 * Retrofit service for billing: certificate activation, payment-system accounts, purchases and
 * their cancellation or renewal, and purchase options for content, broadcasts, seasons,
 * collections, packages and TV channels. It also covers balance, subscriptions, credits, referral
 * state and statements. Each method returns an unexecuted Call<ByteArray> and adds a DefaultParams
 * map after its explicit arguments, as query parameters for GET and as form fields for POST. The
 * options endpoints share integer flags such as with_affiliate_subscriptions and
 * with_introductory_offer, which the caller passes as numbers.
 */
package ru.valvonex.mapi.retrofit.service

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

@Keep
@BaseUrl(url = "https://api.valvonex.ru/mobileapi/")
interface BillingApi {

    /**
     * key is a CharSequence, so Retrofit sends its toString() value.
     */
    @FormUrlEncoded
    @POST("billing/v2/certificate/activate")
    fun activateCertificate(
        @Field("key") key: CharSequence,
        @FieldMap params: DefaultParams
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("billing/v1/psaccounts")
    fun addPsAccounts(
        @Field("ps_key") psAccountKey: String,
        @FieldMap map: DefaultParams
    ): Call<ByteArray>

    @FormUrlEncoded
    @Headers("Signed-Request: true")
    @POST("billing/v1/purchase")
    fun buyByGooglePlay(
        @Field("partner_id") partnerId: String,
        @Field("ps_extra_android_inapp_signature") signature: String,
        @Field("ps_extra_android_inapp_signed_data") signedData: String,
        @Field("mobile_store_currency_code") iso4217Code: String,
        @FieldMap map: Map<String, String>,
        @FieldMap params: DefaultParams
    ): Call<ByteArray>

    /**
     * Cancelling or renewing auto-prolongation and cancelling a preorder all name the purchase by
     * a Long id form field, sent as its decimal string.
     */
    @FormUrlEncoded
    @POST("billing/v1/purchase/autoprolong/cancel")
    fun cancelAutoprolong(
        @Field("id") id: Long,
        @FieldMap map: DefaultParams
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("billing/v1/purchase/preorder/cancel")
    fun cancelPreorder(
        @Field("id") purchaseId: Long,
        @FieldMap params: DefaultParams
    ): Call<ByteArray>

    /**
     * transaction_ids is a single string, so the caller has to build the whole id list into it.
     */
    @FormUrlEncoded
    @POST("billing/v1/credit/check_exists")
    fun checkExistTransactions(
        @Field("transaction_ids") orderIdList: String,
        @FieldMap params: DefaultParams
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("billing/v1/psaccounts/deactivate")
    fun deactivatePsAccount(
        @Field("id") id: Long,
        @FieldMap map: DefaultParams
    ): Call<ByteArray>

    @GET("cardsinfo/v5")
    fun getCardsInfo(@QueryMap defaultParams: DefaultParams) : Call<ByteArray>

    /**
     * The Boolean all_except_bought goes out as "true" or "false", while the Int flags go out as
     * numbers, for example with_mobile_discount=1.
     */
    @GET("billing/v1/purchase/content/options")
    fun getContentOptions(
        @Query("all_except_bought") allExceptBought: Boolean,
        @Query("with_affiliate_subscriptions") withAffiliateSubscriptions: Int,
        @Query("with_long_subscriptions") withLongSubscriptions: Int,
        @Query("with_introductory_offer") withIntroductoryOffer: Int,
        @Query("with_mobile_discount") withMobileDiscount: Int,
        @Query("id") id: Int,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

    @GET("billing/v1/purchase/content/options/multi")
    fun getContentOptionsMulti(
        @Query("id") idList: IntArray,
        @Query("with_affiliate_subscriptions") withAffiliateSubscriptions: Int,
        @Query("with_already_bought") withAlreadyBought: Boolean,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

    /**
     * Same path and parameters as BroadcastsApi.getBroadcastPurchaseOptions.
     */
    @GET("billing/v1/purchase/broadcast/options")
    fun getBroadcastOptions(
        @Query("all_except_bought") allExceptBought: Boolean,
        @Query("with_affiliate_subscriptions") withAffiliateSubscriptions: Int,
        @Query("with_introductory_offer") withIntroductoryOffer: Int,
        @Query("with_mobile_discount") withMobileDiscount: Int,
        @Query("id") id: Int,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

    @GET("billing/v1/purchase/season/options")
    fun getSeasonOptions(
        @Query("all_except_bought") allExceptBought: Boolean,
        @Query("with_affiliate_subscriptions") withAffiliateSubscriptions: Int,
        @Query("with_introductory_offer") withIntroductoryOffer: Int,
        @Query("with_mobile_discount") withMobileDiscount: Int,
        @Query("id") id: Int,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

    @GET("billing/v1/purchase/collection/options")
    fun getCollectionOptions(
        @Query("all_except_bought") allExceptBought: Boolean,
        @Query("with_affiliate_subscriptions") withAffiliateSubscriptions: Int,
        @Query("with_long_subscriptions") withLongSubscriptions: Int,
        @Query("with_introductory_offer") withIntroductoryOffer: Int,
        @Query("with_mobile_discount") withMobileDiscount: Int,
        @Query("id") id: Int,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

    /**
     * Package options for a collection take neither all_except_bought nor the introductory-offer
     * and discount flags.
     */
    @GET("billing/v1/purchase/package/collection/options")
    fun getCollectionPackageOptions(
        @Query("with_affiliate_subscriptions") withAffiliateSubscriptions: Int,
        @Query("with_long_subscriptions") withLongSubscriptions: Int,
        @Query("id") id: Int,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

    /**
     * The options of the packages (bundles) that hold the content, as the collection's package
     * options above, plus all_except_bought as for the content's own options.
     */
    @GET("billing/v1/purchase/package/content/options")
    fun getContentPackageOptions(
        @Query("all_except_bought") allExceptBought: Boolean,
        @Query("with_affiliate_subscriptions") withAffiliateSubscriptions: Int,
        @Query("with_long_subscriptions") withLongSubscriptions: Int,
        @Query("id") id: Int,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

    /**
     * Only the affiliate flag and the channel id are sent with the defaults.
     */
    @GET("billing/v1/purchase/tvchannel/options")
    fun getTvChannelOptions(
        @Query("with_affiliate_subscriptions") withAffiliateSubscriptions: Int,
        @Query("id") id: Int,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

    @GET("billing/v1/subscription/info")
    fun getSubscriptionInfo(@QueryMap params: DefaultParams): Call<ByteArray>

    /**
     * The first three flags are nullable Int and are dropped from the query when null, while the
     * last four are always sent.
     */
    @GET("billing/v1/purchase/options")
    fun getSubscriptionProductOptions(
        @Query("with_change_card") withPsAccountOptions: Int?,
        @Query("with_affiliate_subscriptions") withAffiliateSubscriptions: Int?,
        @Query("with_all_options") withAllOptions: Int?,
        @Query("with_subscription_renewals") withSubscriptionRenewals: Int,
        @Query("with_long_subscriptions") withLongSubscriptions: Int,
        @Query("with_introductory_offer") withIntroductoryOffer: Int,
        @Query("with_mobile_discount") withMobileDiscount: Int,
        @QueryMap map: DefaultParams
    ): Call<ByteArray>

    @GET("billing/v1/psaccounts")
    fun getPsAccounts(@QueryMap defaultParams: DefaultParams): Call<ByteArray>

    @GET("billing/v3/balance")
    fun getUserBalance(@QueryMap params: DefaultParams): Call<ByteArray>

    @GET("billing/v2/purchases/catalogue")
    fun getPurchasesCatalogue(@QueryMap params: DefaultParams): Call<ByteArray>

    /**
     * object_type, from and to are each omitted when null; with all three null, the request
     * carries only the default params.
     */
    @GET("billing/v2/purchases")
    fun getPurchases(
        @Query("object_type") objectType: CharSequence?,
        @Query("from") from: Int?,
        @Query("to") to: Int?,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

    @GET("billing/v2/referral/state")
    fun getReferralProgramState(@QueryMap params: DefaultParams): Call<ByteArray>

    @GET("billing/v1/summary")
    fun getBillingResultCredits(@QueryMap defaultParams:  DefaultParams): Call<ByteArray>
    /**
     * The form body holds only the params map.
     */
    @FormUrlEncoded
    @POST("billing/v1/purchase/downsale")
    fun downsale(@FieldMap customParams: DefaultParams): Call<ByteArray>

    @GET("billing/v2/credit/status")
    fun getCreditStatus(@Query("id") id: Long, @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    @GET("billing/v2/subscriptions/info")
    fun getSubscriptionsInfo(@QueryMap defaultParams: DefaultParams): Call<ByteArray>

    /**
     * Same path and header as buyByGooglePlay, but without the signature, signed data and currency
     * fields; any other purchase fields come through map.
     */
    @FormUrlEncoded
    @Headers("Signed-Request: true")
    @POST("billing/v1/purchase")
    fun purchase(
        @Field("partner_id") partnerId: String,
        @FieldMap map: Map<String, String>,
        @FieldMap params: DefaultParams
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("billing/v1/purchase/autoprolong/renew")
    fun renewAutoprolong(
        @Field("id") id: Long,
        @FieldMap map: DefaultParams
    ): Call<ByteArray>
    /**
     * period is sent as given, so its format is up to the caller.
     */
    @FormUrlEncoded
    @POST("billing/v1/statement/send")
    fun sendStatement(
        @Field("period") period: String,
        @FieldMap params: DefaultParams
    ): Call<ByteArray>

    /**
     * The purchase list is sent as one string built by the caller, in the
     * ps_extra_android_purchases field.
     */
    @FormUrlEncoded
    @POST("billing/v1/purchase/android/info")
    fun purchaseAndroidInfo(
        @Field("ps_extra_android_purchases") purchaseList: String,
        @FieldMap params: DefaultParams): Call<ByteArray>
}
