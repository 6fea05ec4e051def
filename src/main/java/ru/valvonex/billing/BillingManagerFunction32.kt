/*
 * Packs several Rx mapping steps into one Function whose from code picks the branch, with up to
 * three captured values arg0 to arg2 that each branch casts to the types it needs. Codes 0 and 1
 * turn a Google Play purchase into a server-side buy, and code 2 consumes a purchase. Code 3 loads
 * other bundles, code 4 loads a card's product options, code 5 validates an invite token, code 6
 * registers a phone, and any other code logs a user in. Branches 1, 3, 4 and 5 take VersionData
 * from upstream and use its first value as the app version. Codes 6 and the last take a string,
 * and every branch returns an Observable.
 */
package ru.valvonex.billing

import androidx.core.util.Pair

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.billing.interactors.PlayPurchaser
import ru.valvonex.client.appcore.usecase.UseCaseRedirectOperators
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor
import ru.valvonex.client.screensimpl.bundle.interactor.GetOtherBundlesInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardResultMappers
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardSubjectForwarder
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.debug.RuntimeExplorerExternalSyntheticLambda4
import ru.valvonex.logging.L
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.requester.RequesterAuth
import ru.valvonex.mapi.retrofit.params.CustomParams
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ParamSetter
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.rx.LoginRepositoryImpl
import ru.valvonex.models.RabbiValidateInviteTokenRequest
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.DownloadableContent
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.kotlinmodels.godfather.RabbiValidateInviteTokenResponse
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.user.User
import ru.valvonex.models.version.VersionData
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.utils.PiviUtils

class BillingManagerFunction32 : Function<Any?, Any?> {

    /**
     * Selects the branch in apply; an unknown value falls to the login branch.
     */
    val from: Int;
    val arg0: Any?;
    val arg1: Any?;
    val arg2: Any?;

