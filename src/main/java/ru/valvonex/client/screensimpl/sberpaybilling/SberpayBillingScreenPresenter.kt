/*
 * Runs a purchase screen that pays through PsMethod.SBERPAY and then follows the payment to its
 * end. onInited picks a title, subtitle and description from the init data and stores them in
 * fields. It also fills the analytics fields on the rocket interactor. onEnter then fires a state
 * built from those fields and starts the purchase chain: buy, show a QR code URL if one is
 * returned, check the credit status, refresh subscriptions and re-fire the state. onEnter reads
 * what onInited stored, so if it ran first the texts would be null.
 */
package ru.valvonex.client.screensimpl.sberpaybilling

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.BillingUtils.getAnyContentTitle
import ru.valvonex.billing.BillingUtils.getCardTrialValidationPrice
import ru.valvonex.billing.BillingUtils.getPeriod
import ru.valvonex.billing.BillingUtils.getRenewalDate
import ru.valvonex.billing.BillingUtils.getRenewalPeriod
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.sberpaybilling.interactor.SberpayBillingScreenRocketInteractor
import ru.valvonex.client.screensimpl.sberpaybilling.utils.ProductDescriptionUtils
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.exception.PurchaseException
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.initdata.SberpayBillingInitData
import ru.valvonex.models.screen.state.SberpayBillingScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ParseUtils
import javax.inject.Inject

