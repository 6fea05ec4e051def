/*
 * Drives a TV collection screen: it loads pages of a collection through GetCollectionUseCase,
 * shows them as grid cells in CollectionView, and reports page, section, click and tooltip events
 * to Rocket. loadFirstPage shows placeholder cells and posts mLoadRunnable, which calls loadData;
 * results come back through CollectionObserver, which stores the returned CollectionInfo and
 * replaces the view's items. The first result after a (re)load also decides branding mode and
 * fills the header, guarded by mIsDataLoaded. onStart picks up a filter returned from the filters
 * screen, resets the use case and reloads from the first page. Branding mode, mFilter and
 * mCollectionInfo are shared by the click, audit and Rocket methods.
 */
package ru.valvonex.client.tv.presentation.presenter.collection

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.repository.SortRepository
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.pages.GetCollectionUseCase
import ru.valvonex.client.tv.presentation.model.common.LocalCollectionInfo
import ru.valvonex.client.tv.presentation.model.common.LocalFakeModel
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.client.tv.presentation.utils.SubscriptionStatus
import ru.valvonex.client.tv.presentation.view.CollectionView
import ru.valvonex.client.tv.ui.utils.BaseTipGuideController
import ru.valvonex.client.tv.ui.utils.LongTapGuideController
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.client.utils.CommonRocketUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.logging.L
import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ThreadUtils

/**
 * mFilterUtils, mCollectionInfo and mFilter are constructor properties; the other dependencies are
 * plain parameters copied into private fields in init.
 */
