/*
 * Drives a TV screen where the user picks the quality of a content item to buy or rent. initialize
 * shows placeholder rows. onStart closes the screen if something is already purchased, fetches the
 * full content or season when its title is missing, and then calls checkState. checkState loads
 * product options, together with replica options when the content has replicas, and build splits
 * them into a permanent row and a temporal row. A click stores the product id, may warn about
 * formats the device can't play, and buyContent then opens payment or, when isCurrentUserIvi is
 * false, opens auth and lets the next onStart resume payment. mContent is shared mutable state:
 * fetch results replace it and loaded options are written into it.
 */
package ru.valvonex.client.tv.presentation.presenter.billing

import android.content.Context
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.auth.UserController
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.screenchoosechontentquality.utils.ChooseContentQualityScreenStateFactory
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.billing.BillingDialogs
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsReplicasUseCase
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase
import ru.valvonex.client.tv.domain.usecase.detail.GetSeasonUseCase
import ru.valvonex.client.tv.presentation.model.billing.LocalQualityModel
import ru.valvonex.client.tv.presentation.model.moviedetail.SeasonContent
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket.BillingRocketHelper
import ru.valvonex.client.tv.presentation.presenter.billing.rocket.ChooseQualityRocket
import ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.utils.BillingViewModelUtils
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.presentation.view.billing.ChooseQualityView
import ru.valvonex.client.utils.ContentCapabilitiesChecker
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PurchasedSeason
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.ColorResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.CollectionUtils

/**
 * Every dependency is injected. mContent is a var because onStart swaps it for the fetched card or
 * season, and every later step reads the swapped object.
 */
