/*
 * Presents the purchase options of one subscription and routes the user to payment. On enter, the
 * billing repository's Rx stream of product options is mapped into a ChooseSubscriptionOptionState
 * carrying a title, a warning, an optional upsale description and the option list, and that state
 * is handed to fireUseCase. When the subscription has no options the screen closes, and when it
 * has exactly one the presenter opens payment directly. Screen events handle back and tile clicks.
 * Both payment paths build the same PaymentInitData and use getNavigationContext for the context
 * they pass on.
 */
package ru.valvonex.client.screensimpl.screenchoosesubscriptionoption

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.PurchaseOptionsStateFactory
import ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.event.ChooseSubscriptionOptionPackageTileClickEvent
import ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.interactor.ChooseSubscriptionOptionRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.ChooseSubscriptionOptionInitData
import ru.valvonex.models.screen.initdata.ChooseSubscriptionOptionInitData.Type
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.models.screen.state.payment.ChooseSubscriptionOptionState
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@BasePresenterScope
public class ChooseSubscriptionOptionScreenPresenter @Inject constructor(
    private val strings: StringResourceWrapper,
    private val navigator: Navigator,
    private val rocketInteractor: ChooseSubscriptionOptionRocketInteractor,
    private val billingRepository: BillingRepository,
    private val subscriptionController: SubscriptionController,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<ChooseSubscriptionOptionInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {
    override fun onEnter() {
        // The mapping runs once for each emission of the repository stream, so the navigation side
        // effects inside it repeat if the stream emits more than once.
        val singlePurchaseState = billingRepository
            .getSubscriptionProductOptions(false, true, false)
            .map { productOptions ->
                val purchaseOptions: Array<PurchaseOption>? = productOptions.getSubscriptionPurchaseOptions((initData as ChooseSubscriptionOptionInitData).subscriptionId)
                // A null or empty option array takes the else branch, which closes this fragment
                // and still emits a blank state.
                if (purchaseOptions.isNullOrEmpty().not()) {
                    val initData = (initData as ChooseSubscriptionOptionInitData)
                    val purchaseState: PurchaseOptionsState = PurchaseOptionsStateFactory.create(
                        strings,
                        subscriptionController,
                        (initData as ChooseSubscriptionOptionInitData).subscriptionId,
                        purchaseOptions!!
                    )
                    ChooseSubscriptionOptionState().apply {
                        // A null subscription name is formatted as an empty string rather than
                        // stopping the title from being built.
                        title = strings.getString(
                            R.string.subscrtiption_choose_title,
                            purchaseState.subscriptionName ?: ""
                        )
                        // Only two init types produce a warning. TRIAL_NOT_AVAILABLE names the
                        // active purchase when one exists for this id and otherwise falls back to
                        // the trial warning, while PAYMENT_TRIAL_ALREADY_EXISTS always gets the
                        // trial warning.
                        warning = when (initData.type) {
                            Type.TRIAL_NOT_AVAILABLE -> {
                                if (subscriptionController.hasActiveSubscriptionById(initData.subscriptionId)) {
                                    val purchase = subscriptionController.getActiveSubscriptionById(initData.subscriptionId)
                                    strings.getString(R.string.subscrtiption_choose_active_warning, purchase?.subscriptionTitle ?: "")
                                } else {
                                    strings.getString(R.string.subscrtiption_trial_available_warning)
                                }
                            }

                            Type.PAYMENT_TRIAL_ALREADY_EXISTS -> strings.getString(R.string.subscrtiption_trial_available_warning)

                            else -> null
                        }
                        // The upsale text is built only when the factory marks the state as an
                        // upsale, and it names the subscription being disabled.
                        upsaleDescription = if (purchaseState.isUpsale) strings.getString(
                            R.string.subscrtiption_choose_upsale_warning,
                            purchaseState.disableSubscriptionName ?: ""
                        ) else null
                        purchaseOptionsState = purchaseState
                    }.apply {
                        // The first option's purchase option is taken here but is used only when
                        // it is the sole option.
                        val id = this.purchaseOptionsState?.subscriptionOptions?.first()?.purchaseOption
                        // A single option skips the choice and opens the payment right away
                        if (this.purchaseOptionsState?.subscriptionOptions?.size == 1 && id != null) {
                            // The payment screen is opened inside a single navigator transaction.
                            navigator.doInOneTransaction { nav -> with(nav) {
                                navigator.showPaymentSubscription(
                                    PaymentInitData().also { data ->
                                        data.type = PaymentInitData.Type.SUBSCRIPTION
                                        // The landing contexts are rewritten here so the payment
                                        // screen sees that the user came through this screen.
                                        data.navigationContext = getNavigationContext()
                                        // The id and duration come from the chosen option, exactly
                                        // as in the tile-click handler, so both paths open payment
                                        // with the same data.
                                        data.subscriptionId = id.object_id
                                        data.duration = id.duration
                                    }
                                )
                            }}
                        } else {
                            // The analytics calls run only when the choice is actually shown,
                            // which covers more than one option or a null first option.
                            rocketInteractor.setUiTitles(this.title ?: "", this.warning)
                            rocketInteractor.sectionImpression(this.purchaseOptionsState?.subscriptionOptions)
                            if (initData.type == Type.PAYMENT_TRIAL_ALREADY_EXISTS) {
                                // The error popup impression is sent only for the init type whose
                                // warning is always shown.
                                rocketInteractor.errorPopupImpression()
                            }
                        }
                    }
                } else {
                    navigator.doInOneTransaction { it.closeCurrentFragment() }
                    ChooseSubscriptionOptionState()
                }
            }
        // The Rx stream is converted to a Flow and passed to the base presenter together with the
        // expected state class.
        fireUseCase(singlePurchaseState.asFlow(), ChooseSubscriptionOptionState::class.java)
    }

    override fun onInited() {
    }

    override fun onLeave() {
    }

    /**
     * Two event flows are returned. A back event closes the current fragment, and a tile click
     * opens payment for the tapped option.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            session.ofType(BackEvent::class.java).onEach {
                navigator.closeCurrentFragment()
            },
            session.ofType(ChooseSubscriptionOptionPackageTileClickEvent::class.java)
                .onEach { event ->
                    event.purchaseOption.apply {
                        // The click is reported before navigating, using the tapped purchase
                        // option.
                        rocketInteractor.click(this)
                        navigator.showPaymentSubscription(
                            PaymentInitData().also { data ->
                                data.type = PaymentInitData.Type.SUBSCRIPTION
                                data.navigationContext = getNavigationContext()
                                data.subscriptionId = object_id
                                data.duration = duration
                            }
                        )
                    }
                }
        )

    /**
     * Only the three landing contexts are remapped, and every other context is returned unchanged.
     * For example, PAYMENT_SUBSCRIPTION_FROM_LANDING becomes
     * PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING.
     */
    fun getNavigationContext(): NavigationContext =
        when ((initData as ChooseSubscriptionOptionInitData).navigationContext) {
            NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING -> NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING
            NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_CC -> NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_CC
            NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_PLAYER -> NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_PLAYER
            else -> (initData as ChooseSubscriptionOptionInitData).navigationContext
        }
}
