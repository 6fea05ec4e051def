/*
 * Drives a broadcast detail screen: it shows the injected broadcast as a header, then loads fresh
 * broadcast info and fills the screen with it. Each loaded result refreshes the header, loads the
 * background and then the logo, fills the additional-materials row (id 2), and requests nearby
 * broadcasts of the same tournament and stage for row 3. Action-button clicks lead to auth,
 * payment, landing, player or VOD screens, and every click and impression is reported to Rocket
 * with the page element. mLocalBroadcast holds the loaded state that gates every action, and
 * mBuyButtonClicked carries a purchase intent across an auth round-trip until onStart resumes it.
 */
package ru.valvonex.client.tv.presentation.presenter.sport

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.broadcasts.GetBroadcastInfoUseCase
import ru.valvonex.client.tv.domain.usecase.broadcasts.GetBroadcastsUseCase
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalAdditionalInfo
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.model.sport.LocalBroadcast
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.client.tv.presentation.view.broadcast.BroadcastDetailView
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ThreadUtils

/**
 * mBroadcastInfo is the broadcast the screen was opened with. Its id drives every fetch and the
 * Rocket page element, even after fresher info has been loaded into mLocalBroadcast.
 */
class BroadcastDetailPresenterImpl @Inject constructor(
    private val mNaviagtor: Navigator,
    private val mGetBroadcastInfoUseCase: GetBroadcastInfoUseCase,
    private val mGetBroadcastsUseCase: GetBroadcastsUseCase,
    private val mBroadcastInfo: BroadcastInfo,
    private val mRocket: Rocket,
    private val mUserController: UserController,
    private val mSubscriptionController: SubscriptionController
) : BroadcastDetailPresenter() {
    /**
     * Stays null until BroadcastInfoObserver.onNext first runs. Action, selection and payment
     * handlers return early while it is null, and retryWhen uses it to tell a first load from a
     * refresh.
     */
    private var mLocalBroadcast: LocalBroadcast? = null
    /**
     * Set once the background has been shown, or once there turns out to be no background URL.
     * Later onNext calls then skip reloading the background and logo. If an image load yields null
     * the flag stays false, so the next onNext tries again.
     */
    private var mIsBackgroundLoaded: Boolean = false
    /**
     * Set when a user who is not logged in taps the EST buy button. The next onStart consumes it
     * to resume payment after the auth screen returns.
     */
    private var mBuyButtonClicked: Boolean = false

    /**
     * Stops both use cases before the base class's subscriptions are disposed, so no observer
     * pushes rows into a view that is going away.
     */
    override fun dispose() {
        mGetBroadcastInfoUseCase.dispose()
        mGetBroadcastsUseCase.dispose()
        disposeSubscriptions()
    }

    /**
     * Maps the current action type to its Rocket UI element. It is null when nothing has loaded
     * yet, when there is no action, or when the type is not listed. It is rebuilt on every access,
     * so it always reflects the latest mLocalBroadcast.
     */
    val actionInitiator: RocketUIElement?
        get() {
            if (mLocalBroadcast == null || mLocalBroadcast!!.mAction == null) return null
            val actionText = mLocalBroadcast?.mAction?.mTitle.toString()
            return when (mLocalBroadcast?.mAction?.mType) {
                DetailActionType.BROADCAST_BUY_EST ->
                    RocketUiFactory.purchaseEstButton(actionText)
                DetailActionType.BROADCAST_BUY_SVOD ->
                    RocketUiFactory.subscriptionButton(actionText)
                DetailActionType.BROADCAST_GO_BACK ->
                    RocketUiFactory.otherButton("go_home", actionText)
                DetailActionType.BROADCAST_WATCH,
                DetailActionType.BROADCAST_WATCH_RECORD -> RocketUiFactory.goToPlayerButton(actionText)
                DetailActionType.BROADCAST_UNAVAILABLE ->
                    RocketUiFactory.otherButton("broadcast_unavailable", actionText)
                DetailActionType.BROADCAST_VOD_UNAVAILABLE ->
                    RocketUiFactory.otherButton("vod_broadcast_unavailable", actionText)
                DetailActionType.PURCHASE_UNAVAILABLE ->
                    RocketUiFactory.otherButton("purchase_unavailable", actionText)
                else -> null
            }
        }

    /**
     * Built from the injected broadcast rather than the loaded one, so the page identity stays the
     * same across refreshes.
     */
    val page: RocketUIElement
        get() {
            val locationTitle = mBroadcastInfo.name
            val blockTitle = BroadcastUtils.getBroadcastUiId(mBroadcastInfo, false)
            return RocketUiFactory.broadcastPage(mBroadcastInfo.id, locationTitle, blockTitle)
        }

    /**
     * Shows the header from the injected broadcast before any network data arrives.
     * BroadcastInfoObserver.onNext later replaces it through updateHeaderRow.
     */
    override fun initialize() {
        val headerItem = LocalBroadcast()
        headerItem.mBroadcastInfo = mBroadcastInfo
        (view as BroadcastDetailView).addHeaderRow(headerItem)
    }

    /**
     * Appends a 490x160 size segment and the compression level to the teams-logo base URL. Only
     * called after the background step, so the logo never appears before the background is
     * settled.
     */
    fun loadLogo() {
        val url = PosterUtils.getBroadcastTeamsLogoUrl(mLocalBroadcast?.mBroadcastInfo)
        ImageFetcher.getInstance().loadImage(
            url?.let { "$it/490x160/${PosterUtils.getImageCompressionLevel(true)}" },
            JustLoadCallback { _, result ->
                if (result != null) {
                    // The fetch callback is posted to the UI thread, and the view is touched only
                    // if the presenter is still bound. A result that arrives after unbinding is
                    // dropped.
                    ThreadUtils.runOnUiThread {
                        if (mIsBinded) {
                            (view as BroadcastDetailView).setLogo(result)
                        }
                    }
                }
            }
        )
    }

    override fun onBroadcastActionClicked() {
        if (mLocalBroadcast == null || mLocalBroadcast!!.mAction == null) return
        when (mLocalBroadcast!!.mAction!!.mType) {
            DetailActionType.BROADCAST_BUY_EST -> {
                // A user who is not logged in is sent to auth first. The flag makes onStart open
                // payment when the screen comes back, if the user is then logged in.
                if (!mUserController.isCurrentUserIvi) {
                    mBuyButtonClicked = true
                    mNaviagtor.showAuthFragment(AuthContext(), false)
                } else {
                    showChoosePayment()
                }
            }
            DetailActionType.BROADCAST_BUY_SVOD -> {
                // The landing opens with the promoted subscription if there is one, otherwise the
                // default one, as chosen by the subscription controller.
                val data = LandingInitData.create(NavigationContext.LANDING_FROM_BROADCAST)
                data.subscriptionId = mSubscriptionController.getPromotedOrDefaultSubscriptionId()
                mNaviagtor.showLanding(data)
            }
            DetailActionType.BROADCAST_GO_BACK -> {
                // The detail screen is closed before the TV-plus screen opens, so going back does
                // not return here.
                mNaviagtor.closeCurrentFragment()
                mNaviagtor.showTvPlusScreen(59)
            }
            DetailActionType.BROADCAST_WATCH -> mNaviagtor.showBroadcastPlayerScreen(
                mLocalBroadcast?.mBroadcastInfo!!.id,
                mLocalBroadcast?.mBroadcastInfo!!.name
            )
            DetailActionType.BROADCAST_WATCH_RECORD -> {
                var broadcastId: Int? = null
                // Takes the additional_data_id of the first entry of type sport_vod_broadcast. If
                // none exists, nothing opens, though the click is still reported below.
                mLocalBroadcast?.mBroadcastInfo?.additional_data?.let {
                    for (additionalData in it) {
                        if (additionalData.data_type == "sport_vod_broadcast") {
                            broadcastId = additionalData.additional_data_id
                            break
                        }
                    }
                }

                broadcastId?.let {
                    mNaviagtor.playBroadcastVod(mLocalBroadcast?.mBroadcastInfo, it)
                }
            }
            else -> {
            }
        }

        // Runs for every action type, including ones that navigate nowhere, so each press is
        // logged against the page.
        mRocket.click(actionInitiator, page)
    }

    override fun onBroadcastSelected() {
        if (mLocalBroadcast == null || mLocalBroadcast!!.mAction == null) return
        // Reports that the action button was shown. Only an EST action with a known minimum user
        // price carries details, built from that user minimum and the regular minimum price; every
        // other case sends EMPTY.
        mRocket.sectionImpression(
            actionInitiator,
            RocketUIElement.EMPTY_ARRAY,
            if (mLocalBroadcast?.mAction?.mType === DetailActionType.BROADCAST_BUY_EST) {
                val details = mLocalBroadcast?.mBroadcastInfo?.product_options?.price_ranges?.userPrice?.min
                if (details != null) {
                    val tableDetails = RocketBaseEvent.Details()
                    RocketDetailsCreator.createForEstButton(
                        tableDetails,
                        details,
                        mLocalBroadcast?.mBroadcastInfo?.product_options?.price_ranges?.price?.min
                    )
                    tableDetails
                } else
                    RocketBaseEvent.Details.EMPTY
            } else
                RocketBaseEvent.Details.EMPTY,
            page
        )
    }

    /**
     * LocalAdditionalInfo items come from row 2 and play a VOD in the context of the current
     * broadcast. BroadcastInfo items come from row 3 and open another detail screen. Any other
     * item type is ignored.
     */
    override fun onItemClicked(item: Any?) {
        if (item is LocalAdditionalInfo)
            mNaviagtor.playBroadcastVod(
                mLocalBroadcast?.mBroadcastInfo,
                item.mAdditionalDataInfo.additional_data_id
            )
        else if (item is BroadcastInfo) {
            mNaviagtor.showBroadcastDetailScreen(item)
        }
    }

    /**
     * Turns a row event into Rocket analytics. Non-click events become a section impression of the
     * visible blocks, and clicks become a click on the block at the horizontal position. Row ids 2
     * and 3 match the rows added in the observers.
     */
    override fun onRocketAction(event: RowRocketEvent) {
        val rowTitle: String
        val absoluteRowPosition = event.mRowPosition
        val rowId = event.mRowId
        val click = event.mIsClick
        val blocks = event.mFullHorizontalList
        if (!click) {
            // Секция
            val rowUiElement: RocketUIElement?
            rowUiElement = when (rowId) {
                2 -> {
                    rowTitle = "Дополнительные материалы"
                    RocketUiFactory.additionalInfo(
                        absoluteRowPosition,
                        rowTitle
                    )
                }
                3 -> {
                    rowTitle = "Трансляции"
                    RocketUiFactory.broadcastCollection(
                        absoluteRowPosition,
                        rowTitle
                    )
                }
                else -> {
                    null
                }
            }
            // Rows other than 2 and 3, such as the header, produce no section impression.
            if (rowUiElement == null) {
                return
            }
            val blocksCount = blocks.size
            // Narrows the row to the blocks currently on screen, using the visible list, the first
            // visible index and the total block count.
            val visibleBlocks =
                RocketHelper.getItemsForBlock(
                    event.mVisibleHorizontalList,
                    event.mFirstHorizontalVisiblePosition,
                    blocksCount
                )
            mRocket.sectionImpression(
                rowUiElement,
                visibleBlocks,
                RocketBaseEvent.Details.EMPTY,
                page
            )
        } else {
            // Клик
            val blocksCount = blocks.size
            val indexOfBlock = event.mCurrentItem
            // Identifies the clicked block by its horizontal position within the row's full list.
            val blockUiRasterElement =
                RocketHelper.getRocketUiElement(
                    event.mHorizontalPosition,
                    blocksCount,
                    indexOfBlock
                )
            val rootBlockUiRasterElement: RocketUIElement?
            val rowUiElement: RocketUIElement?
            when (rowId) {
                2 -> {
                    rowTitle = "Дополнительные материалы"
                    rootBlockUiRasterElement = page
                    rowUiElement = RocketUiFactory.additionalInfo(absoluteRowPosition, rowTitle)
                }
                3 -> {
                    rowTitle = "Трансляции"
                    rootBlockUiRasterElement = page
                    rowUiElement = RocketUiFactory.broadcastCollection(absoluteRowPosition, rowTitle)
                }
                else -> {
                    // Clicks in unknown rows are still reported, with the page as root and no row
                    // element.
                    rootBlockUiRasterElement = page
                    rowUiElement = null
                }
            }
            mRocket.click(blockUiRasterElement, rootBlockUiRasterElement, rowUiElement)
        }
    }

    override fun onStart() {
        // Coming back from auth after a buy tap: the flag is cleared first, so it fires only once.
        // Payment opens only if the user is now logged in. Either way this start skips the refetch
        // and the page impression.
        if (mBuyButtonClicked) {
            mBuyButtonClicked = false
            if (mUserController.isCurrentUserIvi)
                showChoosePayment()
            return
        }

        // Errors go through BroadcastInfoObserver.retryWhen, which either retries through the
        // error UI or gives up.
        mGetBroadcastInfoUseCase.execute(
            BroadcastInfoObserver(),
            GetBroadcastInfoUseCase.Params(mBroadcastInfo.id, 60)
        )
        mRocket.pageImpression(page)
    }

    fun showChoosePayment() {
        // Needs loaded info and a cheapest product that excludes trial SVOD; without either,
        // nothing happens. Inside run, id and name belong to the broadcast, while it is the
        // product.
        if (mLocalBroadcast == null) return
        mLocalBroadcast!!.mBroadcastInfo?.run {
            product_options.cheapestProductExcludeTrialSvod?.let {
                // The current fragment is marked as the return target before payment opens, so the
                // flow comes back to this screen.
                mNaviagtor.setReturnCurrentFragment()
                val data = PaymentInitData()
                data.type = PaymentInitData.Type.BROADCAST
                data.navigationContext = NavigationContext.PAYMENT_CONTENT_FROM_BROADCAST
                data.contentId = id
                data.contentType = it.object_type
                data.quality = it.quality
                data.ownershipType = it.ownership_type
                data.displayedContentTitle = name
                data.displayedContentQuality = BillingUtils.getQuality(it.quality, false)
                mNaviagtor.showPaymentContent(data)
            }
        }
    }

    inner class BroadcastInfoObserver : RetryObserver<LocalBroadcast>() {
        override fun retryWhen(error: Throwable): ObservableSource<*> {
            // An empty answer on a refresh, when content was already shown, closes the screen and
            // returns an empty source instead of a retry signal. Any other error, and any error on
            // the first load, goes to the base error-with-retry flow.
            if (mLocalBroadcast != null && ApiException.getErrorCode(error) === RequestRetrier.MapiError.EMPTY_ANSWER) {
                mNaviagtor.closeCurrentFragment()
                return ObservableEmpty.INSTANCE
            }

            return showErrorWithRetry(error)
        }

        override fun onNext(localBroadcast: LocalBroadcast) {
            // The header is redrawn only on the first load or when the new value differs by
            // equals. The field is always replaced, however.
            if (mLocalBroadcast == null || localBroadcast != mLocalBroadcast) {
                (view as BroadcastDetailView).updateHeaderRow(localBroadcast)
            }
            mLocalBroadcast = localBroadcast

            if (!mIsBackgroundLoaded) {
                val url = PosterUtils.getBroadcastTournamentBackgroundUrl(localBroadcast.mBroadcastInfo)
                    ?.let { "$it/1920x1080/${PosterUtils.getImageCompressionLevel(true)}" }
                // If there is no background URL, the background counts as done at once and the
                // logo loads immediately.
                if (!url.isNullOrEmpty()) {
                    ImageFetcher.getInstance().loadImage(
                        url,
                        JustLoadCallback { _, result ->
                            if (result != null) {
                                ThreadUtils.runOnUiThread {
                                    if (mIsBinded) {
                                        (view as BroadcastDetailView).setBackground(result)
                                        mIsBackgroundLoaded = true
                                        loadLogo()
                                    }
                                }
                            }
                        }
                    )
                } else {
                    mIsBackgroundLoaded = true
                    loadLogo()
                }
            }

            localBroadcast.mBroadcastInfo!!.run {
                // Row 2 lists only entries of type sport_preview or sport_others. It is removed
                // when none match, or when additional_data is missing or empty, so a refresh can
                // clear a stale row.
                additional_data?.takeIf { it.isNotEmpty() }?.let {
                    val additionalInfoList = mutableListOf<LocalAdditionalInfo>()
                    it.forEach { additionalInfo ->
                        if (additionalInfo.data_type == "sport_preview" || additionalInfo.data_type == "sport_others") {
                            additionalInfoList.add(LocalAdditionalInfo(additionalInfo, true))
                        }
                    }
                    if (additionalInfoList.isNotEmpty()) {
                        (view as BroadcastDetailView).addListRow(
                            2,
                            1,
                            null,
                            ArrayList(additionalInfoList)
                        )
                    } else {
                        (view as BroadcastDetailView).removeRow(2)
                    }
                } ?: run {
                    (view as BroadcastDetailView).removeRow(2)
                }
            }

            // Builds a window from three days before now to three days after, formatted
            // dd.MM.yyyy. Calendar.add rolls over month and year edges, so a run on the 2nd starts
            // the window in the previous month.
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", DateUtils.RU_LOCALE)
            val currentDate = Date()
            val beforeDate = Calendar.getInstance()
            beforeDate.time = currentDate
            beforeDate.add(Calendar.DATE, -3)
            val afterDate = Calendar.getInstance()
            afterDate.time = currentDate
            afterDate.add(Calendar.DATE, 3)

            localBroadcast.mBroadcastInfo!!.run {
                // Issued on every onNext, after mLocalBroadcast has been assigned, so
                // BroadcastsObserver can rely on it.
                mGetBroadcastsUseCase.execute(
                    BroadcastsObserver(),
                    GetBroadcastsUseCase.Params(
                        tournament.id,
                        stage.id,
                        dateFormat.format(beforeDate.time),
                        dateFormat.format(afterDate.time),
                        true
                    )
                )
            }
        }
    }

    /**
     * Fills row 3 with the other broadcasts returned for the tournament and stage, titled with the
     * tournament name.
     */
    inner class BroadcastsObserver : DefaultObserver<List<BroadcastInfo>>() {
        override fun onNext(broadcastList: List<BroadcastInfo>) {
            val localBroadcast = mLocalBroadcast?.mBroadcastInfo
            // Removes the current broadcast by id. For example, a result [current, A, B] yields
            // [A, B], while a result holding only the current broadcast removes the row.
            val otherBroadcastList = broadcastList.filter { it.id != localBroadcast!!.id }
            if (otherBroadcastList.isNotEmpty()) {
                (view as BroadcastDetailView).addListRow(
                    3,
                    2,
                    "${localBroadcast?.tournament?.name}: другие трансляции",
                    ArrayList(otherBroadcastList)
                )
            } else {
                (view as BroadcastDetailView).removeRow(3)
            }
        }

        /**
         * A failed request removes row 3 rather than showing an error or retrying.
         */
        override fun onError(throwable: Throwable) {
            (view as BroadcastDetailView).removeRow(3)
        }
    }
}