@StabilityInferred(parameters = 0)
class CollectionPresenterImpl @Inject constructor(
    mNavigator: Navigator,
    mUserController: UserController,
    mSubscriptionController: SubscriptionController,
    mCollectionUseCase: GetCollectionUseCase,
    mRocket: Rocket,
    mStrings: StringResourceWrapper,
    mLongTapGuideController: LongTapGuideController,
    mPagesClickHelper: PagesClickHelper,
    mColumnsCountHelper: ColumnsCountHelper,
    mResultProvider: ScreenResultProvider,
    mSortRepository: SortRepository,
    private val mFilterUtils: FilterUtils,
    private var mCollectionInfo: CollectionInfo?,
    private var mFilter: Filter
) : CollectionPresenter() {

    private val mNavigator: Navigator
    private val mUserController: UserController
    private val mSubscriptionController: SubscriptionController
    private val mCollectionUseCase: GetCollectionUseCase
    private val mRocket: Rocket
    private val mStrings: StringResourceWrapper
    private val mLongTapGuideController: LongTapGuideController
    private val mPagesClickHelper: PagesClickHelper
    private val mColumnsCountHelper: ColumnsCountHelper
    private val mResultProvider: ScreenResultProvider
    private val mSortRepository: SortRepository

    /**
     * False until CollectionObserver handles its first result; onStart sets it back to false when
     * a new filter arrives, so the next result redoes the header and the branding decision.
     */
    private var mIsDataLoaded = false
    /**
     * True when the first branding entry has a file in the wide banner format; it hides the filter
     * subtitle and sort title and adds empty cells before the content.
     */
    private var mIsBrandingMode = false
    /**
     * Set by onClick while in branding mode and cleared by sendPxAuditIfNeed, so each such click
     * leads to at most one extra audit send.
     */
    private var mIsNeedSendPxAudit = false

    /**
     * Seeded in init with the subscription state at construction; onStart passes it the current
     * state and hands the result of update to the view.
     */
    private val mHasSubscription: SubscriptionStatus
    /**
     * A single Runnable instance, posted by loadFirstPage, that runs a non-silent load.
     */
    private val mLoadRunnable = Runnable { loadData(false) }

    init {
        this.mNavigator = mNavigator
        this.mUserController = mUserController
        this.mSubscriptionController = mSubscriptionController
        this.mCollectionUseCase = mCollectionUseCase
        this.mRocket = mRocket
        this.mStrings = mStrings
        this.mLongTapGuideController = mLongTapGuideController
        this.mPagesClickHelper = mPagesClickHelper
        this.mColumnsCountHelper = mColumnsCountHelper
        this.mResultProvider = mResultProvider
        this.mSortRepository = mSortRepository
        this.mHasSubscription = SubscriptionStatus(mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases))
    }

    override fun initialize() {
        mSortRepository.initData(isForce = false)
    }

    override fun filterButtonClicked() {
        mNavigator.showFiltersFragment(mCollectionInfo, mFilter)
        mRocket.click(
            RocketUiFactory.primaryButton("filters_button", mStrings.getString(R.string.filter_btn_title)),
            page
        )
    }

    override fun sortButtonClicked() {
        mNavigator.showSortPage(mCollectionInfo, mFilter)
        mRocket.click(
            RocketUiFactory.primaryButton(
                "sort_button",
                mSortRepository.getButtonSortTitle(mFilter.sort)
            ),
            page
        )
    }

    override fun onClick(item: Any?) {
        // -1 is passed as the position for every click from this screen.
        mPagesClickHelper.onItemClicked(-1, item)
        mIsNeedSendPxAudit = mIsBrandingMode
    }

    override fun onRocketAction(
        firstVisible: Int,
        posters: List<*>,
        currentAction: Int,
        item: Any?,
        click: Boolean,
        alterClick: Boolean
    ) {
        // The same collection_info UI element is attached to clicks, alternative clicks and
        // section impressions.
        val ui = RocketUiFactory.create(UIType.collection_info)
        if (click) {
            mRocket.click(
                RocketHelper.getRocketUiElement(currentAction, -1, item),
                page, ui
            )
        } else if (alterClick) {
            mRocket.alterClick(
                RocketHelper.getRocketUiElement(currentAction, -1, item),
                page, ui
            )
        } else {
            // A section impression needs a valid first visible index; with a negative one only a
            // debug line is logged.
            if (firstVisible >= 0) {
                mRocket.sectionImpression(
                    ui,
                    RocketHelper.createPosterItems(firstVisible, posters),
                    CommonRocketUtils.createGenreDetails(mFilter),
                    page
                )
            } else {
                L.d("skip send sectionImpression, onRocketAction: firstVisible < 0")
            }
        }
    }

    override fun onLongItemClicked(item: Any?) {
        mPagesClickHelper.onLongItemClicked(item)
    }

    override fun onItemSelected(item: Any?) {
        // Any tooltip already shown is dismissed on every selection change; a new one is only
        // considered when the selected item is a CardlistContent.
        mLongTapGuideController.dismiss()
        if (item is CardlistContent) {
            mLongTapGuideController.checkAndShowTipGuide(object : BaseTipGuideController.OnTipGuideListener {
                override fun show() {
                    (view as CollectionView).showTipGuide()
                    mRocket.sectionImpression(
                        RocketUiFactory.generalTooltip("long_tap_tooltip"),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        mRocket.provideLastPageInitiator()
                    )
                }
            }, mStrings.getString(R.string.cant_watch_tooltip_message))
        }
    }

    /**
     * Null while no collection info is known, so Rocket calls made before that receive no page.
     */
    private val page: RocketUIElement?
        get() = if (mCollectionInfo != null) {
            RocketUiFactory.collectionPage(mCollectionInfo!!.id, mCollectionInfo!!.title)
        } else null

    override fun onStart() {
        // A filter is applied only when the filters screen has left one as a result; otherwise the
        // current items stay.
        val filter = mResultProvider.consumeScreenResult(ScreenResultKeys.TV_FILTERS_RESULT_SHOW) as Filter?
        if (filter != null) {
            mFilter = filter
            // Clearing the flag makes the next observer result rerun the header setup with the new
            // filter.
            mIsDataLoaded = false
            (view as CollectionView).showLoading()
            // The use case is reset before loading so the reload starts from the first page under
            // the new filter.
            mCollectionUseCase.reset()
            applyFilterTitles()
            loadFirstPage()
        }
        val hasSubscription = mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases)
        val needUpdateSubscription = mHasSubscription.update(hasSubscription)
        // Before the first result the view is told there is no subscription, and long clicks are
        // enabled only for a non-child profile.
        if (!mIsDataLoaded) {
            val collectionView = view as CollectionView
            collectionView.setHasSubscription(false)
            val isChild = mUserController.isActiveProfileChild()
            collectionView.setIsNeedCallLongClick(!isChild)
        } else {
            (view as CollectionView).setHasSubscription(needUpdateSubscription)
        }
        // A page impression is sent on every start once collection info is known.
        if (mCollectionInfo != null) {
            val currentPage = RocketUiFactory.collectionPage(mCollectionInfo!!.id, mCollectionInfo!!.title)
            mRocket.pageImpression(currentPage, CommonRocketUtils.createGenreDetails(mFilter))
        }
    }

    private fun applyFilterTitles() {
        // In branding mode the subtitle, sort title and filter indicator are left untouched.
        if (!mIsBrandingMode) {
            (view as CollectionView).apply {
                applySubtitle(mFilterUtils.getFilterDescription(mFilter))
                applySortButtonTitle(mSortRepository.getButtonSortTitle(mFilter.sort))
                setFilterButtonIndicatorVisible(mFilterUtils.isNotEmptyFilter(mFilter))
            }
        }
    }

    override fun dispose() {
        mCollectionUseCase.dispose()
        mLongTapGuideController.dismiss()
    }

    private fun loadData(silently: Boolean) {
        // Without collection info no request is made, so loading needs it from the constructor or
        // a previous result.
        if (mCollectionInfo != null) {
            // Each call creates a new CollectionObserver; silently is false for the first page and
            // true for loadMore.
            mCollectionUseCase.execute(
                CollectionObserver(),
                GetCollectionUseCase.Params(
                    mCollectionInfo!!.id,
                    CONTENT_PER_PAGE,
                    mCollectionInfo!!.extendParams,
                    silently,
                    true,
                    mFilter
                )
            )
        }
    }

    /**
     * Ten LoadingModel placeholders replace the current items; the real request starts only after
     * MIN_LOADING_TIME_MS.
     */
    override fun loadFirstPage() {
        val itemsList = ArrayList<Any>()

        for (i in 0 until 10) {
            itemsList.add(LoadingModel(i, "collection_screen"))
        }
        (view as CollectionView).setItems(itemsList)
        ThreadUtils.postOnUiThreadDelayed(MIN_LOADING_TIME_MS, mLoadRunnable)
    }

    /**
     * Later pages load silently, without the placeholder step used for the first page.
     */
    override fun loadMore() {
        loadData(true)
    }

    override fun sendPxAuditIfNeed() {
        // Only branding mode with known collection info sends anything; the branding banner
        // impression goes out on every call, the audit only after a flagged click.
        if (mIsBrandingMode && mCollectionInfo != null) {
            if (mIsNeedSendPxAudit) {
                mIsNeedSendPxAudit = false
                AuditHelper.sendAudit(mCollectionInfo!!.branding.first().px_audit)
            }
            mRocket.sectionImpression(
                RocketUiFactory.banner(mCollectionInfo!!.branding.first().id.toString()),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page
            )
        }
    }

    // Url of the first branding image in the wide banner format, or null if the collection has none
    private fun getBrandingImageUrl(collectionInfo: CollectionInfo?): String? {
        // Both the branding list and its first entry's file list must be non-empty before the
        // files are scanned.
        if (collectionInfo != null && !ArrayUtils.isEmpty(collectionInfo.branding)
            && !ArrayUtils.isEmpty(collectionInfo.branding[0].files)
        ) {
            for (image in collectionInfo.branding[0].files!!) {
                // The format match ignores case; the first matching file wins and gets the
                // compression suffix from PosterUtils appended to its url.
                if ("branding-1640x560".equals(image.content_format, ignoreCase = true)) {
                    return image.url + PosterUtils.getImageCompressionLevel(true)
                }
            }
        }
        return null
    }

    /**
     * Inner class, so results write straight into the presenter's fields.
     */
    private inner class CollectionObserver : RetryObserver<LocalCollectionInfo>() {

        /**
         * Errors are passed to showErrorWithRetry.
         */
        override fun retryWhen(t: Throwable) = showErrorWithRetry(t)

        override fun onNext(wrapper: LocalCollectionInfo) {
            val collectionInfo = wrapper.mCollectionInfo

            // Each result replaces the stored collection info, so later loads, the page element
            // and branding use the returned one.
            mCollectionInfo = collectionInfo

            if (!mIsDataLoaded) {
                val imageUrl = getBrandingImageUrl(collectionInfo)
                // For example, a first branding entry with a branding-1640x560 file gives a url
                // and turns branding mode on; no such file leaves it off.
                mIsBrandingMode = imageUrl != null
                val collectionView = view as CollectionView
                if (mCollectionInfo != null) {
                    collectionView.setData(
                        mCollectionInfo!!.title,
                        if (mIsBrandingMode) mCollectionInfo!!.abstract_field else mStrings.getString(R.string.collection_subscription_information_title),
                        imageUrl
                    )
                    if (mIsBrandingMode) {
                        AuditHelper.sendAudit(mCollectionInfo!!.branding.first().px_audit)
                    }
                }
                // Set even if the result carries no collection info, so the header setup does not
                // run again until onStart resets it.
                mIsDataLoaded = true
                applyFilterTitles()
            }

            (view as CollectionView).apply {
                val newItems = ArrayList<Any>()
                // With evenColumnsCount 6 this adds 3 LocalFakeModel cells before the content.
                if (mIsBrandingMode) {
                    // empty cells leave room for the branding banner in the first row
                    for (i in 0 until mColumnsCountHelper.evenColumnsCount / 2) {
                        newItems.add(LocalFakeModel())
                    }
                }
                wrapper.mContents.forEach { cardlistContent ->
                    newItems.add(LocalContent(cardlistContent).apply { gridType = 2 })
                }
                // The list holds only the fake cells and this result's contents, and replaces what
                // the view showed.
                setItems(newItems)
            }
        }
    }

    companion object {
        /**
         * Page size sent in every GetCollectionUseCase request.
         */
        private const val CONTENT_PER_PAGE = 20
        /**
         * Delay in milliseconds between showing placeholders and starting the first load.
         */
        private const val MIN_LOADING_TIME_MS = 300L
    }
}
