/*
 * Shows one collection of content (a bundle) with its purchase header and rows of items, and sends
 * analytics events through Rocket. Loading is a chain started in onStart: GetCollectionUseCase
 * feeds BundlesObserver, which starts CollectionProductOptionsUseCase, whose
 * ProductOptionsObserver draws the header and rows and may start ProductOptionsMultiUseCase to
 * price each item for the discount figures. The observers share the nullable fields below, and
 * every later step reads them with !!, so the order of that chain matters. An HD or SD purchase
 * either opens payment or, for a user who fails isCurrentUserIvi, goes to auth and is resumed in
 * the next onStart.
 */
package ru.valvonex.client.tv.presentation.presenter.bundles

import io.reactivex.rxjava3.core.ObservableSource

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.billing.CollectionProductOptionsUseCase
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsMultiUseCase
import ru.valvonex.client.tv.domain.usecase.pages.GetCollectionUseCase
import ru.valvonex.client.tv.presentation.model.common.LocalBundlesHeaderModel
import ru.valvonex.client.tv.presentation.model.common.LocalCollectionInfo
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.client.tv.presentation.view.BundlesView
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.content.BundlesProfit
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.ArrayUtils

/**
 * mCollectionId is fixed per instance, so each presenter serves exactly one collection.
 */
