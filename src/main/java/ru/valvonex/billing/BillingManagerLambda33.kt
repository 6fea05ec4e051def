/*
 * Maps one item of an RxJava stream to either a plain value or a follow-up Observable, with the
 * branch chosen by an integer selector fixed at construction. Each instance holds that selector
 * and two captured values. apply casts the incoming item and both captured values to the types its
 * branch expects, so a mismatched selector and argument pairing fails only at runtime with a
 * ClassCastException. Most request branches take VersionData and pass its first element into
 * DefaultParams or the requester. Some branches chain a second step by building another instance
 * of this class, with selectors 5 and 24.
 */
package ru.valvonex.billing

import android.text.TextUtils
import androidx.core.util.Pair
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier
import ru.valvonex.appcore.entity.DownloadVideoCallable
import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction
import ru.valvonex.billing.interactors.PlayRenewSubscriptionInteractor
import ru.valvonex.billing.interactors.RenewSubscriptionFunction
import ru.valvonex.billing.interactors.TrialConsiderationInteractor
import ru.valvonex.client.anr.AnrHandlerLambda1
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.appcore.entity.AuthImplLambda7
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.appcore.repository.SetRateContentRepository
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.screens.factory.DownloadProgressStateFactory
import ru.valvonex.client.screens.factory.DownloadStartSerialStateFactory
import ru.valvonex.client.screens.factory.DownloadsCatalogItemStateFactory
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository
import ru.valvonex.client.screens.repository.CompilationWatchTimeRepository
import ru.valvonex.client.screens.repository.DownloadStartRepository
import ru.valvonex.client.screens.repository.GetSerialEpisodesRepository
import ru.valvonex.client.screens.repository.VideoWatchTimeRepository
import ru.valvonex.client.screensimpl.bundle.repository.CollectionIdsRepository
import ru.valvonex.client.screensimpl.bundle.repository.CollectionInfoRepository
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseInteractor
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartInteractor
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreen
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialInteractor
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor
import ru.valvonex.client.screensimpl.fadedcontent.repository.CreatorsRequestRepository
import ru.valvonex.client.screensimpl.fadedcontent.repository.VideoInfoRepository
import ru.valvonex.client.screensimpl.screenreferralprogram.ReferralProgramScreenPresenter
import ru.valvonex.client.screensimpl.statementpopup.interactor.SavePaymentCredentialsInteractor
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.exodownloader.MapiRequestShapes
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.BillingRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.model.settings.MemoryInfo
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.exception.PurchaseException
import ru.valvonex.models.BaseSuccessResult
import ru.valvonex.models.ContentRatingData
import ru.valvonex.models.DownloadErrorType
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.referralprogram.ReferralProgramState
import ru.valvonex.models.content.CompilationWatchtime
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.RatingContainer
import ru.valvonex.models.content.Season
import ru.valvonex.models.content.Video
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.screen.initdata.DownloadChooseSerialScreenInitData
import ru.valvonex.models.screen.initdata.DownloadStartSerialScreenInitData
import ru.valvonex.models.screen.state.DownloadProgressState
import ru.valvonex.models.screen.state.ReferralProgramScreenState
import ru.valvonex.models.screen.state.SelectedTabState
import ru.valvonex.models.version.VersionData
import ru.valvonex.modelutils.DownloadErrorTypeMessages
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.screendownloadstartserial.databinding.DownloadStartSerialScreenLayoutBinding
import ru.valvonex.statistics.tasks.SetRateContentAction
import ru.valvonex.tools.DomainResolver
import ru.valvonex.tools.RetryStrategy
import ru.valvonex.tools.persisttask.PersistTasksManager
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.StringUtils
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * After construction an instance holds no changing state: apply reads classId, arg0 and arg1 but
 * never reassigns them, so one instance can serve many emissions; every side effect goes through
 * the objects it casts and calls.
 */
class `BillingManager$$ExternalSyntheticLambda33` : Function<Any, Any> {
    /**
     * Selects the branch of apply. Values 0 through 28 have their own branches; any other value,
     * including a negative one, takes the final TV channel branch.
     */
    val classId: Int
    /**
     * First captured value. Its type depends on classId: usually the repository, interactor,
     * presenter or manager whose fields the branch reads, but the parameters object in branch 24.
     */
    val arg0: Any?
    val arg1: Any?

    constructor(arg0: Any?, arg1: Any?, classId: Int) {
        // Stores both captured values exactly as given, so callers must pass them in the order the
        // chosen branch casts them, for example (repository, parameters) for the request branches.
        this.classId = classId
        this.arg0 = arg0
        this.arg1 = arg1
    }

    /**
     * Shortcut for the trial branch: classId is fixed at 4 and the arguments are stored crosswise,
     * the interactor into arg1 and the manager into arg0, matching the casts in that branch.
     */
    constructor(interactor: TrialConsiderationInteractor, manager: BillingManager) {
        this.classId = 4
        this.arg1 = interactor
        this.arg0 = manager
    }