internal class ChooseQualityPresenterImpl @Inject constructor(private val mStrings: StringResourceWrapper,
                                                              private val mUserController: UserController,
                                                              private val mResources: ResourcesWrapper,
                                                              private val mNavigator: Navigator,
                                                              rocket: Rocket?,
                                                              private val mChecker: ContentCapabilitiesChecker,
                                                              private val mColors: ColorResourceWrapper,
                                                              private val mProductOptionsUseCase: ProductOptionsUseCase,
                                                              private val mProductOptionsReplicasUseCase: ProductOptionsReplicasUseCase,
                                                              private val mGetContentUseCase: GetContentUseCase,
                                                              private val mGetSeasonUseCase: GetSeasonUseCase,
                                                              private var mContent: IContent) : ChooseQualityPresenter() {

    /**
     * Built once from the content given to the constructor, so later reassignments of mContent are
     * not passed to it; analytics calls read mChooseQualityRocket.mIContent, not mContent.
     */
    private val mChooseQualityRocket: ChooseQualityRocket = ChooseQualityRocket.create(rocket, mContent, mStrings)
    /**
     * Set by every quality click and read by buyContent and by the post-auth branch of onStart;
     * null until the first click, and buyContent does nothing while it is null.
     */
    private var mLastClickedProductId: String? = null
    /**
     * Non-null only between buyContent sending a user to the auth screen and the next onStart,
     * which uses it as the signal to continue to payment.
     */
    private var mLastClickedProductIdFoVerimatrix: String? = null

    /**
     * Releases all four use cases so no observer callback reaches the view after teardown, then
     * the presenter's own subscriptions.
     */
    override fun dispose() {
        mProductOptionsUseCase.dispose()
        mProductOptionsReplicasUseCase.dispose()
        mGetContentUseCase.dispose()
        mGetSeasonUseCase.dispose()
        disposeSubscriptions()
    }

    /**
     * Paints placeholders before any data arrives: a title (blank if unknown), a blank subtitle,
     * and stub rows 1 and 2, each holding LoadingModel(0) and LoadingModel(1); build clears them
     * with removeAllStubRows.
     */
    override fun initialize() {
        setTitle()

        @Suppress("DEPRECATION")
        view.setSubtitle(mColors.getColor(R.color.white_40_percent), " ")

        for (i in 1..2) {
            val itemsTemp: MutableList<LoadingModel> = ArrayList<LoadingModel>()
            for (j in 0..1) {
                itemsTemp.add(LoadingModel(j))
            }
            // Passes a fresh copy of the temporary list to the view.
            view.addStubRow(i, ArrayList(itemsTemp))
        }
    }

    /**
     * Runs on every start, including the return from the auth or payment screen, so it first
     * checks whether a purchase has already happened.
     */
    override fun onStart() {
        mNavigator.setReturnPreviousFragment()
        val replicasProductOptions = mContent.replicasProductOptions
        // With replicas, a purchase of any replica closes the screen; without them, only the main
        // product options are checked.
        if (!replicasProductOptions.isNullOrEmpty()) {
            for (productOptions in replicasProductOptions) {
                if (productOptions.isPurchased) {
                    mNavigator.closeCurrentFragment()
                }
            }
        } else {
            val productOptions = mContent.productOptions
            if (productOptions != null && productOptions.isPurchased) {
                mNavigator.closeCurrentFragment()
            }
        }

        // A pending id means the user was sent to auth from buyContent; if they are now an ivi
        // user the purchase continues straight to payment with the clicked product.
        if (mLastClickedProductIdFoVerimatrix != null) {
            if (mUserController.isCurrentUserIvi) {
                mNavigator.showChoosePaymentFragment(mContent, mLastClickedProductId, false)
            }

            // Cleared whichever way auth ended, so a later start does not reopen payment; on this
            // start the loading branch below is skipped.
            mLastClickedProductIdFoVerimatrix = null
        } else {
            // A null title means mContent holds only partial data, so the full object is fetched
            // before the title and options can be shown.
            if (mContent.title == null) {
                if (mContent.kind == 1) {
                    // Requests the full card by building a bare Content with the same id and kind
                    // 1.
                    mGetContentUseCase.execute(object : DefaultObserver<FilmSerialCardContent>() {
                        override fun onNext(content: FilmSerialCardContent) {
                            // Replacing mContent before checkState makes the option loading and
                            // the title use the fetched object.
                            mContent = content
                            setTitle()
                            checkState()
                        }
                    }, GetContentUseCase.Params(Content().apply {
                        id = mContent.id
                        kind = 1
                    }, true))
                } else if (mContent.kind == 2) {
                    // Same pattern for kind 2, except the season request is built with kind 4 and
                    // the result is a PurchasedSeason.
                    mGetSeasonUseCase.execute(object : DefaultObserver<PurchasedSeason>() {
                        override fun onNext(season: PurchasedSeason) {
                            mContent = season
                            setTitle()
                            checkState()
                        }
                    }, GetSeasonUseCase.Params(Content().apply {
                        id = mContent.id
                        kind = 4
                    }))
                }
            } else {
                setTitle()
                checkState()
            }
        }
    }

    /**
     * Ignores anything that is not a LocalQualityModel; the product id is stored before any dialog
     * so buyContent can use it later.
     */
    override fun onQualityClick(item: Any?) {
        if (item is LocalQualityModel) {
            val itemTmp = item
            mLastClickedProductId = itemTmp.mProductIdentifier
            // Only the tile whose title equals "4K UHD", ignoring case, gets the device check;
            // that title comes from BillingUtils.getQuality in addOptions.
            if ("4K UHD".equals(itemTmp.mTitle, ignoreCase = true)) {
                // Collect the formats the content offers but this device can't play
                val unsupportedFormats = ArrayList<String>()
                val context: Context = mChecker.mContext
                // UHD counts as unsupported when the content offers UHD somewhere
                // (isUHDAvailableAll) but this item lacks it or the player can't play it; the HDR
                // variants below are checked only in that case.
                val isUhdUnsupported = mContent.isUHDAvailableAll &&
                    (!mContent.isUHDAvailable || !PlayerCapabilitiesChecker.isUhdSupported(context))
                if (isUhdUnsupported) {
                    unsupportedFormats.add("4K UHD")
                    if (mContent.isHDRAvailableAll &&
                        (!mContent.isHDRAvailable || !PlayerCapabilitiesChecker.isHdrSupported(2, context))) {
                        unsupportedFormats.add("HDR")
                    }
                    if (mContent.isHdr10plusAvailableAll &&
                        (!mContent.isHdr10plusAvailable || !PlayerCapabilitiesChecker.isHdrSupported(4, context))) {
                        unsupportedFormats.add("HDR 10+")
                    }
                    if (mContent.isDVAvailableAll &&
                        (!mContent.isDVAvailable || !PlayerCapabilitiesChecker.isHdrSupported(1, context))) {
                        unsupportedFormats.add("Dolby Vision")
                    }
                }
                // Nothing unsupported, so the purchase proceeds without a warning.
                if (CollectionUtils.isEmpty(unsupportedFormats)) {
                    buyContent()
                } else {
                    // Join as "a, b и c"
                    val builder = StringBuilder()
                    // Joins with ", " and then swaps only the last separator for the escaped
                    // conjunction. Example: ["4K UHD", "HDR", "HDR 10+"] gives "4K UHD, HDR, HDR
                    // 10+", then only the separator before "HDR 10+" changes; a single format has
                    // no separator, so lastIndex is -1.
                    for (i in unsupportedFormats.indices) {
                        builder.append(unsupportedFormats[i])
                        if (i != unsupportedFormats.size - 1) {
                            builder.append(", ")
                        }
                    }
                    val lastIndex = builder.lastIndexOf(", ")
                    if (lastIndex != -1) {
                        builder.replace(lastIndex, lastIndex + 2, " \u0438 ")
                    }
                    val formats = builder.toString()
                    val strings = mChecker.mStrings
                    // Picks the one-format or the several-format wording by count.
                    val textForUhd = if (unsupportedFormats.size == 1) {
                        strings.getString(R.string.choose_quality, formats)
                    } else {
                        strings.getString(R.string.choose_quality_2, formats)
                    }
                    // The dialog gets the warning, a line naming Full HD or HD depending on
                    // isFullHDAvailableAll, and a line naming the clicked tile's title.
                    view.showBuyWarningDialog(textForUhd,
                        strings.getString(R.string.choose_quality_3, if (mContent.isFullHDAvailableAll) "Full HD" else "HD"),
                        strings.getString(R.string.choose_quality_4, itemTmp.mTitle))
                }
            } else {
                buyContent()
            }
        }
    }

    /**
     * Reports only a back event for the price-selection page; navigation is not done here.
     */
    override fun onBackPressed() {
        mChooseQualityRocket.mRocket.back(ChooseQualityRocket.getPriceSelectionPage(mChooseQualityRocket.mIContent))
    }

    /**
     * Public so it can be reached from outside the click handler as well; with no prior click it
     * does nothing.
     */
    override fun buyContent() {
        if (mLastClickedProductId != null) {
            if (mUserController.isCurrentUserIvi) {
                mNavigator.showChoosePaymentFragment(mContent, mLastClickedProductId, false)
            } else {
                // Remembers the id so onStart, after auth returns, can resume to payment.
                mLastClickedProductIdFoVerimatrix = mLastClickedProductId
                mNavigator.showAuthFragment(AuthContext(AuthSourceAction.BUY_CONTENT), false)
            }

            // Logs an analytics click for the first option in the main productOptions whose id
            // matches, then returns.
            val productOptions = mContent.productOptions
            for (option in productOptions.purchase_options) {
                if (option.product_identifier == mLastClickedProductId) {
                    val rocketContent = mChooseQualityRocket.mIContent
                    val priceButton = RocketUiFactory.contentPriceButton(BillingRocketHelper.getPriceButtonUiId(option),
                        ChooseQualityRocket.getQualityTitle(option, rocketContent, mChooseQualityRocket.mStrings))
                    mChooseQualityRocket.mRocket.click(priceButton,
                        ChooseQualityRocket.getPriceSelectionPage(rocketContent),
                        if (rocketContent is SeasonContent) RocketUiFactory.priceSelectionSeason(rocketContent.id)
                        else RocketUiFactory.priceSelectionContent(rocketContent.id))
                    return
                }
            }
        }
    }

    /**
     * Sets the subtitle, then chooses between one request and the combined request so build always
     * sees every option it needs.
     */
    private fun checkState() {
        val subtitle = if (!mUserController.isCurrentUserIvi) mStrings.getString(R.string.choose_quality_subtitle) else " "
        @Suppress("DEPRECATION")
        view.setSubtitle(mColors.getColor(R.color.white_40_percent), subtitle)

        // Only a Content can carry replicas; any other IContent, such as a PurchasedSeason, yields
        // null here and takes the plain path.
        if (!ArrayUtils.isEmpty((mContent as? Content)?.replicas)) {
            // With replicas both option sets must be present; if either is missing, both are
            // fetched together.
            if (mContent.getProductOptions() == null || mContent.getReplicasProductOptions() == null) {
                mProductOptionsReplicasUseCase.execute(ProductOptionsReplicasObserver(),
                    ProductOptionsReplicasUseCase.Params(mContent))
            } else {
                build()
            }
        } else {
            if (mContent.getProductOptions() == null) {
                loadProductOptions()
            } else {
                build()
            }
        }
    }

    private fun loadProductOptions() {
        mProductOptionsUseCase.execute(ProductOptionsObserver(), ProductOptionsUseCase.Params(mContent, null))
    }

    /**
     * Turns the options stored on mContent into at most two rows, then adds the footer and sends
     * impressions.
     */
    private fun build() {
        // Stubs are removed before the null check, so null options leave the screen with no rows.
        view.removeAllStubRows()
        val productOptions = mContent.productOptions
        val replicasProductOptions = mContent.replicasProductOptions
        if (productOptions == null) {
            return
        }
        val currentOptions: ArrayList<PurchaseOption> = ArrayList(productOptions.purchase_options.size)
        val temporalOptions: ArrayList<PurchaseOption> = ArrayList<PurchaseOption>(productOptions.purchase_options.size)
        for (productOption in productOptions.purchase_options) {
            // Keeps non-null options that are not collections or subscriptions; temporal ones go
            // to the rental row, the rest to the permanent row.
            if (productOption != null && productOption.object_type != ObjectType.COLLECTION && !productOption.isSubscription) {
                if (productOption.isTemporal) {
                    temporalOptions.add(productOption)
                } else {
                    currentOptions.add(productOption)
                }
            }
        }
        if (!replicasProductOptions.isNullOrEmpty()) {
            // Take the options of the replica that offers UHD
            var replicaProductOptionsToAdd: ProductOptions? = null
            // The outer loop has no break, so if several replicas offer UHD, the last one wins and
            // only its options are merged.
            for (replicaProductOptions in replicasProductOptions) {
                if (replicaProductOptions == null) {
                    continue
                }
                for (replicaProductOption in replicaProductOptions.purchase_options) {
                    if (replicaProductOption != null && replicaProductOption.quality == Quality.UHD) {
                        replicaProductOptionsToAdd = replicaProductOptions
                        break
                    }
                }
            }
            if (replicaProductOptionsToAdd != null) {
                for (productOptionInReplica in replicaProductOptionsToAdd.purchase_options) {
                    if (productOptionInReplica != null && productOptionInReplica.object_type != ObjectType.COLLECTION && !productOptionInReplica.isSubscription) {
                        if (productOptionInReplica.isTemporal) {
                            temporalOptions.add(productOptionInReplica)
                        } else {
                            currentOptions.add(productOptionInReplica)
                        }
                    }
                }
            }
        }
        // Empty groups add no row, so a content item with no temporal options shows only row 1.
        if (!currentOptions.isEmpty()) {
            addOptions(currentOptions, false)
        }
        if (!temporalOptions.isEmpty()) {
            addOptions(temporalOptions, true)
        }
        // Non-ivi users get the footer; ivi users have row 3 removed instead.
        if (!mUserController.isCurrentUserIvi) {
            view.addFooter()
        } else {
            view.removeRow(3)
        }

        // Impressions are sent after the rows exist, with the main options followed by every
        // replica's options (nulls included).
        mChooseQualityRocket.mRocket.pageImpression(ChooseQualityRocket.getPriceSelectionPage(mChooseQualityRocket.mIContent))
        if (replicasProductOptions != null) {
            mChooseQualityRocket.sectionImpression(arrayOf(productOptions) + replicasProductOptions)
        } else {
            mChooseQualityRocket.sectionImpression(arrayOf(productOptions))
        }
    }

    /**
     * Sorts in place by PurchaseOption's natural order, maps each option to a tile, and sizes
     * tiles to fill four columns.
     */
    private fun addOptions(options: ArrayList<PurchaseOption>, isTemporal: Boolean) {
        options.sort()
        val viewModels: ArrayList<LocalQualityModel> = ArrayList<LocalQualityModel>()
        for (option in options) {
            val result: CharSequence = BillingDialogs.getDiscountedSpannable(mResources, option, false)
            // Title and features of the option's quality, as the phone quality chooser shows them.
            val viewModel = LocalQualityModel().apply {
                // This title is what onQualityClick compares with "4K UHD".
                mTitle = BillingUtils.getQuality(option.quality, mContent.isFullHDAvailable)
                mStatus = ChooseContentQualityScreenStateFactory.getQualityDescription(option.quality, mContent)
                mPrice = result
                mProductIdentifier = option.product_identifier
            }
            viewModels.add(viewModel)
        }
        if (!viewModels.isEmpty()) {
            // Spans fill a four-column row: 1 tile takes 4; 2 tiles take 2+2; 3 tiles take 2+1+1.
            // With 4 or more, each takes 1, so 5 tiles need 5 columns.
            when (viewModels.size) {
                1 -> {
                    viewModels.get(0).mColumnSpan = 4
                }
                2 -> {
                    viewModels.get(0).mColumnSpan = 2
                    viewModels.get(1).mColumnSpan = 2
                }
                3 -> {
                    viewModels.get(0).mColumnSpan = 2
                    viewModels.get(1).mColumnSpan = 1
                    viewModels.get(2).mColumnSpan = 1
                }
                else -> for (viewModel in viewModels) {
                    viewModel.mColumnSpan = 1
                }
            }
        }
        // Row ids match the stub rows from initialize: 2 holds the temporal options, 1 the
        // permanent ones.
        if (isTemporal) {
            view.addRow(
                2,
                R.drawable.ic_vod_choose_quality,
                mStrings.getString(R.string.choose_quality_vod_title),
                mStrings.getString(R.string.choose_quality_vod_description),
                viewModels
            )
        } else {
            view.addRow(
                1,
                R.drawable.ic_sell_choose_quality,
                mStrings.getString(R.string.choose_quality_sell_title),
                mStrings.getString(R.string.choose_quality_sell_description),
                viewModels
            )
        }
    }

    /**
     * A blank title keeps the slot laid out until the fetched content supplies a real one.
     */
    private fun setTitle() {
        if (mContent.title == null) {
            view.setTitle(0, " ")
        } else {
            view.setTitle(0, BillingViewModelUtils.getContentTitle(mStrings, mContent))
        }
    }

    /**
     * Stores the loaded options on mContent so build and later starts reuse them; on error the
     * retry reruns only the main-options request.
     */
    private inner class ProductOptionsObserver : DefaultObserver<ProductOptions>() {
        override fun onNext(options: ProductOptions) {
            mContent.productOptions = options
            build()
        }

        override fun onError(e: Throwable) {
            showError(DefaultErrorBundle(e), RetryInterface { loadProductOptions() })
        }
    }

    /**
     * Writes both option sets onto mContent before build, which reads them from there.
     */
    private inner class ProductOptionsReplicasObserver : DefaultObserver<ProductOptionsReplicasUseCase.Result>() {
        override fun onNext(result: ProductOptionsReplicasUseCase.Result) {
            mContent.setProductOptions(result.productOptions)
            mContent.setReplicasProductOptions(result.replicasProductOptions)
            build()
        }

        override fun onError(e: Throwable) {
            // Retrying here fetches the main and replica options together again.
            showError(DefaultErrorBundle(e), RetryInterface {
                mProductOptionsReplicasUseCase.execute(ProductOptionsReplicasObserver(),
                    ProductOptionsReplicasUseCase.Params(mContent))
            })
        }
    }
}
