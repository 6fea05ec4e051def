/*
 * Drives a screen where the user picks how to pay for content, a broadcast, a collection or a
 * subscription, or changes the card on a subscription. The constructor inputs fix the mode
 * (`mType`). `initialize` shows placeholder rows, and `onStart` starts `loadProductOptions` once
 * the runner supplies a version. The observers pass the loaded `ProductOptions` to `buildScreen`,
 * which picks one purchase option, sets the description and builds the payment rows through
 * `createLocalPaymentList`. A click then opens the card or SberPay screen, or runs a purchase
 * whose observer navigates to the finish screen. `mPurchaseOption` and `mPaymentOption` carry the
 * choice from selection through to the finish and error screens.
 */
package ru.valvonex.client.tv.presentation.presenter.billing

import android.text.TextUtils

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import io.reactivex.rxjava3.core.ObservableSource

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.Purchaser
import ru.valvonex.billing.PurchaserFactory
import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsReplicasUseCase
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase
import ru.valvonex.client.tv.domain.usecase.domru.GetDomRuTokenUseCase
import ru.valvonex.client.tv.domain.usecase.domru.PurchaseEstDomRuUseCase
import ru.valvonex.client.tv.domain.usecase.domru.PurchaseSvodDomRuUseCase
import ru.valvonex.client.tv.domain.usecase.domru.SetAgreedDomRuUseCase
import ru.valvonex.client.tv.presentation.model.billing.LocalPaymentModel
import ru.valvonex.client.tv.presentation.presenter.billing.rocket.BillingRocket
import ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.utils.BillingViewModelUtils
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.client.utils.VendorUtils
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.models.domru.DomRuPurchaseResult
import ru.valvonex.models.screen.initdata.SberpayBillingInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils

/**
 * Presenter whose constructor values decide both the mode and which purchase option is chosen.
 * `mSubscriptionId` equal to -1 counts as "no subscription" when the mode is derived.
 * `mChangeCard` only matters when no option matches `mProductIdentifier`.
 */