@BasePresenterScope
class SberpayBillingScreenPresenter @Inject constructor(
    private val mBillingRepository: BillingRepository,
    private val mCheckCreditStatusInteractor: CheckCreditStatusInteractor,
    mNavigator: Navigator,
    private val mResources: ResourcesWrapper,
    private val mRocketInteractor: SberpayBillingScreenRocketInteractor,
    private val mStrings: StringResourceWrapper,
    private val mSubscriptionController: SubscriptionController,
    private val mTimeProvider: TimeProvider,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SberpayBillingInitData>(
    screenResultProvider, mRocketInteractor, presenterErrorHandler, mNavigator,
) {
    /**
     * Texts computed once in onInited and copied into the state in onEnter; until onInited runs
     * they stay null.
     */
    private var mSubtitle: String? = null
    private var mTitle: String? = null
    private var mDescription: String? = null

    override fun onEnter() {
        // This single state instance is shared by the whole chain below: the QR step mutates it
        // and re-fires it, and the final map emits it again.
        val state = SberpayBillingScreenState().apply {
            title = mTitle
            subtitle = mSubtitle
            description = mDescription
        }
        fireState(state)

        val purchaseOption = initData.purchaseOption
        val paymentOption = initData.paymentOption
        // The Rx chain is turned into a Flow with asFlow and handed to the base class together
        // with the state class it produces.
        fireUseCase(
            mBillingRepository.doPurchase(purchaseOption?.getNewPaymentOption(PsMethod.SBERPAY))
                .flatMap { result ->
                    if (!result.mBillingPurchase?.redirect_url.isNullOrBlank()) {
                        state.qrCodeUrl = result.mBillingPurchase.redirect_url
                        fireState(state)
                        // The "sberpay_qr_code" payment form impression is logged each time a
                        // result carrying a redirect URL arrives, after the QR state has been
                        // fired.
                        mRocketInteractor.mRocket.sectionImpression(
                            RocketUiFactory.paymentForm("sberpay_qr_code"),
                            RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY,
                            mRocketInteractor.provideRocketPage()
                        )
                        // The lambda throws a MAPI PurchaseException marked as the attempt limit;
                        // if that error reaches this stream, onErrorReturn turns it into an
                        // UNSUCCESS result.
                        mCheckCreditStatusInteractor.checkCreditStatus(
                            result.mBillingPurchase,
                            { throw PurchaseException(PurchaseException.Type.MAPI, "sberpay: max attempt count") }
                        )
                    } else {
                        Observable.just(result)
                    }
                }.flatMap { purchaseResult ->
                    if (purchaseOption?.isSubscription() == true && purchaseResult.isSuccess) {
                        mSubscriptionController.refresh()
                            .map { purchaseResult }
                    } else {
                        Observable.just(purchaseResult)
                    }
                }.doOnNext { result ->
                    if (result.isSuccess) {
                        // Only successful results are acted on. Content, season, broadcast and
                        // collection purchases need nothing more here. A subscription starts a
                        // separate use case keyed "subscription_purchase_<object_id>". A null
                        // purchaseOption or any other type hits Assert.fail.
                        when (purchaseOption?.object_type) {
                            ObjectType.CONTENT,
                            ObjectType.SEASON,
                            ObjectType.BROADCAST,
                            ObjectType.COLLECTION -> Unit
                            ObjectType.SUBSCRIPTION -> {
                                fireUseCase(
                                    mSubscriptionController.refresh()
                                        .doOnComplete {}
                                        .asFlow()
                                        .map { state },
                                    "subscription_purchase_${purchaseOption?.object_id}"
                                )
                            }
                            else -> Assert.fail("Bought something with unknown ObjectType ${purchaseOption?.object_type}")
                        }
                    }
                }.onErrorReturn { PurchaseResult(PurchaseResult.Status.UNSUCCESS) }
                .map { state }
                .asFlow(),
            SberpayBillingScreenState::class.java
        )
    }

    /**
     * This screen listens to no screen events, so the collector session gets an empty array.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf()
    }

    /**
     * The texts are chosen by the first non-null source. Content gives the purchase string, the
     * content title and a product description. Otherwise collectionInfo gives the purchase string,
     * the collection title or "", and the description. Otherwise the subscription branch below
     * runs. The description falls back to "" when there is no purchaseOption.
     */
    override fun onInited() {
        val (title, subtitle, description) = initData.content?.let {
            val purchaseOption = initData.purchaseOption
            Triple(
                mStrings.getString(ru.valvonex.client.R.string.purchase),
                getAnyContentTitle(mStrings, initData.content),
                purchaseOption?.let { ProductDescriptionUtils.getContentDescription(mStrings, it) } ?: ""
            )
        } ?: initData.collectionInfo?.let {
            val purchaseOption = initData.purchaseOption
            Triple(
                mStrings.getString(ru.valvonex.client.R.string.purchase),
                it.title ?: "",
                purchaseOption?.let { ProductDescriptionUtils.getContentDescription(mStrings, it) } ?: ""
            )
        } ?: run {
            val purchaseOption = initData.purchaseOption
            // A null purchaseOption looks up id 0; when no active subscription matches, finishTime
            // is null.
            val subscription = mSubscriptionController.getActiveSubscriptionById(purchaseOption?.object_id ?: 0)

            //only for subscription prolongation
            val finishTime = subscription?.finish_time
            val title = mResources.getString(ru.valvonex.client.R.string.sbp_purchase, purchaseOption?.object_title ?: "")
            val systemTime = mTimeProvider.getServerTime()
            // Renewal dates count from the active subscription's finish time only for subscription
            // purchases (prolongation); otherwise they count from server time. For example, a
            // non-subscription option always uses getServerTime().
            val finishTimeMs = if (purchaseOption?.isSubscription() == true) finishTime else null
            var description = ""

            // Card payment options are checked before Android ones; when the option has neither,
            // the description stays "" and only the title is set.
            if (purchaseOption?.getPaymentOption(PsMethod.CARD) != null) {
                val paymentOption = purchaseOption.getCheapestPaymentOption(PsMethod.CARD)
                val price = paymentOption?.let { ParseUtils.tryParseFloat_2(it.user_price) } ?: 0f
                val roundPrice = CurrencyUtils.getRoundedPriceWithCurrency(price, purchaseOption.currency_symbol)
                val renewalPrice = paymentOption?.let { ParseUtils.tryParseFloat_2(it.user_renewal_price) } ?: 0f
                val renewalRoundPrice = CurrencyUtils.getRoundedPriceWithCurrency(
                    renewalPrice, purchaseOption.currency_symbol
                )
                // Card text is chosen in order. A trial gets the trial template. Equal float
                // prices get the single-price template. Any other pair gets the full template with
                // both prices; for example, user_price 199 and user_renewal_price 399 pick
                // description_upsale_full_subscr.
                val descriptionText = if (purchaseOption.trial) {
                    mResources.getString(ru.valvonex.client.R.string.description_upsale_card_subscr_trial,
                        BillingUtils.getTrialInitialPeriod(mResources, purchaseOption),
                        purchaseOption.object_title,
                        getCardTrialValidationPrice(mResources, purchaseOption),
                        getRenewalDate(finishTimeMs ?: systemTime, purchaseOption),
                        renewalRoundPrice,
                        getRenewalPeriod(mResources, purchaseOption)
                    )
                } else if (price == renewalPrice) {
                    mResources.getString(ru.valvonex.client.R.string.description_upsale_subscr,
                        getPeriod(purchaseOption.getRenewalInitialPeriodInDay(), purchaseOption.getRenewalInitialPeriodInMonth(), mResources),
                        roundPrice,
                        getRenewalDate(finishTimeMs ?: systemTime, purchaseOption)
                    )
                } else {
                    mResources.getString(ru.valvonex.client.R.string.description_upsale_full_subscr,
                        getPeriod(purchaseOption.getRenewalInitialPeriodInDay(), purchaseOption.getRenewalInitialPeriodInMonth(), mResources),
                        roundPrice,
                        getRenewalDate(finishTimeMs ?: systemTime, purchaseOption),
                        renewalRoundPrice
                    )
                }
                // The card hint string is appended after one space, even to an empty template
                // result.
                description = "$descriptionText ${mResources.getString(ru.valvonex.client.R.string.bullet_hint)}"
            } else if (purchaseOption?.getPaymentOption(PsMethod.ANDROID) != null) {
                // This mirrors the card branch but uses the cheapest ANDROID option and
                // Android-specific templates.
                val paymentOption = purchaseOption.getCheapestPaymentOption(PsMethod.ANDROID)
                val price = paymentOption?.let { ParseUtils.tryParseFloat_2(it.user_price) } ?: 0f
                val roundPrice = CurrencyUtils.getRoundedPriceWithCurrency(price, purchaseOption.currency_symbol)
                val renewalPrice = paymentOption?.let { ParseUtils.tryParseFloat_2(it.user_renewal_price) } ?: 0f
                val renewalRoundPrice = CurrencyUtils.getRoundedPriceWithCurrency(
                    renewalPrice, purchaseOption.currency_symbol
                )
                // A trial counts here only when it is not an introductory offer. A lower first
                // price, for example 99 against 299, picks description_upsale_scrbr. Equal or
                // higher first prices pick the full Android template.
                val descriptionText = if (purchaseOption.trial && !purchaseOption.introductory_offer) {
                    mResources.getString(ru.valvonex.client.R.string.description_upsale_android_subscr_trial,
                        BillingUtils.getTrialInitialPeriod(mResources, purchaseOption),
                        getRenewalDate(finishTimeMs ?: systemTime, purchaseOption),
                        renewalRoundPrice,
                        getRenewalPeriod(mResources, purchaseOption)
                    )
                } else if (price < renewalPrice) {
                    mResources.getString(ru.valvonex.client.R.string.description_upsale_scrbr,
                        getPeriod(purchaseOption.getRenewalInitialPeriodInDay(), purchaseOption.getRenewalInitialPeriodInMonth(), mResources),
                        purchaseOption.object_title,
                        roundPrice,
                        getRenewalDate(finishTimeMs ?: systemTime, purchaseOption),
                        renewalRoundPrice
                    )
                } else {
                    mResources.getString(ru.valvonex.client.R.string.description_upsale_full_android_subscr,
                        getPeriod(purchaseOption.getRenewalInitialPeriodInDay(), purchaseOption.getRenewalInitialPeriodInMonth(), mResources),
                        purchaseOption.object_title,
                        roundPrice,
                        getRenewalDate(finishTimeMs ?: systemTime, purchaseOption)
                    )
                }
                // Android purchases get their own hint string, also joined with one space.
                description = "$descriptionText ${mResources.getString(ru.valvonex.client.R.string.bullet_android_hint)}"
            }
            // The subscription branch leaves the subtitle null.
            Triple(title, null, description)
        }
        mTitle = title
        mSubtitle = subtitle
        mDescription = description

        // Builds the analytics UI id from the purchase option. Content and broadcasts use tvod for
        // temporal purchases and est otherwise, plus the quality; for example, a non-temporal HD
        // item gives "est_hd". Collections give bundle_<quality>. Subscriptions give "svod_trial"
        // or "svod_period_<days>", for example "svod_period_30". Other qualities or types, or no
        // option, give null.
        mRocketInteractor.mUiId = initData.purchaseOption?.let {
            when (it.object_type) {
                ObjectType.CONTENT,
                ObjectType.BROADCAST -> when (it.quality) {
                    Quality.SD -> when (it.isTemporal()) {
                        true -> "tvod_sd"
                        false -> "est_sd"
                    }
                    Quality.HD -> when (it.isTemporal()) {
                        true -> "tvod_hd"
                        false -> "est_hd"
                    }
                    Quality.UHD -> when (it.isTemporal()) {
                        true -> "tvod_4k"
                        false -> "est_4k"
                    }
                    else -> null
                }
                ObjectType.COLLECTION -> when (it.quality) {
                    Quality.SD -> "bundle_sd"
                    Quality.HD -> "bundle_hd"
                    Quality.UHD -> "bundle_4k"
                    else -> null
                }
                ObjectType.SUBSCRIPTION -> when (it.trial) {
                    true -> "svod_trial"
                    false -> "svod_period_${it.getRenewalInitialPeriodInDay()}"
                }
                else -> null
            }
        }
        // The analytics title is the title chosen by whichever of the three branches ran.
        mRocketInteractor.mUiTitle = title
        mRocketInteractor.mObjectId = initData.purchaseOption?.object_id
        mRocketInteractor.mObjectType = initData.purchaseOption?.object_type
    }

    /**
     * Nothing needs releasing when the screen is left.
     */
    override fun onLeave() { }
}