class BundlesPresenterImpl @Inject constructor(
        private val mNavigator: Navigator,
        private val mUserController: UserController,
        private val mCollectionUseCase: GetCollectionUseCase,
        private val mCollectionProductOptionsUseCase: CollectionProductOptionsUseCase,
        private val mProductOptionsMultiUseCase: ProductOptionsMultiUseCase,
        private val mCollectionId: Int,
        private val mStrings: StringResourceWrapper,
        private val mRocket: Rocket,
        private val mColumnsCountHelper: ColumnsCountHelper,
) :
        BundlesPresenter() {

    /**
     * Cached by buildHeaderModel so rocketImpression reports the same prices the header shows; it
     * stays null until the first header build.
     */
    private var mBundlesHeaderModel: LocalBundlesHeaderModel? = null
    private var mLocalCollectionInfo: LocalCollectionInfo? = null
    /**
     * Options for buying the whole collection; when null, no prices, purchase state or profit are
     * put in the header.
     */
    private var mCollectionProductOptions: ProductOptions? = null
    /**
     * Options for each item of the collection, used only to work out the discount against buying
     * items one by one.
     */
    private var mContentProductOptions: Array<ProductOptions>? = null

    /**
     * Remembers the option a user chose before auth; it is written from a click and read in
     * onStart.
     */
    @Volatile
    private var lastSelectedPurchaseOption: PurchaseOption? = null

    /**
     * Builds a fresh header from the collection info and whatever options have arrived so far, so
     * it is called again as each request finishes. It needs mLocalCollectionInfo set first.
     */
    private fun buildHeaderModel(): LocalBundlesHeaderModel {
        val model = LocalBundlesHeaderModel()
        val collectionInfo = mLocalCollectionInfo!!.mCollectionInfo
        model.mBackgroundUrl = collectionInfo.image
        if (!collectionInfo.background_color.isNullOrEmpty()) {
            model.mGradientColor = collectionInfo.background_color
        }
        model.mTitle = collectionInfo.title
        model.mDescription = collectionInfo.abstract_field
        model.mContentCount = collectionInfo.catalog_count
        val productOptions = mCollectionProductOptions
        if (productOptions != null) {
            // Any existing purchase marks the collection as bought, and then no prices are filled
            // in.
            model.mIsPurchased = ArrayUtils.notEmpty(productOptions.purchases)
            if (!ArrayUtils.notEmpty(productOptions.purchases)) {
                val hdOption = productOptions.findPurchaseOption(Quality.HD, OwnershipType.ETERNAL)
                if (hdOption != null) {
                    model.mHdPrice = CurrencyUtils.getPriceWithCurrency(hdOption.price, hdOption.currency_symbol)
                }
                val sdOption = productOptions.findPurchaseOption(Quality.SD, OwnershipType.ETERNAL)
                if (sdOption != null) {
                    model.mSdPrice = CurrencyUtils.getPriceWithCurrency(sdOption.price, sdOption.currency_symbol)
                }
            }
        }
        val contentProductOptions = mContentProductOptions
        // Profit needs both the collection price and the per-item prices, so it is only added once
        // ProductOptionsMultiObserver has run.
        if (productOptions != null && contentProductOptions != null) {
            // Выгода считается от суммы цен отдельного контента
            val hdOption = productOptions.findPurchaseOption(Quality.HD, OwnershipType.ETERNAL)
            val sdOption = productOptions.findPurchaseOption(Quality.SD, OwnershipType.ETERNAL)
            val sdOldPrice = BundlesUtils.getOldPriceWithPercent(sdOption, contentProductOptions)
            val hdOldPrice = BundlesUtils.getOldPriceWithPercent(hdOption, contentProductOptions)
            var hdProfitPrice: String? = null
            var sdProfitPrice: String? = null
            var hdPercent = 0
            var sdPercent = 0
            // The SD profit is filled in both when HD has an old price and when it does not. The
            // difference is that HD values are only set when hdOldPrice is present.
            if (hdOldPrice != null && hdOption != null) {
                hdProfitPrice = CurrencyUtils.getPriceWithCurrency(hdOldPrice.first, hdOption.currency_symbol)
                hdPercent = hdOldPrice.second
                if (sdOldPrice != null) {
                    sdProfitPrice = CurrencyUtils.getPriceWithCurrency(sdOldPrice.first, sdOption!!.currency_symbol)
                    sdPercent = sdOldPrice.second
                }
            } else if (sdOldPrice != null) {
                sdProfitPrice = CurrencyUtils.getPriceWithCurrency(sdOldPrice.first, sdOption!!.currency_symbol)
                sdPercent = sdOldPrice.second
            }
            BundlesProfit()
            model.mHdProfitPrice = hdProfitPrice
            model.mSdProfitPrice = sdProfitPrice
            // The badge shows the larger saving; for example SD 10 and HD 15 give 15, and with no
            // old prices both stay 0.
            model.mProfitPercent = maxOf(sdPercent, hdPercent)
        }
        // Stored here so rocketImpression can read mHdPrice and mSdPrice later.
        mBundlesHeaderModel = model
        return model
    }

    /**
     * Besides stopping the three use cases, it clears the loaded contents and puts the collection
     * use case's paging fields back to their starting values.
     */
    override fun dispose() {
        mCollectionUseCase.dispose()
        mCollectionUseCase.mCollectionInfo?.mContents = null
        mCollectionUseCase.mCanLoadElse = true
        mCollectionUseCase.mIsLoading = false
        mCollectionUseCase.mLastLoadedPage = 0
        mCollectionProductOptionsUseCase.dispose()
        mProductOptionsMultiUseCase.dispose()
    }

    override fun initialize() {}

    /**
     * Logs the click before acting, so the event is sent even when no HD option exists.
     */
    override fun onHdButtonClicked(blockTitle: String) {
        val element = RocketUiFactory.purchaseEstButton("purchase_collection_hd_button", blockTitle)
        mRocket.click(element, rocketPage())
        onPriceSelected(Quality.HD)
    }

    override fun onItemClick(item: Any?) {
        if (item is IContent) {
            mNavigator.showContentScreen(item)
        }
    }

    /**
     * Does nothing until the collection options have loaded, or when there is no ETERNAL option of
     * the asked quality.
     */
    private fun onPriceSelected(quality: Quality) {
        val productOptions = mCollectionProductOptions ?: return
        val option =
                productOptions.findPurchaseOption(
                        quality,
                        OwnershipType.ETERNAL
                ) ?: return
        // For a user who passes isCurrentUserIvi, payment opens right away with the collection id,
        // title and the option's type, quality and ownership.
        if (mUserController.isCurrentUserIvi) {
            val data = PaymentInitData()
            data.type = PaymentInitData.Type.COLLECTION
            data.navigationContext = NavigationContext.PAYMENT_CONTENT_FROM_COLLECTION
            data.contentId = mLocalCollectionInfo!!.mCollectionInfo.id
            data.contentType = option.object_type
            data.quality = option.quality
            data.ownershipType = option.ownership_type
            data.displayedContentTitle = mLocalCollectionInfo!!.mCollectionInfo.title
            data.displayedContentQuality = BillingUtils.getQuality(option.quality, false)
            mNavigator.showPaymentContent(data)
        } else {
            // Otherwise the option is kept and auth is shown; onStart picks it up when this screen
            // starts again.
            lastSelectedPurchaseOption = option
            mNavigator.showAuthFragment(AuthContext(), false)
        }
    }

    override fun onSdButtonClicked(blockTitle: String) {
        val element = RocketUiFactory.purchaseEstButton("purchase_collection_sd_button", blockTitle)
        mRocket.click(element, rocketPage())
        onPriceSelected(Quality.SD)
    }

    /**
     * A pending option means the user is coming back from auth. In that case payment opens only if
     * the check now passes, and the collection is not requested again on this start.
     */
    override fun onStart() {
        mNavigator.setReturnCurrentFragment()
        val selectedPurchaseOption = lastSelectedPurchaseOption
        if (selectedPurchaseOption != null) {
            if (mUserController.isCurrentUserIvi) {
                val data = PaymentInitData()
                data.type = PaymentInitData.Type.COLLECTION
                data.navigationContext = NavigationContext.PAYMENT_CONTENT_FROM_COLLECTION
                data.contentId = mLocalCollectionInfo!!.mCollectionInfo.id
                data.contentType = selectedPurchaseOption.object_type
                data.quality = selectedPurchaseOption.quality
                data.ownershipType = selectedPurchaseOption.ownership_type
                data.displayedContentTitle = mLocalCollectionInfo!!.mCollectionInfo.title
                data.displayedContentQuality =
                        BillingUtils.getQuality(selectedPurchaseOption.quality, false)
                mNavigator.showPaymentContent(data)
            }
            // Cleared whether or not payment opened, so a cancelled auth does not retry the
            // purchase on the next start.
            lastSelectedPurchaseOption = null
        } else {
            // Without a pending option, every start reloads the collection and the whole chain of
            // observers runs again.
            mCollectionUseCase.execute(
                    BundlesObserver(),
                    GetCollectionUseCase.Params(
                            mCollectionId, 20, null, false, true,
                            null
                    )
            )
        }
    }

    /**
     * Clicks report one item at its horizontal position, and other events report the visible items
     * as a section impression. Both are tagged with the bundle_info type.
     */
    override fun rocketAction(event: RowRocketEvent) {
        val rocketUiFactory = RocketUiFactory.justType(UIType.bundle_info)
        if (event.mIsClick) {
            mRocket.click(
                    RocketHelper.getRocketUiElement(
                            event.mHorizontalPosition,
                            -1,
                            event.mCurrentItem
                    ),
                    rocketPage(),
                    rocketUiFactory
            )
        } else {
            mRocket.sectionImpression(
                    rocketUiFactory,
                    RocketHelper.getItemsForBlock(event.mVisibleHorizontalList, event.mFirstHorizontalVisiblePosition, -1),
                    RocketBaseEvent.Details.EMPTY, rocketPage()
            )
        }
    }

    /**
     * Needs the header to have been built; unknown uiType values send nothing. The HD and SD
     * branches differ only in which cached price they report.
     */
    override fun rocketImpression(uiType: String, blockTitle: String) {

        when (uiType) {
            "purchase_collection_hd_button" -> {
                val price = mBundlesHeaderModel!!.mHdPrice
                val element = RocketUiFactory.purchaseEstButton(
                        uiType,
                        blockTitle
                )
                val details = RocketBaseEvent.Details()
                // The same price is passed as both price arguments for the button details.
                RocketDetailsCreator.createForEstButton(details, price, price)
                mRocket.sectionImpression(
                        element, RocketUIElement.EMPTY_ARRAY, details, rocketPage()
                )
            }

            "purchase_collection_sd_button" -> {
                val price = mBundlesHeaderModel!!.mSdPrice
                val element = RocketUiFactory.purchaseEstButton(
                        uiType,
                        blockTitle
                )
                val details = RocketBaseEvent.Details()
                RocketDetailsCreator.createForEstButton(details, price, price)
                mRocket.sectionImpression(
                        element, RocketUIElement.EMPTY_ARRAY, details, rocketPage()
                )
            }
            "bundle_discount" -> {
                mRocket.sectionImpression(
                        RocketUiFactory.discountBadge(uiType, blockTitle), RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY, rocketPage()
                )
            }

        }
    }

    /**
     * Depends on mLocalCollectionInfo, so any Rocket call made before the first collection load
     * arrives would hit the !! here.
     */
    private fun rocketPage(): RocketUIElement {
        return RocketUiFactory.bundlePage(mLocalCollectionInfo!!.mCollectionInfo.id,
                mLocalCollectionInfo!!.mCollectionInfo.title)
    }

    /**
     * Receives the collection; on failure, retryWhen hides loading and returns the error view's
     * retry source, so the request runs again when that source emits.
     */
    private inner class BundlesObserver : RetryObserver<LocalCollectionInfo>() {

        override fun onNext(localCollectionInfo: LocalCollectionInfo) {
            mLocalCollectionInfo = localCollectionInfo
            // The collection info is stored before the options request and the page impression
            // start, because both of them read it.
            mCollectionProductOptionsUseCase.execute(
                    ProductOptionsObserver(),
                    CollectionProductOptionsUseCase.Params(mCollectionId)
            )
            mRocket.pageImpression(rocketPage())
        }

        override fun retryWhen(throwable: Throwable): ObservableSource<*> {
            hideLoading()
            return this@BundlesPresenterImpl.showErrorWithRetry(throwable)
        }
    }

    /**
     * Receives the collection's purchase options and draws the whole screen: header, background
     * colour and item rows.
     */
    private inner class ProductOptionsObserver : DefaultObserver<ProductOptions>() {

        override fun onNext(collectionProductOptions: ProductOptions) {
            mCollectionProductOptions = collectionProductOptions
            val collectionInfo = mLocalCollectionInfo!!.mCollectionInfo
            (view as BundlesView).run {
                setHeader(buildHeaderModel())
                setBackgroundColor(
                        collectionInfo.background_color,
                        ArrayUtils.notEmpty(collectionProductOptions.purchases)
                )
                // Items are split into rows of columnsCount, numbered from 1; for example 7 items
                // with 3 columns give rows 1 and 2 with 3 items each and row 3 with 1.
                mLocalCollectionInfo!!.mContents
                        .toList()
                        .chunked(mColumnsCountHelper.columnsCount)
                        .forEachIndexed { index, list ->
                            setItems(index + 1, list)
                        }
            }
            // Per-item prices are asked for only when the collection is not bought and has items.
            // Otherwise the collection image is loaded as the background.
            if (!ArrayUtils.notEmpty(collectionProductOptions.purchases)
                    && mLocalCollectionInfo!!.mContents.isNotEmpty()
            ) {
                // Не видел покупки, пробуем получить информацию о цене контента (ищем скидку на коллекцию)
                val contentIds = mLocalCollectionInfo!!.mContents.map { it.id }.toIntArray()
                // Its result only refreshes the header; the rows are already set.
                mProductOptionsMultiUseCase.execute(
                        ProductOptionsMultiObserver(),
                        ProductOptionsMultiUseCase.Params(contentIds))
            } else {
                // Коллекция куплена или пуста
                ImageFetcher.getInstance().loadImage(collectionInfo.image,
                        JustLoadCallback { _, bitmap ->
                            (view as? BundlesView)?.setBackgroundImage(bitmap)
                        })
            }
        }
    }

    /**
     * Stores the per-item options and rebuilds the header so the old prices and profit percent
     * appear.
     */
    private inner class ProductOptionsMultiObserver : DefaultObserver<Array<ProductOptions>>() {

        override fun onNext(productOptionss: Array<ProductOptions>) {
            mContentProductOptions = productOptionss
            (view as BundlesView).setHeader(buildHeaderModel())
        }
    }
}
