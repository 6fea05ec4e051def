/*
 * Shows the purchase options for one subscription, loaded from the billing repository, with a
 * header chosen by mChooseType. onStart starts the load, and PurchaseOptionsObserver then closes
 * the screen, goes straight to payment for a single option, or fills the view with header, option
 * list and footer. Clicks navigate through mNavigator and are reported to mRocket against the same
 * lazily built page and section elements.
 */
package ru.valvonex.client.tv.presentation.presenter.subscription

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlin.math.max

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.interactor.PurchaseOptionsStateFactory
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.payment.ChooseSubscriptionOptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.ColorResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

/**
 * mSubscriptionId picks which purchase options are kept and is passed on to payment; mChooseType
 * is matched against the companion constants to pick the header.
 */
@StabilityInferred(parameters = 0)
class TrialNotAvailablePresenterImpl @Inject constructor(
    val mBillingRepository: BillingRepository,
    val mSubscriptionController: SubscriptionController,
    val mResources: ResourcesWrapper,
    val mStrings: StringResourceWrapper,
    val mColors: ColorResourceWrapper,
    val mNavigator: Navigator,
    val mResultProvider: ScreenResultProvider,
    val mRocket: Rocket,
    val mChooseType: String,
    val mSubscriptionId: Int,
) : TrialNotAvailablePresenter() {
    /**
     * Built once on first use and then reused, so every analytics event from this screen refers to
     * the same page object; mSection follows the same rule.
     */
    private val mPage = lazy {RocketUiFactory.priceSelectionPage(mStrings.getString(R.string.landing_price_selection_description))}
    private val mSection = lazy {RocketUiFactory.priceSelection(mStrings.getString(R.string.landing_price_selection_description))}

    override fun initialize() {}

    override fun onBackPressed() {
        mNavigator.closeCurrentFragment()
        // The back event is sent after the close call, with empty details.
        mRocket.back(mPage.value, RocketBaseEvent.Details.EMPTY)
    }

    override fun onFirstButtonClicked() {
        // TV_NEED_CLOSE_LANDING is set to true before the fragment closes, and the click is then
        // logged under the id not_interested.
        mResultProvider.setScreenResult(ScreenResultKeys.TV_NEED_CLOSE_LANDING, true)
        mNavigator.closeCurrentFragment()
        mRocket.click(
            RocketUiFactory.otherButton("not_interested", mStrings.getString(R.string.watch_free_title)),
            mPage.value, mSection.value
        )
    }

    override fun onItemClicked(clickedItemObject: Any?) {
        // Any clicked object that is not a PurchaseOptionState is ignored; a row without a
        // purchase option passes a null product identifier.
        if (clickedItemObject !is PurchaseOptionState) return
        val purchaseOption = clickedItemObject.purchaseOption
        val productIdentifier = purchaseOption?.product_identifier

        mNavigator.showChoosePaymentFragment(mSubscriptionId, productIdentifier, false)
        mRocket.click(getSvodPeriodItem(clickedItemObject), mPage.value, mSection.value)
    }

    override fun onStart() {
        // Each call starts a new load whose results arrive in PurchaseOptionsObserver.onNext.
        fireUseCase(mBillingRepository.getSubscriptionProductOptions(true, true, true), PurchaseOptionsObserver())
    }

    override fun dispose() {}

    inner class PurchaseOptionsObserver : RetryObserver<ProductOptions>() {
        override fun onNext(product: ProductOptions) {
            // Keeps only options whose contentId equals mSubscriptionId; the list must not hold
            // null elements, because of the non-null assertion.
            val purchaseOptions = ArrayUtils.filter(
                product.purchase_options
            ) { option: PurchaseOption? -> mSubscriptionId == option!!.contentId }
            // When no option matches, the screen is closed and nothing is shown.
            if (purchaseOptions.isNullOrEmpty()) {
                mNavigator.closeCollisionFragment()
            } else if (purchaseOptions.size == 1 && TYPE_TRIAL_NOT_AVAILABLE != mChooseType) {
                // A single option skips the list and opens payment directly, unless the
                // trial-not-available variant is requested, which always shows the list, even for
                // one option.
                val purchaseOption = purchaseOptions.first()
                mNavigator.doInOneTransaction({
                    mNavigator.showGooglePaymentActivity(purchaseOption)
                })
            } else {
                // A mChooseType that matches neither constant leaves the state as
                // ChooseSubscriptionOptionState creates it.
                val headerState = ChooseSubscriptionOptionState()
                if (TYPE_TRIAL_NOT_AVAILABLE == mChooseType) {
                    // Для юзеров, которые потребили триал, меняем тайтл, кнопочку и подсвечиваем иконку ошибки
                    headerState.optionsTitle = mStrings.getString(R.string.multisubscription_choose_option_failed_trial)
                    headerState.hasWarning = true
                    headerState.warningIconRes = R.drawable.ic_embedded_apps_card_courses
                    headerState.warningTitle = mStrings.getString(R.string.landing_price_selection_description)
                    headerState.footerButtonTitle = mStrings.getString(R.string.watch_free_title)
                } else if (TYPE_JUST_CHOOSE == mChooseType) {
                    // The header title is formatted with the first option's object_title, or an
                    // empty string when that is null.
                    val objectTitle = purchaseOptions.first()?.object_title.orEmpty()
                    headerState.title = mStrings.getString(R.string.multisubscription_choose_option_header, objectTitle)
                    headerState.description = mStrings.getString(R.string.multisubscription_choose_option_description)
                    headerState.hasWarning = false
                    headerState.optionsFooterDescription = mStrings.getString(R.string.multisubscription_choose_option_footer)
                }
                // The warning variant gets the full header; otherwise only a title row is added,
                // colored ripple_white when there is a description and 0 when there is none.
                if (headerState.hasWarning) {
                    view.setHeader(headerState)
                } else {
                    view.addTitleRow(
                        if (headerState.description == null) 0 else mColors.getColor(R.color.ripple_white),
                        headerState.title,
                        headerState.description
                    )
                }
                mRocket.pageImpression(mPage.value)
                // The same option states feed both the view list and the section impression, so
                // each shown row is reported once through getSvodPeriodItem.
                val optionsState = PurchaseOptionsStateFactory.create(mResources, mSubscriptionController, mSubscriptionId, purchaseOptions)
                view.setOptionsList(
                    headerState.optionsTitle, headerState.optionsDescription, optionsState.subscriptionOptions?.toList()
                )
                view.setFooter(headerState)

                mRocket.sectionImpression(
                    mSection.value,
                    optionsState.subscriptionOptions!!.toList().map {getSvodPeriodItem(it)
                    }.toTypedArray(),
                    RocketBaseEvent.Details.EMPTY,
                    mPage.value
                )
            }
        }
    }

    /**
     * The element id appends renewalInitialPeriodInDay to svod_period_. The label quantity is
     * renewal_initial_period divided in turn by 30, 24 and 3600 with integer division, then raised
     * to at least 1: 5184000 gives 2, and 600000 gives 0, which becomes 1.
     */
    fun getSvodPeriodItem(optionState: PurchaseOptionState): RocketUIElement {
        val purchaseOption = optionState.purchaseOption!!
        return RocketUiFactory.svodPeriodButton(
            "svod_period_${purchaseOption.renewalInitialPeriodInDay}",
            mStrings.getQuantityString(R.plurals.subscription_S_days, max(purchaseOption.renewal_initial_period / 30 / 24 / 3600, 1))
        )
    }

    companion object {
        private const val TYPE_TRIAL_NOT_AVAILABLE = "trial_not_available"
        private const val TYPE_JUST_CHOOSE = "just_choose_option"
    }
}