class ChoosePaymentPresenterImpl @Inject constructor(
    val mStrings: StringResourceWrapper,
    val mResources: ResourcesWrapper,
    val mUserController: UserController,
    val mSubscriptionController: SubscriptionController,
    val mNavigator: Navigator,
    val mRunner: VersionInfoProvider.Runner,
    rocket: Rocket?,
    val mColumnsCountHelper: ColumnsCountHelper,
    val mProductOptionsUseCase: ProductOptionsUseCase,
    val mProductOptionsReplicasUseCase: ProductOptionsReplicasUseCase,
    val mSetAgreedDomRuUseCase: SetAgreedDomRuUseCase,
    val mGetDomRuTokenUseCase: GetDomRuTokenUseCase,
    val mPurchaseEstDomRuUseCase: PurchaseEstDomRuUseCase,
    val mPurchaseSvodDomRuUseCase: PurchaseSvodDomRuUseCase,
    val mContent: IContent?,
    val mCollectionInfo: CollectionInfo?,
    val mProductIdentifier: String?,
    val mPurchaserFactory: PurchaserFactory,
    val mPaymentProblemResolverInteractor: PlayBillingProblemResolverInteractor,
    val mSubscriptionId: Int,
    val mChangeCard: Boolean,
    val mTimeProvider: TimeProvider
) : ChoosePaymentPresenter() {
    /**
     * Payment option of the row the user last clicked, set in `onItemClick`. It stays null until a
     * click, so the "already purchased" finish screen in `buildScreen` receives whatever value it
     * holds at that time.
     */
    var mPaymentOption: PaymentOption? = null
    /**
     * Purchase option chosen by `buildScreen`. It is read by the click handlers indirectly, by the
     * back event, by the finish and error screens and by `PurchaseObserver`. The change-card
     * branch of `buildScreen` shows rows without storing its option here.
     */
    var mPurchaseOption: PurchaseOption? = null
    /**
     * Priority is content, then collection, then product identifier or subscription id. For
     * example, content with `isBroadcast` true gives BROADCAST even if a collection is also
     * passed. No content, no collection, a null identifier and id -1 give CHANGE_CARD.
     */
    val mType: Type = if (mContent != null) {
        if (!mContent.isBroadcast) {
            Type.CONTENT
        } else {
            Type.BROADCAST
        }
    } else if (mCollectionInfo != null) {
        Type.COLLECTION
    } else {
        if (mProductIdentifier != null || mSubscriptionId != -1) {
            Type.SUBSCRIPTION
        } else {
            Type.CHANGE_CARD
        }
    }
    /**
     * The id handed to `BillingRocket` is the content id, else the collection id, else -1. It
     * becomes `mContentId` in the Rocket section elements.
     */
    val mBillingRocket: BillingRocket = BillingRocket(
        rocket,
        mStrings,
        mContent?.id ?: mCollectionInfo?.id ?: -1
    )

    /**
     * Handles one or more `ProductOptions`, the main one first and then any replicas. Any `return`
     * inside the loop ends the whole pass. Otherwise each later entry may replace
     * `mPurchaseOption` and redraw the description and rows, so the last entry processed wins.
     */
    private fun buildScreen(optionses: Array<ProductOptions>) {
        for (options in optionses) {
            val purchased: Boolean = options.isPurchased
            val collection: CollectionInfo? = mCollectionInfo
            val content: IContent? = mContent
            val navigator: Navigator = mNavigator
            val type: Type = mType
            // With no purchase options, `subscribed` is true only if some existing purchase is
            // SVOD; otherwise it is true if any purchase option is a subscription. For example,
            // purchased with empty options and no SVOD purchase gives false, which leads to the
            // finish screen.
            val subscribed: Boolean = if (ArrayUtils.isEmpty(options.purchase_options)) !ArrayUtils.isEmpty(options.purchases) && options.purchases!!.any { it.isSvod } else options.purchase_options!!.any { it.isSubscription }
            // Already bought and nothing to subscribe to: go straight to the result screen
            if (purchased && !subscribed) {
                // The finish screen is opened with `true` here and `false` in
                // `showPurchaseSuccess`. SUBSCRIPTION and CHANGE_CARD simply return, leaving the
                // placeholders on screen.
                when (type) {
                    Type.CONTENT, Type.BROADCAST -> {
                        navigator.showFinishPurchaseFragment(mPurchaseOption, mPaymentOption, content, true)
                        return
                    }
                    Type.COLLECTION -> {
                        navigator.showFinishPurchaseFragment(mPurchaseOption, mPaymentOption, collection, true)
                        return
                    }
                    else -> return
                }
            }
            // Takes the first non-null option whose product identifier equals
            // `mProductIdentifier`, ignoring case.
            val option = options.purchase_options.firstOrNull { option ->
                option != null && option.product_identifier.equals(mProductIdentifier, ignoreCase = true)
            }

            val strings = mStrings
            if (option != null) {
                mPurchaseOption = option
            } else {
                // In change-card mode it looks for the option of `mSubscriptionId` that is flagged
                // as change-card, shows its description and rows, and returns. No Rocket
                // impressions are sent on this path. Without such an option the fragment is
                // closed.
                if (mChangeCard) {
                    val changeCardOption = options.purchase_options.firstOrNull {
                        it != null && it.object_id == mSubscriptionId && it.isChangeCard
                    }
                    if (changeCardOption != null) {
                        with(view) {
                            setDescription(R.drawable.icon_subscription_long, strings.getString(R.string.choose_payment_change_card_payment), strings.getString(R.string.change_card_info))
                            setItems(createLocalPaymentList(changeCardOption))
                            return
                        }
                    } else {
                        mNavigator.closeCurrentFragment()
                    }
                } else {
                    if (options.purchase_options.size > 1) {
                        // Sorts the `ProductOptions` array in place by duration, so the first
                        // option with the subscription id is the shortest one. For example,
                        // durations 90 and 30 for the same id pick the 30 one.
                        options.purchase_options.sortBy { it.duration }
                    }
                    // Keeps only options whose `object_id` equals `mSubscriptionId`. If none
                    // remain the fragment is closed, and the rest of the pass works with whatever
                    // `mPurchaseOption` already holds.
                    val options1 = options.purchase_options.filter { it?.object_id == mSubscriptionId }
                    if (options1.isNotEmpty()) {
                        mPurchaseOption = options1.first()
                    } else {
                        mNavigator.closeCurrentFragment()
                    }
                }
            }
            if (mPurchaseOption != null) {
                val currentSubscription: IviPurchase?
                when (mType) {
                    Type.CONTENT, Type.BROADCAST, Type.COLLECTION -> {
                        val resId: Int
                        // Icon rule: change-card options get 0. Temporal options that are not
                        // subscriptions and not broadcast objects get the SVOD icon. Everything
                        // else gets the plain long icon.
                        if (mPurchaseOption!!.isChangeCard) {
                            resId = 0
                        } else {
                            resId = if (mPurchaseOption!!.isTemporal && !mPurchaseOption!!.isSubscription && mPurchaseOption!!.object_type !== ObjectType.BROADCAST) {
                                R.drawable.icon_svod_long
                            } else {
                                R.drawable.icon_long
                            }
                        }
                        val description = BillingViewModelUtils.getContentDescription(mPurchaseOption!!, mStrings)

                        // A collection description is set only when `mCollectionInfo` is non-null.
                        // In COLLECTION mode it always is, because the mode comes from it.
                        when (mType) {
                            Type.CONTENT, Type.BROADCAST -> view.setDescription(resId, BillingViewModelUtils.getContentTitle(mStrings, mContent), description)
                            else -> if (mCollectionInfo != null) {
                                view.setDescription(resId, mCollectionInfo.title, description)
                            }
                        }
                    }
                    Type.SUBSCRIPTION -> {
                        // The subscription text is computed from server time and the finish time
                        // of the matching active subscription. `currentSubscription` is null when
                        // the option is not a subscription or no active one exists, and null is
                        // passed on as the finish time.
                        val serverTime = mTimeProvider.serverTime

                        currentSubscription = if (mPurchaseOption!!.isSubscription) mSubscriptionController.getActiveSubscriptionById(mPurchaseOption!!.object_id) else null
                        view.setDescription(
                            R.drawable.icon_long,
                            null,
                            BillingUtils.getSubscriptionExtra(
                                mResources, serverTime, currentSubscription?.finish_time,
                                mPurchaseOption!!
                            )
                        )
                    }
                    else -> {
                    }
                }
                // These rows replace the loading placeholders put in by `initialize`.
                val localPaymentList = createLocalPaymentList(mPurchaseOption!!)
                view.setItems(localPaymentList)

                VendorUtils.isDomRu()

                val selectedOption = mPurchaseOption
                if (selectedOption != null) {
                    // Reports the payment-selection page impression for the chosen option before
                    // the section impression below.
                    val page = mBillingRocket.getPaymentSelectionPage(selectedOption)
                    mBillingRocket.mRocket.pageImpression(page)
                }
                if (mPurchaseOption != null) {
                    val elements = ArrayList<RocketUIElement>()
                    // Positions count only rows that have a Rocket ui id, so they stay 1-based and
                    // without gaps. For example, rows with ids, without an id, then with an id get
                    // positions 1 and 2.
                    var i = 1
                    for (localPaymentModel in localPaymentList) {
                        val uiId: String? = BillingRocket.getPaymentSelectionUiId(localPaymentModel.psMethod, localPaymentModel.psAccount != null)
                        if (uiId != null) {
                            elements.add(RocketUiFactory.paymentMethodSection(i, uiId))
                            i++
                        }
                    }
                    // The section impression is sent only when `ArrayUtils.toArray` gives a
                    // non-null array. Its section element is built from the option's object type
                    // and `mContentId`.
                    val arrayelements: Array<RocketUIElement>? = ArrayUtils.toArray(elements)
                    if (arrayelements != null) {
                        val objectType: ObjectType? = mPurchaseOption!!.object_type
                        val section: RocketUiFlyweight = RocketUiFactory.createElementByObjectType(UIType.payment_selection, mBillingRocket.mContentId, objectType)
                        mBillingRocket.mRocket.sectionImpression(section, arrayelements, RocketBaseEvent.Details.EMPTY, mBillingRocket.getPaymentSelectionPage(mPurchaseOption!!))
                    }
                }
            }
        }
    }

    /**
     * Opens the finish-error screen with the current option and whichever of content or collection
     * was passed; `3` and `null` are passed as they stand.
     */
    private fun showPurchaseError() {
        mNavigator.showFinishPurchaseError(mPurchaseOption, mContent, mCollectionInfo, 3, null)
    }

    /**
     * Content, broadcast and collection go straight to the finish screen with `false`. For
     * SUBSCRIPTION the finish screen waits for the refresh in `RefreshBillingInfoObserver`, and
     * CHANGE_CARD shows nothing here.
     */
    private fun showPurchaseSuccess() {
        when (mType) {
            Type.CONTENT, Type.BROADCAST -> mNavigator.showFinishPurchaseFragment(mPurchaseOption, mPaymentOption, mContent, false)
            Type.COLLECTION -> mNavigator.showFinishPurchaseFragment(mPurchaseOption, mPaymentOption, mCollectionInfo, false)
            Type.SUBSCRIPTION ->
                // Refresh subscriptions before showing the result of a subscription purchase.
                fireUseCase(mSubscriptionController.refresh(), RefreshBillingInfoObserver())
            else -> {
            }
        }
    }

    /**
     * Opens card billing. Content and collection modes also pass the item being bought;
     * subscription and change-card pass only the options. `paymentOption` is null for the "new
     * card" row, which has none.
     */
    fun buyFromCard(paymentOption: PaymentOption?, purchaseOption: PurchaseOption) {
        when (mType) {
            Type.CONTENT, Type.BROADCAST -> mNavigator.showCardBillingFragment(mContent, purchaseOption, paymentOption)
            Type.COLLECTION -> mNavigator.showCardBillingFragment(mCollectionInfo, purchaseOption, paymentOption)
            Type.SUBSCRIPTION, Type.CHANGE_CARD -> mNavigator.showCardBillingFragment(paymentOption, purchaseOption)
        }
    }

    /**
     * Builds the rows in a fixed order: the IVI row, one row per saved card account, one per saved
     * SberPay account, then new card, new SberPay and Google Play. Saved-account rows carry
     * `psAccount` and their own payment option; the "new" rows carry neither.
     */
    fun createLocalPaymentList(purchaseOption: PurchaseOption): ArrayList<LocalPaymentModel> {
        val localPaymentList = ArrayList<LocalPaymentModel>()
        val iviPaymentOption = purchaseOption.getPaymentOption(PsMethod.IVI)
        val cardPaymentOption = purchaseOption.getPaymentOption(PsMethod.CARD)
        // The new-card row appears for an ordinary option that has a new-card payment option, or
        // for a change-card option that has any card payment option. For example, a change-card
        // option with a card method gives `isNewCardPurchase` false and `isChangeCard` true, so it
        // gets one "card" row.
        val isNewCardPurchase = !purchaseOption.isChangeCard && purchaseOption.getNewPaymentOption(PsMethod.CARD) != null
        val isChangeCard = purchaseOption.isChangeCard && cardPaymentOption != null
        val sberpayPaymentOption = purchaseOption.getPaymentOption(PsMethod.SBERPAY)
        val isNewSberpayPurchase = !purchaseOption.isChangeCard && purchaseOption.getNewPaymentOption(PsMethod.SBERPAY) != null
        val androidPaymentOption = purchaseOption.getPaymentOption(PsMethod.ANDROID)
        VendorUtils.isDomRu()
        val strings = mStrings

        if (iviPaymentOption != null) {
            val model = LocalPaymentModel()

            model.iconName = SoleaTypedItem.avatar_20.nameAndSize
            model.title = strings.getString(R.string.iviPayment)
            model.psMethod = PsMethod.IVI
            model.paymentOption = iviPaymentOption
            model.purchaseOption = purchaseOption
            localPaymentList.add(model)
        }

        if (cardPaymentOption != null) {
            // Only card options with a payment-system account become rows. If the filter returns
            // null, no rows are added.
            ArrayUtils.filter(purchaseOption.payment_options) { it.ps_method == PsMethod.CARD && it.payment_system_account != null }?.forEach {
                val model = LocalPaymentModel()
                val account = it.payment_system_account
                model.bank = account.bank_key
                model.psType = account.ps_type
                model.expiryDate = DateUtils.formatCardDate(account.expires)
                model.cardNumber = account.title
                model.psAccount = account
                model.psMethod = PsMethod.CARD
                model.paymentOption = it
                model.purchaseOption = purchaseOption
                // May add a notice when this account already pays for a renewing purchase; see
                // `setBankCardCaption`.
                setBankCardCaption(model, it)
                localPaymentList.add(model)
            }
        }

        if (sberpayPaymentOption != null) {
            ArrayUtils.filter(purchaseOption.payment_options) { it.ps_method == PsMethod.SBERPAY && it.payment_system_account != null }?.forEach {
                val model = LocalPaymentModel()
                val account = it.payment_system_account
                model.bank = account.bank_key
                model.psType = account.ps_type
                model.expiryDate = DateUtils.formatCardDate(account.expires)
                model.cardNumber = account.title
                model.psAccount = account
                model.psMethod = PsMethod.SBERPAY
                model.paymentOption = it
                model.purchaseOption = purchaseOption
                setBankCardCaption(model, it)
                localPaymentList.add(model)
            }
        }

        if ((isNewCardPurchase || isChangeCard)) {
            val model = LocalPaymentModel()

            model.iconName = SoleaTypedItem.card_20.nameAndSize
            model.title = strings.getString(R.string.card)
            model.psMethod = PsMethod.CARD
            model.purchaseOption = purchaseOption
            localPaymentList.add(model)
        }

        if (isNewSberpayPurchase) {
            val model = LocalPaymentModel()

            model.pictureName = SoleaTypedItem.sberPay.nameAndSize
            model.title = strings.getString(R.string.sberpay_indication)
            model.psMethod = PsMethod.SBERPAY
            model.purchaseOption = purchaseOption
            localPaymentList.add(model)
        }

        // The Google Play row needs three things: an ANDROID payment option, the vendor delegate's
        // Google Play flag, and `GoogleApiAvailability` reporting SUCCESS for the resolver
        // interactor's activity.
        if (androidPaymentOption != null && VendorUtils.sDelegate.isGooglePlayEnabled && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mPaymentProblemResolverInteractor.mActivity) == ConnectionResult.SUCCESS) {
            val model = LocalPaymentModel()
            model.pictureName = SoleaTypedItem.google_play.nameAndSize
            model.title = strings.getString(R.string.google_payment)
            model.psMethod = PsMethod.ANDROID
            model.purchaseOption = purchaseOption
            localPaymentList.add(model)
        }
        return localPaymentList
    }

    /**
     * Disposes the options and DomRu agreement/token use cases; the DomRu purchase use cases are
     * not disposed here.
     */
    override fun dispose() {
        mProductOptionsUseCase.dispose()
        mProductOptionsReplicasUseCase.dispose()
        mSetAgreedDomRuUseCase.dispose()
        mGetDomRuTokenUseCase.dispose()
    }

    /**
     * Shows the title and a blank description with icon -1, plus one `LoadingModel` per grid
     * column as placeholders. For example, 4 columns give `LoadingModel(0)` to `LoadingModel(3)`.
     * `buildScreen` later replaces them.
     */
    override fun initialize() {
        with(view) {
            setTitle(mStrings.getString(R.string.choose_payment_title))
            setDescription(-1, " ", " ")
            val items = ArrayList<LoadingModel>()
            val count = mColumnsCountHelper.columnsCount
            for (i in 0 until count) {
                items.add(LoadingModel(i))
            }
            setItems(items)
        }
    }

    /**
     * CHANGE_CARD loads nothing. CONTENT with replicas uses the replicas use case, whose result
     * feeds main plus replica options to `buildScreen`. Plain content, broadcast and collection
     * pass their item, and SUBSCRIPTION passes empty params. Each call delivers its result to a
     * new observer.
     */
    fun loadProductOptions() {
        if (mType === Type.CHANGE_CARD) {
            return
        }
        val content = mContent
        when (mType) {
            Type.CONTENT -> if (content != null) {
                // Replicas are read only from `Content` instances; any other `IContent` takes the
                // plain path.
                if (!ArrayUtils.isEmpty((content as? Content)?.replicas)) {
                    mProductOptionsReplicasUseCase.execute(
                        ProductOptionsReplicasObserver(),
                        ProductOptionsReplicasUseCase.Params(content)
                    )
                } else {
                    mProductOptionsUseCase.execute(ProductOptionsObserver(), ProductOptionsUseCase.Params(content, null))
                }
            }
            Type.BROADCAST -> if (content != null) {
                mProductOptionsUseCase.execute(ProductOptionsObserver(), ProductOptionsUseCase.Params(content, null))
            }
            Type.COLLECTION -> {
                val info = mCollectionInfo
                if (info != null) {
                    mProductOptionsUseCase.execute(ProductOptionsObserver(), ProductOptionsUseCase.Params(info))
                }
            }
            Type.SUBSCRIPTION -> mProductOptionsUseCase.execute(ProductOptionsObserver(), ProductOptionsUseCase.Params())
            else -> {
            }
        }
    }

    /**
     * Reports a back event for the payment page, but only once an option has been chosen.
     */
    override fun onBackPressed() {
        mPurchaseOption?.run {
            with(mBillingRocket) {
                val page = getPaymentSelectionPage(this@run)
                mRocket.back(page)
            }
        }
    }

    /**
     * Reloads the options whatever the checkbox value is.
     */
    override fun onDomRuCheckboxChanged(checked: Boolean) {
        loadProductOptions()
    }

    /**
     * Ignores anything that is not a row with a purchase option. A saved CARD or SberPay account
     * goes to card billing, while a new SberPay row opens the SberPay screen. The click event is
     * reported at the end even when nothing started, for example during loading.
     */
    override fun onItemClick(item: Any?) {
        if (item !is LocalPaymentModel) return
        val purchaseOption: PurchaseOption = item.purchaseOption ?: return
        val paymentOption: PaymentOption? = item.paymentOption
        mPaymentOption = paymentOption
        if (item.psAccount != null) {
            if (item.psMethod === PsMethod.CARD || item.psMethod == PsMethod.SBERPAY) {
                buyFromCard(paymentOption, purchaseOption)
            }
        } else when (item.psMethod) {
            PsMethod.CARD -> buyFromCard(paymentOption, purchaseOption)
            PsMethod.SBERPAY -> {
                // The content is a constructor value of the init data, so each type builds its own.
                val sberpayBillingInitData = when (mType) {
                    Type.CONTENT, Type.BROADCAST -> SberpayBillingInitData(purchaseOption, paymentOption, mContent)
                    Type.COLLECTION -> SberpayBillingInitData(purchaseOption, paymentOption, collectionInfo = mCollectionInfo)
                    else -> SberpayBillingInitData(purchaseOption, paymentOption)
                }
                mNavigator.showSberpayBillingScreen(sberpayBillingInitData)
            }
            PsMethod.DOMRU -> {
                val content = mContent
                // Uses the user's email, or the msisdn when the email is null or empty.
                val email = if (!TextUtils.isEmpty(mUserController.currentUser.email)) mUserController.currentUser.email else mUserController.currentUser.msisdn
                if (content != null) {
                    val id = content.id
                    val productId = purchaseOption.product_identifier
                    // The flag sent as `isSvod` is the option's `isTemporal` value.
                    val isSvod = purchaseOption.isTemporal
                    mPurchaseEstDomRuUseCase.execute(PurchaseDomRuObserver(), PurchaseEstDomRuUseCase.Params(id, email, productId, isSvod))
                } else {
                    mPurchaseSvodDomRuUseCase.execute(PurchaseDomRuObserver(), PurchaseSvodDomRuUseCase.Params(email))
                }
            }
            PsMethod.IVI -> {
                // `mIsLoading` blocks a second purchase while one is running. It is set only when
                // a view is bound, so an unbound start does not block.
                if (!mIsLoading) {
                    if (mIsBinded) {
                        mIsLoading = true
                        view.showLoading()
                    }
                    val param = PurchaseParams()
                    param.purchaseOption = purchaseOption
                    param.paymentOption = paymentOption
                    // `pay` returns the purchase stream, which `fireUseCase` subscribes with
                    // `PurchaseObserver`.
                    fireUseCase((mPurchaserFactory.getPurchaseMethod(PsMethod.IVI) as Purchaser<PurchaseParams>).pay(param), PurchaseObserver())
                }
            }
            PsMethod.ANDROID -> {
                if (!mIsLoading) {
                    if (mIsBinded) {
                        mIsLoading = true
                        view.showLoading()
                    }
                    val param = PurchaseParams()
                    param.purchaseOption = purchaseOption
                    // The Google Play purchase is started with only the purchase option; no
                    // payment option is set.
                    fireUseCase((mPurchaserFactory.getPurchaseMethod(PsMethod.ANDROID) as Purchaser<PurchaseParams>).pay(param), PurchaseObserver())
                }
            }
            else -> {
            }
        }
        with(mBillingRocket) {
            val createElementByObjectType = RocketUiFactory.createElementByObjectType(UIType.payment_selection, mContentId, purchaseOption.object_type)
            val elements = arrayOf(
                getPaymentSelectionPage(purchaseOption),
                createElementByObjectType
            )
            mRocket.click(RocketUiFactory.paymentMethodSection(BillingRocket.getPaymentSelectionUiId(item.psMethod, item.psAccount != null)), *elements)
        }
    }

    /**
     * Skips reloading while a purchase is in progress; otherwise it loads once the runner supplies
     * version info, ignoring the callback's values.
     */
    override fun onStart() {
        if (!mIsLoading) {
            mRunner.withVersion { resultInfo, version -> loadProductOptions() }
        }
    }

    /**
     * Adds the "multiple cards" notice when any known purchase is paid from this account and
     * auto-renews. For example, account id 7 and a purchase with `account_id` 7 and
     * `renew_enabled` true set the notice.
     */
    fun setBankCardCaption(model: LocalPaymentModel, paymentOption: PaymentOption) {
        val currentPaymentSystemAccount = paymentOption.payment_system_account
        val purchases = mSubscriptionController.purchases
        if (purchases != null) {
            if (purchases.any {
                        val paymentInfo = it?.payment_info
                        paymentInfo != null && paymentInfo.account_id == currentPaymentSystemAccount?.id && it.renew_enabled
                    }) {
                model.notice = mStrings.getString(R.string.multiple_cards_notice)
            }
        }
    }

    /**
     * Runs after the subscription refresh. An error becomes a retry prompt through
     * `showErrorWithRetry`. On completion it opens the finish screen with the active subscription
     * for the chosen option's object id, or the promoted/default id when no option is set.
     */
    inner class RefreshBillingInfoObserver : RetryObserver<Int?>() {
        override fun retryWhen(throwable: Throwable): ObservableSource<*> {
            return showErrorWithRetry(throwable)
        }

        override fun onComplete() {
            mNavigator.showFinishPurchaseFragment(
                mPurchaseOption,
                mPaymentOption,
                mSubscriptionController.getActiveSubscriptionById(
                    if (mPurchaseOption != null) mPurchaseOption!!.object_id else mSubscriptionController.getPromotedOrDefaultSubscriptionId()
                ),
                false
            )
        }
    }

    /**
     * Puts the main options first and then the replicas into one array, so `buildScreen` handles
     * them in that order.
     */
    inner class ProductOptionsReplicasObserver : DefaultObserver<ProductOptionsReplicasUseCase.Result>() {
        override fun onNext(result: ProductOptionsReplicasUseCase.Result) {
            val productOptions = result.productOptions
            val replicasProductOptions = result.replicasProductOptions
            if (replicasProductOptions != null) {
                buildScreen(arrayOf(productOptions) + replicasProductOptions)
            } else {
                buildScreen(arrayOf(productOptions))
            }
        }

        /**
         * Shows the error with a retry that reruns `loadProductOptions`.
         */
        override fun onError(throwable: Throwable) {
            showError(
                DefaultErrorBundle(throwable),
                RetryInterface { loadProductOptions() }
            )
        }
    }

    /**
     * Does nothing once the view is unbound, not even `hideLoading`. On success it stores the
     * billing purchase on the chosen option before navigating. A CANCELED status shows no screen,
     * and every other failure shows the error screen.
     */
    inner class PurchaseObserver : DefaultObserver<PurchaseResult>() {
        override fun onNext(result: PurchaseResult) {
            if (!mIsBinded) return
            if (result.isSuccess) {
                if (mPurchaseOption != null) mPurchaseOption!!.billing_purchase = result.mBillingPurchase
                showPurchaseSuccess()
            } else if (result.mStatus != PurchaseResult.Status.CANCELED) {
                showPurchaseError()
            }
            hideLoading()
        }

        override fun onError(e: Throwable) {
            if (!mIsBinded) return
            showPurchaseError()
            hideLoading()
        }
    }

    /**
     * The boolean `result` alone picks success or error. Results arriving while unbound are
     * dropped, like in `PurchaseObserver`.
     */
    inner class PurchaseDomRuObserver : DefaultObserver<DomRuPurchaseResult>() {
        override fun onNext(result: DomRuPurchaseResult) {
            if (!mIsBinded) return
            if (result.result) {
                showPurchaseSuccess()
            } else {
                showPurchaseError()
            }
            hideLoading()
        }

        override fun onError(e: Throwable) {
            if (!mIsBinded) return
            showPurchaseError()
            hideLoading()
        }
    }

    /**
     * Wraps the single result in an array so `buildScreen` handles it like the replicas case.
     */
    inner class ProductOptionsObserver() : DefaultObserver<ProductOptions>() {
        override fun onNext(option: ProductOptions) {
            val options = arrayOf(option)
            buildScreen(options)
        }

        override fun onError(throwable: Throwable) {
            showError(
                DefaultErrorBundle(throwable),
                RetryInterface { loadProductOptions() }
            )
        }
    }

    /**
     * Screen modes, fixed once from the constructor values in `mType`.
     */
    enum class Type {
        CONTENT, COLLECTION, BROADCAST, SUBSCRIPTION, CHANGE_CARD
    }
}