    /* synthetic */ constructor(from: Int, arg0: Any?, arg1: Any?, arg2: Any?) {
        this.from = from;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Maps to code 1 with arg0 as the manager, arg1 as the option and arg2 as the purchase, the
     * order that branch 1 casts them in.
     */
    constructor(bm: BillingManager, purchases: Purchase, option: PurchaseOption): this(1, bm, option, purchases)

    /**
     * Reorders the values so arg0 is the identifier, arg1 the VersionData and arg2 the extra
     * value; branch 6 and the last branch rely on this layout.
     */
    constructor(data: VersionData?, identifier: String?, extra: Any?, from: Int): this(from, identifier, data, extra)

    override fun apply(p: Any?): Any? {
        when (from) {
            0 -> {
                // The input is (SkuDetails, (shouldBuy, purchase params)); arg1 must be
                // VersionData and arg2 the Purchase.
                val pair = p as Pair<*, *>
                val bm = arg0 as BillingManager
                val skuDetails = pair.first as SkuDetails
                val innerPair = pair.second as Pair<*, *>
                val shouldBuy = innerPair.first as Boolean
                @Suppress("UNCHECKED_CAST")
                val purchaseParams = innerPair.second as Map<String, String>
                // When buying, a successful BillingPurchase also refreshes subscription options
                // through BillingManagerConsumer4 code 3, and each result is mapped to true by
                // BillingManagerFunction37 code 0; otherwise a single false is emitted.
                return if (shouldBuy) {
                    val versionId = (arg1 as VersionData).first
                    val purchase = arg2 as Purchase
                    val currencyCode = skuDetails.priceCurrencyCode
                    // The purchase's signature and raw JSON go to the server together with the app
                    // version and the SKU's currency code.
                    bm.mBillingRepository.buyByGooglePlay(versionId, purchaseParams, purchase.signature, purchase.originalJson, currencyCode)
                        .doOnNext(BillingManagerConsumer4(bm, 3))
                        .map(BillingManagerFunction37(0))
                } else {
                    Observable.just(false)
                }
            }

            1 -> {
                var bm: BillingManager = arg0 as BillingManager
                var versInfo: VersionData = p as VersionData
                var purchases: Purchase = arg2 as Purchase
                // getSku must give a non-null value for the purchase's SKU list, or !! throws
                // NullPointerException.
                var skuDetails = bm.getSkuDetails(BillingManager.getSku(purchases.skus)!!)
                val option = arg1 as PurchaseOption?
                @Suppress("UNCHECKED_CAST")
                val buy = BillingManagerLambda41(
                    bm,
                    versInfo,
                    option,
                    purchases,
                    0
                ) as Function<SkuDetails, Observable<Any>>
                // Each SkuDetails is handed, together with the version, option and purchase, to
                // BillingManagerLambda41 code 0.
                return skuDetails.flatMap(buy)
            }

            2 -> {
                var playPurchaser = arg0 as PlayPurchaser
                var iviPurchaseId = arg1 as String
                var purchase = arg2 as Purchase
                var billingPurchase = p as BillingPurchase

                // Purchase ids containing svod are not consumed; they resolve at once to a SUCCESS
                // result that carries the billing purchase.
                if (iviPurchaseId.contains("svod")) {
                    val result = PurchaseResult(PurchaseResult.Status.SUCCESS)
                    result.mBillingPurchase = billingPurchase
                    return Observable.just(result)
                }
                val billingManager = playPurchaser.mBillingManager
                L.l4("BillingManager -> consumePurchase", billingManager.status())
                // The consume callback, RuntimeExplorerExternalSyntheticLambda4 code 7, receives
                // the manager, this subject and the billing purchase.
                val consumeSubject = PublishSubject.create<Any>()
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                val billingClient = billingManager.mBillingClient
                if (billingClient == null) {
                    // With no billing client, the stream completes without any item.
                    return ObservableEmpty.INSTANCE
                }
                billingClient.consumeAsync(
                    consumeParams,
                    RuntimeExplorerExternalSyntheticLambda4(7, billingManager, consumeSubject, billingPurchase)
                )
                // take(1) completes the stream after the first item published to the subject.
                return consumeSubject.take(1)
            }

            3 -> {
                var oBundlesInteractor = arg0 as GetOtherBundlesInteractor
                var verInfo = p as VersionData
                var params = arg1 as HashMap<String, String>
                // The version id and request params go to the content repository.
                val observable = oBundlesInteractor.mContentRepository.loadCollections(verInfo.first, params)
                // arg2 is the id of the bundle on screen (null keeps all): the other bundles are
                // the rest, kept in the interactor in the order shown, as BundlePresenter reads
                // a click's position from mOtherBundles.
                val currentId = arg2 as Int?
                return observable.map { collections ->
                    (collections as Array<*>).filterIsInstance<CollectionInfo>()
                        .filter { it.id != currentId }
                        .toTypedArray()
                }
                    // The raw repository type hands the mapped array on as Any.
                    .doOnNext { otherBundles -> oBundlesInteractor.mOtherBundles = otherBundles as Array<CollectionInfo> }
            }

            4 -> {
                var cardInteractor = arg0 as ContentCardInteractor
                var informService = p as VersionData
                var timewatchModel = arg1 as ContentWatchTimeInteractor.ContentWatchTimeModel
                var videoItem = arg2 as FilmSerialCardContent
                // a separate video of the card is requested by its own id
                val content: DownloadableContent
                // Example: a videoId of 42 builds a bare Video with id 42 and the card's download
                // flag, while a videoId of 0 or below queries the card itself.
                if (timewatchModel.videoId > 0) {
                    val video = Video()
                    video.id = timewatchModel.videoId
                    video.allow_download = videoItem.allow_download
                    content = video
                } else {
                    content = videoItem
                }
                @Suppress("UNCHECKED_CAST")
                val productOptions = cardInteractor.mBillingRepository.getContentProductOptions(informService.first, content)
                    .filter(UseCaseRedirectOperators(16))
                    .map(TvChannelPlayerScreenExternalSyntheticLambda26(17)) as Observable<Any>
                // The options pass through RxUtils.betterErrorStackTrace and then through
                // ContentCardResultMappers code 2 together with the card.
                val observable = productOptions.compose(RxUtils.betterErrorStackTrace<Any>())
                    .map(ContentCardResultMappers(videoItem, 2))
                // Each mapped result also goes to a ContentCardSubjectForwarder built on the
                // interactor's mProductOptionsLoadedSubject before reaching the subscriber.
                return observable.doOnNext(ContentCardSubjectForwarder(cardInteractor.mProductOptionsLoadedSubject, 2))
            }

            5 -> {
                var loginrepo = arg0 as LoginRepositoryImpl
                var p1 = p as VersionData
                var code = arg1 as String?
                var session = arg2 as Array<String?>?
                val rabbiRequester = loginrepo.mRabbiRequester
                // arg1 is the token and arg2 the session list; both may be null and are set as
                // given.
                val request = RabbiValidateInviteTokenRequest()
                request.token = code
                request.sessions = session
                val body: RequestBody
                // The JSON develop option takes precedence over protobuf. Only in the protobuf
                // case does the header rewrite option matter, replacing the default protobuf media
                // type with one that names the message type.
                if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                    body = Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)
                } else {
                    val bytes = ProtoParser.encode(request, RabbiValidateInviteTokenRequest::class.java)
                    val protobufMediaType: MediaType
                    if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                        protobufMediaType = PiviUtils.protobufMediaType
                    } else {
                        protobufMediaType = "application/x-protobuf; messageType=\".RabbiValidateInviteTokenRequest\"".toMediaType()
                    }
                    body = bytes.toRequestBody(protobufMediaType)
                }
                // The request carries default params built from the app version.
                val params = DefaultParams(p1.first)
                val call = rabbiRequester.rabbiApi.validateInviteToken(body, params)
                return IviHttpRequester.getWithRxNoCache(
                    PiviRetrofitPostRequest(call, RabbiValidateInviteTokenResponse::class.java),
                    true
                )
            }

            6 -> {
                var token = p as String
                val appVersion = (arg1 as VersionData).first
                val deliveryMethod = arg2 as DeliveryMethod?
                val deliveryToken = if (deliveryMethod != null) deliveryMethod.token else null
                // The params set app version, user AB bucket, partner id and session, in that
                // order.
                val setters = arrayOf<ParamSetter>(
                    ParamSetter.AppVersionSetter(appVersion),
                    ParamSetter.UserAbBucketSetter,
                    ParamSetter.PartnerIdSetter,
                    ParamSetter.SessionSetter
                )
                val params = CustomParams(*setters)
                val call = RequesterAuth.AUTH_API.userRegisterPhoneV6(arg0 as String, token, deliveryToken, params)
                return IviHttpRequester.getWithRxNoCache(
                    MapiRetrofitPostRequest(call, RegisterPhoneResult::class.java),
                    false
                )
            }

            else -> {
                var password = p as String
                val params = DefaultParams((arg1 as VersionData).first)
                // arg0 and arg2 are passed as the first two strings, then the upstream password,
                // with default params for the app version.
                val call = RequesterAuth.AUTH_API.loginIviUser(arg0 as String, arg2 as String, password, params)
                return IviHttpRequester.getWithRxNoCache(MapiRetrofitPostRequest(call, User::class.java), false)
            }
        }
    }
}