    /**
     * Single entry point. It returns a plain value for map or an Observable for flatMap or
     * switchMap, so the caller's operator must match the branch's return shape. Element types
     * inside Pair, List and Array are not checked at the cast; a mismatch surfaces only when an
     * element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Any): Any {
        // Each branch returns from inside its own block, so no branch falls through to the next.
        when (classId) {
            // The captured purchase is consumed only when the previous step reported success; a
            // false item short-circuits to a single false without touching the billing client.
            0 -> {
                val success = it as Boolean
                return if (success) (arg0 as BillingManager).consumePurchaseSilent(arg1 as Purchase) else Observable.just(false)
            }

            1 -> {
                // One retry per domain beyond the first: three domains give two retries, and a
                // single domain gives zero.
                val retryCount = DomainResolver.mDomains.size - 1
                // Retries are spaced 2000 ms apart.
                val strategy = RetryStrategy.retryError(
                    2000L,
                    false,
                    AnrHandlerLambda1(9),
                    retryCount
                )
                val request = MapiRequestShapes.requestObject(
                    Requester.getWhoAmICall(AppConfiguration.getAppVersion(), null) as Call<ByteArray>,
                    null,
                    WhoAmI::class.java,
                    true
                )
                    // Each answered request counts one whoami check.
                    .doOnNext { (arg1 as AtomicInteger).incrementAndGet() }
                // The retrier waits for connectivity before retrying. Both the result and any
                // terminal error are converted by BillingManagerFunction37, so this stream ends
                // with a value instead of an error signal.
                return (arg0 as ConnectionAwareResultRetrier).tryOrRetryAwaitConnection(strategy, request)
                    .map(BillingManagerFunction37(5))
                    .onErrorReturn(BillingManagerFunction37(6))
            }

            // Changing a subscription needs both the current product id and its purchase token.
            2 -> {
                val rawTokenPair = it as Pair<*, *>
                val interactor = arg0 as PlayChangeSubscriptionInteractor
                // The pair's first element becomes the current product id and its second element
                // the current purchase token.
                val token = rawTokenPair.first as String?
                val purchaseToken = rawTokenPair.second as String?
                return if (StringUtils.nonBlank(token) && StringUtils.nonBlank(purchaseToken)) {
                    // Both values are non-blank here, so the purchaser gets the subscription being
                    // replaced together with the new purchase option from arg1.
                    val params = PurchaseParams()
                    params.purchaseOption = arg1 as PurchaseOption?
                    params.currentProductId = token
                    params.currentPurchaseToken = purchaseToken
                    interactor.mPlayPurchaser.pay(params)
                } else {
                    // If either value is blank, the result is a MAPI-type exception wrapped in a
                    // PurchaseResult rather than an error signal, so downstream handles it like
                    // any other result.
                    Observable.just(
                        PurchaseResult(
                            PurchaseResult.Status.EXCEPTION,
                            PurchaseException(
                                PurchaseException.Type.MAPI,
                                interactor.mStrings.getString(2131951833)
                            )
                        )
                    )
                }
            }

            // Renews from the list of owned purchases, picking the first non-null purchase whose
            // skus match the captured sku id through hasTargetSku.
            3 -> {
                val value = it as List<Purchase?>
                val interactor = arg0 as PlayRenewSubscriptionInteractor
                val skuId = arg1 as String?
                val suitablePurchase = value.toTypedArray<Purchase?>()
                    .firstOrNull { purchase: Purchase? ->
                        purchase != null && BillingManager.hasTargetSku(
                            skuId,
                            purchase.skus
                        )
                    }
                if (suitablePurchase != null) {
                    // Flags are read from the purchase's raw JSON. A missing autoRenewing counts
                    // as false and a missing acknowledged counts as true, so an incomplete record
                    // takes the second renewal mode.
                    val json = JSONObject(suitablePurchase.originalJson)
                    val isAutoRenewingSubscription = json.optBoolean("autoRenewing")
                    val isAcknowledged = json.optBoolean("acknowledged", true)
                    val versionObservable = interactor.mAppVersionProvider.fromVersion()
                    // Mode 0 handles an auto-renewing purchase that is still unacknowledged. Every
                    // other combination uses mode 1, for example autoRenewing true with
                    // acknowledged true. Both modes wait for the app version first.
                    return if (isAutoRenewingSubscription && !isAcknowledged) {
                        versionObservable.flatMap(
                            RenewSubscriptionFunction(interactor, suitablePurchase, 0)
                                    as Function<Any, Observable<Any>>
                        )
                    } else {
                        versionObservable.flatMap(
                            RenewSubscriptionFunction(interactor, suitablePurchase, 1)
                                    as Function<Any, Observable<Any>>
                        )
                    }
                } else {
                    // No matching purchase, including an empty list, produces a PLAY-type
                    // exception result.
                    val text = interactor.mStrings.getString(2131951830)
                    val purchaseException = PurchaseException(PurchaseException.Type.PLAY, text)
                    val purchaseResult =
                        PurchaseResult(PurchaseResult.Status.EXCEPTION, purchaseException)
                    return Observable.just(purchaseResult)
                }
            }

            // Trial check: query the subscription purchase history, then decide in branch 5 using
            // the same interactor and this version data.
            4 -> {
                val interactor = arg1 as TrialConsiderationInteractor
                val manager = arg0 as BillingManager
                val versionData = it as VersionData
                val subject = PublishSubject.create<Any>()
                // The subscriptions' purchase history is delivered asynchronously through the
                // subject by the query callback.
                val billingClient = manager.mBillingClient
                // Without a billing client the stream completes empty. The follow-up branch then
                // never runs, and the caller receives no value at all.
                val purchaseHistory =
                    if (billingClient == null) Observable.empty<Any>() else {
                        // take(1) keeps only the first delivery from the listener and completes
                        // afterwards. PublishSubject does not replay, so only a callback that
                        // arrives after the caller subscribes reaches this stream.
                        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, PurchaseHistoryListener(subject, 1))
                        subject.take(1)
                    }
                // The follow-up instance receives the interactor as arg0 and the version data as
                // arg1.
                return purchaseHistory.flatMap(
                    `BillingManager$$ExternalSyntheticLambda33`(interactor, versionData, 5)
                            as Function<Any, Observable<Any>>
                )
            }

            // Expects a pair of trial availability and the subscription history records.
            5 -> {
                val value = it as Pair<*, *>
                val interactor = arg0 as TrialConsiderationInteractor
                val isAvailableTrial = value.first as Boolean
                val purchaseHistoryRecords = value.second as List<PurchaseHistoryRecord>

                // When a trial is available, the original JSON of every history record is sent as
                // one JSON array string. For example, two records become a two-element array in
                // the request body.
                return if (isAvailableTrial) {
                    val token = arg1 as VersionData
                    val jsonArray = JSONArray()
                    for (purchase in purchaseHistoryRecords) {
                        var jsonObject: JSONObject? = null
                        try {
                            jsonObject = JSONObject(purchase.originalJson)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        jsonArray.put(jsonObject)
                    }
                    val requestBody = jsonArray.toString()
                    val params = DefaultParams(token.first)
                    val call = BillingRequester.BILLING_API.purchaseAndroidInfo(requestBody, params)
                    // The POST result is handed to the interactor through
                    // PlayPurchaserDispatchFunction mode 4.
                    val withRx = IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitPostRequest(call, BaseSuccessResult::class.java),
                        true
                    )

                    withRx.flatMap(
                        PlayPurchaserDispatchFunction(interactor, 4) as Function<Any, Observable<Any>>
                    )
                } else {
                    // No trial: an error event is reported through the rocket interactor, and the
                    // stream emits false.
                    val rocketInteractor = interactor.mRocketInteractor
                    val details = RocketBaseEvent.Details()
                    details.put("google_trial_available", "internal_event_name")
                    rocketInteractor.mRocket.error("", "google play", details, null)
                    Observable.just(false)
                }
            }

            // Turns a favourite add or remove response into a FavouriteModel.
            6 -> {
                val response = it as RequestResult<*>
                val interactor = arg0 as AddOrRemoveFavouriteInteractor
                return if (response is SuccessResult<*>) {
                    val params = arg1 as AddOrRemoveFavouriteInteractor.Parameters
                    // The super VPK prompt is shown only for queue requests that come from the
                    // content card, meaning notFromContentCard is false and fromQueue is true.
                    if (!params.notFromContentCard && params.fromQueue) {
                        interactor.mSuperVpkController.showSuperVpkOnAddToFav(
                            params.contentId,
                            params.contentType
                        )
                    }
                    // A successful response carries the resulting favourite flag as its payload.
                    AddOrRemoveFavouriteInteractor.FavouriteModel(response.mT as Boolean)
                } else {
                    // This branch expects every non-success result to be a ServerAnswerError. A
                    // missing container or user message becomes an empty string.
                    val errorContainer = (response as ServerAnswerError).mErrorContainer
                    val userMessage = errorContainer?.getUserMessage()
                    AddOrRemoveFavouriteInteractor.FavouriteModel(false, userMessage ?: "")
                }
            }

            // Queues one persistent rating task per parameter entry and reports success at once.
            // Task outcomes are not awaited, and an empty array still yields success.
            7 -> {
                val value = it as VersionData
                val repository = arg0 as SetRateContentRepository
                val parametersArray = arg1 as Array<SetRateContentRepository.Parameters>

                for (params in parametersArray) {
                    PersistTasksManager.execute(
                        SetRateContentAction(
                            value.first, params.contentId,
                            params.criterionId, params.value, params.isVideo
                        )
                    )
                }

                return Observable.just(SuccessResult<Boolean>(true))
            }

            // Copies a fetched rating onto the current video, then passes the captured rating data
            // on unchanged.
            8 -> {
                val value = it as RatingContainer?
                val controller = arg0 as EndScreenController
                // A null container or a null rating leaves the current video untouched.
                if (value != null) {
                    val rating = value.rating
                    if (rating != null) {
                        // When a rating is present, the current video must be set, otherwise the
                        // non-null assertion throws.
                        controller.mCurrentVideo!!.rating = rating
                    }
                }
                return Observable.just(arg1 as ContentRatingData)
            }

            // Favourite status check. The content kind is "video" or "compilation" depending on
            // isVideo, and the list kind is "queue" or "subscribe" depending on fromQueue.
            9 -> {
                val value = it as VersionData
                val repository = arg0 as CheckInFavouriteRepository
                val params = arg1 as CheckInFavouriteRepository.Parameters
                val contentId = params.contentId
                val isCompilation = if (params.isVideo) "video" else "compilation"
                val favouriteType = if (params.fromQueue) "queue" else "subscribe"

                val call =
                    Requester.GENERAL_API.checkIsFavourite(
                        isCompilation, contentId,
                        favouriteType, DefaultParams(value.first)
                    )
                // Boolean::class.javaObjectType passes the boxed java.lang.Boolean class for the
                // parsed response. The repository's cache manager goes with the request.
                return IviHttpRequester.getWithRx(
                    MapiRetrofitRequest(
                        call,
                        repository.mCacheManager,
                        Boolean::class.javaObjectType
                    ),
                )
            }

            // Loads compilation watch time as an array of CompilationWatchtime records, forwarding
            // the isFake flag.
            10 -> {
                val value = it as VersionData
                val repository = arg0 as CompilationWatchTimeRepository
                val parameters = arg1 as CompilationWatchTimeRepository.Parameters
                val call =
                    Requester.GENERAL_API.getContentWatchtime(
                        "compilation",
                        parameters.contentId, parameters.isFake, DefaultParams(value.first)
                    )
                return IviHttpRequester.getWithRx(
                    MapiRetrofitArrayRequest(
                        call,
                        repository.mCacheManager, CompilationWatchtime::class.java
                    )
                )
            }

            // Wraps the download in a callable, which runs only when the returned stream is
            // subscribed, once per subscription, on the computation scheduler.
            11 -> {
                val value = it as VersionData
                val repository = arg0 as DownloadStartRepository
                val params = arg1 as DownloadStartRepository.Params
                val versionInfo = value.first
                val videoId = params.videoId

                return ObservableFromCallable<Any?>(
                    DownloadVideoCallable(
                        repository.mDownloadRepository,
                        videoId,
                        versionInfo
                    )
                )
                    .subscribeOn(RxUtils.COMPUTATION_SCHEDULER)
            }

            // Fetches seasons from the compilations repository using the fake and product-option
            // flags from the parameters, then maps them with AuthImplLambda7 mode 25.
            12 -> {
                val value = it as VersionData
                val repository = arg0 as GetSerialEpisodesRepository
                val parameters = arg1 as GetSerialEpisodesRepository.Params
                val versionInfo = value.first
                val content = parameters.content
                val showFakes = parameters.showFakes
                val loadProductOptions = parameters.loadProductOptions

                val localSeasonObservable = repository.mCompilationsRepository.getLocalSeasonObservable(
                    versionInfo, content,
                    showFakes, loadProductOptions
                )
                return MapiRequestShapes.withCallerFrames(localSeasonObservable, localSeasonObservable)
                    .map(AuthImplLambda7(25))
            }

            // Watch time for a single video, with the repository cache and the isFake flag
            // forwarded.
            13 -> {
                val value = it as VersionData
                val repository = arg0 as VideoWatchTimeRepository
                val parameters = arg1 as VideoWatchTimeRepository.Parameters
                return Requester.getVideoWatchTimeRx(value.first, parameters.contentId, repository.mCacheManager, parameters.isFake)
            }

            // Loads a collection by the parameters' id through the repository cache.
            14 -> {
                val value = it as VersionData
                val repository = arg0 as CollectionIdsRepository
                val versionInfo = value.first
                val parameters = arg1 as CollectionIdsRepository.Parameters

                return Requester.loadCollectionRx(versionInfo, parameters.id, 0, 19, 19, true, repository.mCache)
            }

            // Collection info is requested by the id held inside the parameters' collectionInfo.
            15 -> {
                val value = it as VersionData
                val repository = arg0 as CollectionInfoRepository
                val parameters = arg1 as CollectionInfoRepository.Parameters
                val versionInfo = value.first
                val collectionId = parameters.collectionInfo.id

                return Requester.getCollectionInfoRx(versionInfo, collectionId, repository.mCache)
            }

            // The interactor turns the choose parameters plus memory info, which may be null, into
            // screen state.
            16 -> {
                val memoryInfo = it as MemoryInfo?
                val interactor = arg0 as DownloadChooseInteractor
                val parameters = arg1 as DownloadChooseInteractor.Parameters
                return interactor.dataToState(parameters, memoryInfo)
            }

            // Queues a download of one video built from the parameters' content.
            17 -> {
                val content = it as FilmSerialCardContent?
                val interactor = arg0 as DownloadStartInteractor
                val parameters = arg1 as DownloadStartInteractor.Parameters
                val value = Video(parameters.content)
                // Availability on the current subsite is taken from the freshly loaded card, so
                // the card must be non-null here.
                value.unavailable_on_current_subsite = content!!.unavailable_on_current_subsite
                val downloadChoose = parameters.downloadChoose
                // One selected index reads both the language name and the language code, so
                // langNames and langs must stay aligned.
                val lang = ArrayUtils.get(downloadChoose.selectedLang, downloadChoose.langNames) as String?
                val language = ArrayUtils.get(downloadChoose.selectedLang, downloadChoose.langs) as String?
                val qualitySuffix = downloadChoose.getSelectedQualitySuffix()

                // A one-element list is passed, so only this video is queued. The video itself is
                // returned for the next step.
                interactor.mContentDownloader.downloadAll(listOf(value), lang, language, qualitySuffix, null, false, 0, 0)

                return value
            }

            18 -> {
                val screen = arg0 as DownloadStartSerialScreen
                val subjSession = arg1 as RxUtils.MultiSubject.MultiObservableSession<*>
                // A position saved before stop takes priority and is reset to -1 after use, so it
                // applies once. For example, a saved 2 moves the pager to page 2 and the stream
                // emits nothing.
                if (screen.mPageIndexBeforeStop >= 0) {
                    (screen.mLayoutBinding as DownloadStartSerialScreenLayoutBinding).pager.setCurrentItem(
                        screen.mPageIndexBeforeStop
                    )
                    screen.mPageIndexBeforeStop = -1
                    return Observable.empty<Any>()
                } else {
                    // Otherwise the last selected page is reused when it is non-negative.
                    val index = screen.mLastSelectedPageIndex
                    if (index >= 0) {
                        (screen.mLayoutBinding as DownloadStartSerialScreenLayoutBinding).pager.setCurrentItem(index)
                        return Observable.empty<Any>()
                    }

                    // With no stored position, the first SelectedTabState from the session selects
                    // the tab, and the stream completes after it.
                    return subjSession.ofType(SelectedTabState::class.java)
                        .take(1)
                        .doOnNext { screen.selectTab(it) }
                }
            }

            // Prepares the serial download choice: filters qualities, groups localizations per
            // season, then runs the choose interactor.
            19 -> {
                val seasonsData = it as Pair<*, *>
                val presenter = arg0 as DownloadStartSerialScreenPresenter
                val componentIndex = seasonsData.second as Int
                val seasons = seasonsData.first as Array<Season>
                val pair = arg1 as VersionData

                // фильтруем качества по разрешённым форматам
                val allowedQualities = pair.second.contents_formats
                for (season in seasons) {
                    // Episode arrays, each episode and its localizations are asserted non-null, so
                    // a missing one throws.
                    for (video in season.episodes!!) {
                        for (localization in video!!.localizations!!) {
                            var allowedQualityObjs: Array<Quality>? = null
                            val qualities = localization.qualities
                            if (qualities != null && qualities.size > 0) {
                                val filteredQualities: MutableList<Quality> = ArrayList<Quality>()
                                for (quality in qualities) {
                                    // A quality is kept when some allowed format from
                                    // contents_formats ends with its name, ignoring case. For
                                    // example, the allowed format "x-hd" keeps quality "HD" and
                                    // drops "SD". With no allowed formats, nothing is kept.
                                    if (allowedQualities != null && allowedQualities.size != 0) {
                                        for (i in allowedQualities.indices) {
                                            val allowedQuality = allowedQualities[i]
                                            if (allowedQuality.lowercase(Locale.getDefault())
                                                    .endsWith(quality.quality!!.lowercase(Locale.getDefault()))
                                            ) {
                                                filteredQualities.add(quality)
                                                break
                                            }
                                        }
                                    }
                                }
                                // If no quality survives, or the localization had none, its
                                // qualities become null rather than an empty array.
                                allowedQualityObjs = if (filteredQualities.isNotEmpty()) filteredQualities.toTypedArray<Quality>() else null
                            }
                            localization.qualities = allowedQualityObjs
                        }
                    }
                }

                // A season offers each localization of its episodes once (by localization type).
                val descriptorLocalizationsArray = seasons.map { season ->
                    season.episodes.orEmpty()
                        .flatMap { video -> video.localizations.orEmpty().asIterable() }
                        .distinctBy { localization -> localization.localizationType?.id }
                        .toTypedArray()
                }.toTypedArray()

                // The season index from the pair's second element goes with the per-season
                // localization arrays. Localizations without a type id collapse into one entry per
                // season, because null counts as one distinct key.
                val params = DownloadChooseInteractor.Parameters(descriptorLocalizationsArray, componentIndex)
                val businessLogic = presenter.mDownloadChooseSerialInteractor.doBusinessLogic(params)

                // Interactor errors get a fuller stack trace. Each result becomes init data and is
                // published to mDownloadChoose before switchMap, so a newer result cancels the
                // previous follow-up stream.
                return Observable.wrap(
                    RxUtils.betterErrorStackTrace<Any>().apply(businessLogic as Observable<Any>)
                )
                    .map { TvChannelPlayerScreenExternalSyntheticLambda26(8).apply(it) as DownloadChooseSerialScreenInitData }
                    .doOnNext { presenter.mDownloadChoose.onNext(it) }
                    .switchMap { TvChannelPlayerScreenExternalSyntheticLambda26(9).apply(it) as Observable<Any> }
            }

            // Builds a progress state for one episode download.
            20 -> {
                val status = it as DownloadProgressInteractor.Status
                val presenter = arg0 as DownloadStartSerialScreenPresenter
                val seasons = arg1 as Array<Season?>?

                val pos = DownloadStartSerialScreenPresenter.getContentPosForState(
                    status, seasons
                )
                // A status that matches no episode of the seasons produces no state.
                if (pos == null) {
                    return Observable.empty<Any>()
                }
                val tabPos = pos[0]
                val itemPos = pos[1]
                val state = DownloadProgressState()
                state.tabPos = tabPos
                state.itemPos = itemPos
                // The tab position and item position together form the item's unique id.
                state.uniqId = DownloadProgressStateFactory.idForPosition(tabPos, itemPos)
                // Any error other than NONE marks the state as an error.
                state.isError = status!!.error != null && status.error !== DownloadErrorType.NONE
                state.progress = status.progress
                state.statusType = DownloadProgressStateFactory.transformDownloadTypeToModel(
                    DownloadProgressStateFactory.getDownloadStatusType(
                        status
                    )
                )
                state.changeFooterStyle = true
                // Footer text changes when the size is known or there is an error. For example,
                // size 0 without an error leaves the text alone, while size 0 with an error shows
                // the error message.
                state.changeFooterText =
                    !(status.sizeInBytes <= 0 && !state.isError)
                if (state.changeFooterText) {
                    // A cancelled download passes -1 as loaded megabytes instead of the loaded
                    // amount.
                    val size =
                        if (!state.isError) DownloadsCatalogItemStateFactory.getSizeStr(
                            StorageUtils.megabytes(status.sizeInBytes),
                            (if (status.state == DownloadProgressInteractor.State.CANCELLED) -1.0f else StorageUtils.megabytes(
                                status.loadedBytes
                            )),
                            presenter.mStrings
                        ) else DownloadErrorTypeMessages.getError(
                            presenter.mStrings,
                            status.error
                        )
                    state.footerText = size
                }
                return Observable.just(state)
            }

            // Builds the serial download screen state from memory info and a pair of choose init
            // data and interactor result.
            21 -> {
                val value = it as MemoryInfo
                val presenter = arg0 as DownloadStartSerialScreenPresenter
                val pair = arg1 as Pair<*, *>

                val screenInitData = pair.first as DownloadChooseSerialScreenInitData?
                val result = pair.second as DownloadStartSerialInteractor.Result?
                val seasons = result!!.sortedResultSeasons

                // выбираем вкладку с нужным сезоном
                val selectedSeason = (presenter.mInitData as DownloadStartSerialScreenInitData).selectedSeason
                // A requested season id is applied once: the tab index of the matching season is
                // fired as a SelectedTabState, and the stored id is reset to 0 so later passes
                // skip this search.
                if (selectedSeason > 0) {
                    for (i in seasons.indices) {
                        val season = seasons[i]
                        if (season.id == selectedSeason) {
                            (presenter.mInitData as DownloadStartSerialScreenInitData).selectedSeason = 0
                            presenter.fireUseCase(
                                Observable.just(SelectedTabState(i)),
                                SelectedTabState::class.java
                            )
                            break
                        }
                    }
                }

                val filmSerialCardContent = (presenter.mInitData as DownloadStartSerialScreenInitData).content
                // The selected tab index must be set. The same index reads files, seasons and
                // season data.
                val selectedTabIndex = presenter.mSelectedTabIndex.getValue() as Int
                val filesInSeason =
                    CollectionUtils.get(selectedTabIndex, result.filesBySeason) as List<OfflineFile?>?
                val currentSeason = CollectionUtils.get(selectedTabIndex, result.sortedResultSeasons) as Season?
                val episodesInSeasonCount = currentSeason?.episodes?.size ?: 0
                // possibleSeason reads the same sortedResultSeasons list as currentSeason, so both
                // episode counts describe the same season.
                val possibleSeason = CollectionUtils.get(selectedTabIndex, seasons) as Season?
                val quantityPossibleToSave = possibleSeason?.episodes?.size ?: 0
                // Null entries in the file list are not counted as downloaded files.
                var filesInSeasonCount = 0
                if (filesInSeason != null) {
                    for (file in filesInSeason) {
                        if (file != null) {
                            filesInSeasonCount++
                        }
                    }
                }
                // True when the season has episodes and fewer files than episodes. For example, 10
                // episodes with 7 files gives true, and 10 with 10 gives false.
                val isSomeEpisodeNotDownloaded = episodesInSeasonCount > 0 && filesInSeasonCount < quantityPossibleToSave
                var qualityStr: String = ""
                val currentSeasonData = CollectionUtils.get(
                    selectedTabIndex,
                    screenInitData!!.seasonData
                ) as DownloadChooseSerialScreenInitData.SeasonData?
                // если скачаны не все серии, качество берём из выбора пользователя, иначе из скачанных файлов
                if (isSomeEpisodeNotDownloaded) {
                    var serialQuality: ContentQuality? = null
                    if (currentSeasonData != null) {
                        val qualities = currentSeasonData.qualities
                        // Quality is read only when the selected language index lies inside the
                        // qualities array; otherwise it stays null.
                        if (ArrayUtils.inRange(currentSeasonData.selectedLang, qualities)) {
                            serialQuality = ArrayUtils.get(
                                currentSeasonData.selectedQuality,
                                qualities[currentSeasonData.selectedLang]
                            ) as ContentQuality?
                        }
                    }
                    val serialLang = if (currentSeasonData == null) null else ArrayUtils.get(
                        currentSeasonData.selectedLang, currentSeasonData.langs
                    ) as String?
                    qualityStr = presenter.getQualityText(serialQuality, serialLang)
                } else if (currentSeason != null) {
                    // Downloaded case: the first episode that has localizations is used to resolve
                    // a language name.
                    var episodeWithLocalizations: Video? = null
                    val episodesForPickQuality = currentSeason.episodes
                    if (episodesForPickQuality != null) {
                        for (episodeInfo in episodesForPickQuality) {
                            if (episodeInfo != null && !ArrayUtils.isEmpty(episodeInfo.localizations)) {
                                episodeWithLocalizations = episodeInfo
                                break
                            }
                        }
                    }
                    val anyOfCurrentSeason = filesInSeason?.firstOrNull { file -> file != null }
                    if (anyOfCurrentSeason != null) {
                        // Quality comes from the file itself or, failing that, from its stored
                        // quality suffix.
                        var qualityType = anyOfCurrentSeason.quality
                        if (qualityType == null) {
                            qualityType = ContentQuality.fromSuffix(anyOfCurrentSeason.selectedQualitySuffix)
                        }
                        var loc: String? = anyOfCurrentSeason.lang
                        // The language falls back to matching the file's stored language name
                        // against the episode's localizations. A match without a localization type
                        // gives an empty short title, and no match gives null.
                        if (loc == null) {
                            val optionalType = anyOfCurrentSeason.selectedLangName
                            // An episode with localizations must exist whenever a file lacks its
                            // language, otherwise the assertion throws.
                            val episodeInfo = episodeWithLocalizations!!
                            var localization: DescriptorLocalization? = null
                            if (optionalType != null) {
                                val localizations = episodeInfo.localizations
                                if (localizations != null) {
                                    for (info in localizations) {
                                        if (info != null && info.getLang() != null && optionalType == info.getLang().name) {
                                            localization = info
                                            break
                                        }
                                    }
                                }
                            }
                            loc = if (localization == null) {
                                null
                            } else {
                                val localizationType = localization.localizationType
                                if (localizationType != null) localizationType.shortTitle else ""
                            }
                        }
                        qualityStr = presenter.getQualityText(qualityType, loc)
                    } else {
                        qualityStr = ""
                    }
                }
                // An empty quality text is reported through Assert.fail, together with the counts
                // that led to it.
                if (qualityStr.isEmpty()) {
                    Assert.fail(
                        "empty quality " +
                                isSomeEpisodeNotDownloaded + " " + episodesInSeasonCount + " " + filesInSeasonCount + " " + quantityPossibleToSave
                    )
                }
                // Per-season choices take priority over the screen-wide defaults when season data
                // exists for the tab.
                val selectedQuality =
                    if (currentSeasonData == null) screenInitData.selectedQuality else currentSeasonData.selectedQuality
                val selectedLang =
                    if (currentSeasonData == null) screenInitData.selectedLang else currentSeasonData.selectedLang
                val tabIndex = presenter.mSelectedTabIndex.getValue() as Int
                // Balance saving applies when the tab lies within the seasons and the first
                // non-null episode of that season is purchased.
                val isSelectedTabSupportBalanceSaving = tabIndex < seasons.size &&
                        (ArrayUtils.getFirstNotNull(seasons[tabIndex].episodes) as Video).isPurchased()
                // && binds tighter than ||, so this is true when init data is ready and either the
                // tab's sizes for the selected language have more than one entry or any season has
                // downloaded files.
                val hasMultiAudioTracks =
                    screenInitData.isReady && (selectedTabIndex < screenInitData.seasonData.size
                            && ((ArrayUtils.get(
                        screenInitData.selectedLang,
                        screenInitData.seasonData[selectedTabIndex].sizes
                    ) as Array<String>?)?.size
                        ?: 0) > 1
                            || !result.filesBySeason.isEmpty())
                // False only when the tab supports balance saving or lies past the seasons, and in
                // addition episodes remain undownloaded or the quality text is empty.
                val currentTabHasFilesOrEpisodes =
                    !((isSelectedTabSupportBalanceSaving || selectedTabIndex >= seasons.size)
                            && (isSomeEpisodeNotDownloaded || TextUtils.isEmpty(qualityStr)))

                // Either flag enables the corresponding option passed to the factory.
                return DownloadStartSerialStateFactory.create(
                    presenter.mUserController,
                    filmSerialCardContent!!.getTitle(),
                    qualityStr,
                    hasMultiAudioTracks || currentTabHasFilesOrEpisodes,
                    isSomeEpisodeNotDownloaded,
                    seasons,
                    selectedQuality,
                    selectedLang,
                    presenter.mStrings,
                    result.filesBySeason,
                    filmSerialCardContent.getSeasons(),
                    filmSerialCardContent.isReverseSortOrder(),
                    value,
                    isSelectedTabSupportBalanceSaving,
                    selectedTabIndex
                )
            }

            // The version is re-read for each watch-time item. switchMap drops a pending card
            // request when a newer version value arrives.
            22 -> {
                val watchTime = it as ContentWatchTimeInteractor.ContentWatchTimeModel?
                val interactor = arg0 as ContentCardInteractor
                val parameters = arg1 as FilmSerialCardContent?
                return interactor.mVersionInfoProvider.fromVersion().switchMap(
                    BillingManagerFunction32(4, interactor, watchTime, parameters)
                            as Function<Any, Observable<Any>>
                )
            }

            // Video content is returned directly with null seasons. Serials first load episodes,
            // with the boolean flag set to true, and then build the same result in branch 24.
            23 -> {
                val video = it as Video?
                val interactor = arg0 as ContentCardInteractor
                val parameters = arg1 as ContentCardInteractor.ContentWithProductOptionsData?
                return if (interactor.mIsVideo) {
                    Observable.just(ContentCardInteractor.InfoWithSeasonsData(parameters!!.content, null, video))
                } else {
                    val params = GetSerialEpisodesInteractor.Parameters(parameters!!.content, true)
                    interactor.mGetSerialEpisodesInteractor.doBusinessLogic(params)
                        .map(`BillingManager$$ExternalSyntheticLambda33`(parameters, video, 24))
                }
            }

            // Combines the loaded episodes by season with the captured content and video.
            24 -> {
                val result = it as GetSerialEpisodesInteractor.Result
                val parameters = arg0 as ContentCardInteractor.ContentWithProductOptionsData
                val video = arg1 as Video?
                return ContentCardInteractor.InfoWithSeasonsData(parameters.content, result.episodesBySeason, video)
            }

            // Creators request on the "video" or "compilation" path, with the fields parameter
            // derived from PersonsPack.
            25 -> {
                val value = it as VersionData
                val repository = arg0 as CreatorsRequestRepository
                val content = arg1 as IContent

                val id = content.getId()
                val person = if (content.isVideo()) "video" else "compilation"
                val fields = JacksonJsoner.getFieldsParameter(PersonsPack::class.java)
                val params = DefaultParams(value.first)
                val call = Requester.GENERAL_API.getContentPersons(person, id, fields, params)
                return IviHttpRequester.getWithRx(MapiRetrofitArrayRequest(call, repository.mCache, PersonsPack::class.java))
            }

            // Video info by episode id, with the three flags fixed and the repository cache passed
            // along.
            26 -> {
                val value = it as VersionData
                val repository = arg0 as VideoInfoRepository
                val parameters = arg1 as VideoInfoRepository.Parameters
                return Requester.getContentInfoRx(value.first, parameters.mEpisodeId, true, false, false, repository.mCache, Video::class.java)
            }

            // Builds the referral screen state from the landing, which may be null, and the
            // program state.
            27 -> {
                val landing = it as Landing?
                val presenter = arg0 as ReferralProgramScreenPresenter
                val programState = arg1 as ReferralProgramState

                val state = ReferralProgramScreenState()
                state.isIviUser = presenter.mUserController.isCurrentUserIvi()
                state.code = programState.code

                // The page UI id is REFERRAL_PROGRAM_UI_ID when a code exists or isIviUser is
                // false; otherwise it is the not-ready id.
                presenter.mRocketInteractor.mPageUiId = (if (StringUtils.nonBlank(
                        state.code
                    ) || !state.isIviUser
                ) RocketUiIds.REFERRAL_PROGRAM_UI_ID else RocketUiIds.REFERRAL_PROGRAM_NOT_READY_UI_ID).token
                presenter.notifyDataLoadedForImpression()
                val strings = presenter.mStrings
                state.signInTitle = strings.getString(2131954400)
                state.signInDescription = strings.getString(2131954399)

                // Without a landing, only the code, user flag, sign-in texts and stats are filled.
                if (landing != null) {
                    val invite = landing.getBlockByHru("referral_page_invite_to_share")
                    val how = landing.getBlockByHru("how_referral_works")
                    val emptyCode = landing.getBlockByHru("referral_page_code_is_crafting_v2")

                    // Each landing block is looked up by its hru key and applied only if present.
                    // A missing share widget leaves its button title null.
                    if (invite != null) {
                        state.title = StringUtils.parseLandingText(invite.title)
                        state.image = invite.backgroundImage
                        state.description = StringUtils.parseLandingText(invite.subtitle)
                        val shareWidget = invite.getWidgetByHru("referral_sharing")
                        val copyWidget = invite.getWidgetByHru("referral_copy_button_with_code")
                        state.shareButtonTitle = (if (shareWidget != null) shareWidget.caption else null)
                        state.copyButtonTitle = (if (copyWidget != null) programState.code else null)
                    }
                    if (how != null) {
                        state.howItWorksTitle = StringUtils.parseLandingText(how.title)
                        state.aboutButtonTitle = strings.getString(2131954397)
                        val listWidget = how.getWidgetByType(WidgetType.LIST)
                        state.howList = (if (listWidget != null) listWidget.lists else null)
                    }
                    if (emptyCode != null) {
                        state.emptyCodeTitle = StringUtils.parseLandingText(emptyCode.title)
                        state.emptyCodeDescription = StringUtils.parseLandingText(emptyCode.subtitle)
                    }
                }

                // Counts are shown as plain numbers, and their captions use plural forms chosen by
                // the same counts.
                val stats = programState.stats
                if (stats != null) {
                    state.activatedCount = (stats.activated).toString()
                    state.activatedDescription =
                        strings.getQuantityString(
                            2131820577,
                            programState.stats.activated
                        )
                    state.paidCount = (programState.stats.payed).toString()
                    state.paidDescription =
                        strings.getQuantityString(
                            2131820578,
                            programState.stats.payed
                        )
                }
                return state
            }

            // Saves the payment e-mail with the current version info.
            28 -> {
                val value = it as VersionData
                val interactor = arg0 as SavePaymentCredentialsInteractor
                val parameters = arg1 as SavePaymentCredentialsInteractor.Parameters
                return interactor.mUserRepository.savePaymentCredentials(value.first, parameters.mEmail)
            }

            else -> {
                // Fallback for every classId outside 0 to 28: TV channel casts for the given
                // channels, time range and back/forward values, using the repository cache.
                val value = it as VersionData
                val repository = arg0 as TvChannelCastRepository
                val parameters = arg1 as TvChannelCastRepository.Parameters
                return Requester.getTvChannelCastsRx(
                    value.first, parameters.channels, parameters.fromTime, parameters.toTime,
                    parameters.back, parameters.forward, repository.mCache
                )
            }
        }
    }
}
