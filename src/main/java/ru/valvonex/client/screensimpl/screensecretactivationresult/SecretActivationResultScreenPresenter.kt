/*
 * Shows the outcome of a secret activation and handles leaving that screen. On entry it reports an
 * impression through rocketInteractor and fires a state whose texts depend on the result type in
 * initData. Close, main-button and back events each send their own report and then share one exit
 * path. That path closes the screen directly, except for a successful result with a subscription
 * id, where a use case runs first and closing is handed to it as a callback.
 */
package ru.valvonex.client.screensimpl.screensecretactivationresult

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import org.joda.time.DateTime
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.SuperVpkOnSubsResultInteractor
import ru.valvonex.client.screensimpl.screensecretactivationresult.event.SecretActivationResultButtonClickEvent
import ru.valvonex.client.screensimpl.screensecretactivationresult.factory.SecretActivationResultStateFactory
import ru.valvonex.client.screensimpl.screensecretactivationresult.interactor.SecretActivationResultNavigationInteractor
import ru.valvonex.client.screensimpl.screensecretactivationresult.interactor.SecretActivationResultRocketInteractor
import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.initdata.SecretActivationResultInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SecretActivationResultState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils

@BasePresenterScope
class SecretActivationResultScreenPresenter @Inject constructor(
    private val rocketInteractor: SecretActivationResultRocketInteractor,
    private val navigationInteractor: SecretActivationResultNavigationInteractor,
    private val strings: StringResourceWrapper,
    private val superVpkOnSubsResultInteractor: SuperVpkOnSubsResultInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator
) : BaseCoroutineScreenPresenter<SecretActivationResultInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    override fun onInited() {}

    /**
     * Always returns true, so back presses stay with this presenter and reach the BackEvent flow
     * below.
     */
    override fun consumeBackPress() = true

    /**
     * Returns three flows, one per event type. Each onEach sends its report before calling
     * processExit, so the report always precedes any navigation.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val exitFlow = session.ofType(CloseButtonClickEvent::class.java).onEach {
            rocketInteractor.secretActivationResultInterruptClick()
            processExit()
        }
        val buttonClickFlow = session.ofType(SecretActivationResultButtonClickEvent::class.java).onEach {
            // Only the main-button report carries the result type, so clicks on success and fail
            // screens are reported differently.
            rocketInteractor.secretActivationResultButtonClick((initData as SecretActivationResultInitData).type)
            processExit()
        }
        val onBack = session.ofType(BackEvent::class.java).onEach {
            rocketInteractor.secretActivationResultBackClick()
            processExit()
        }
        return arrayOf(exitFlow, buttonClickFlow, onBack)
    }

    override fun onEnter() {
        // The impression is reported before the first state is fired, using the same type that
        // createState branches on.
        rocketInteractor.secretActivationResultImpression((initData as SecretActivationResultInitData).type)
        fireState(createState())
    }

    /**
     * Only SUCCESS with a non-null subscriptionId takes the use-case route. SUCCESS without an id,
     * FAIL and every other type close at once.
     */
    private fun processExit() {
        if ((initData as SecretActivationResultInitData).type == ResultType.SUCCESS) {
            val subscriptionId = (initData as SecretActivationResultInitData).subscriptionId
            if (subscriptionId != null) {
                // navigationInteractor.close is passed as a callback, so closing happens whenever
                // doBusinessLogic invokes it, not here. The result is mapped to an empty
                // ScreenState, and the Rx source is handed to fireUseCase as a Flow tagged with
                // this screen's class.
                val useCase = superVpkOnSubsResultInteractor
                    .doBusinessLogic(subscriptionId) { navigationInteractor.close() }
                    .map { ScreenState() }
                fireUseCase(useCase.asFlow(), SecretActivationResultScreen::class.java)
            } else {
                navigationInteractor.close()
            }
        } else {
            navigationInteractor.close()
        }
    }

    override fun onLeave() {}

    /**
     * Builds texts by result type. Any type other than SUCCESS or FAIL gets a default state with
     * nothing set.
     */
    private fun createState(): SecretActivationResultState {
        return when ((initData as SecretActivationResultInitData).type) {
            ResultType.SUCCESS -> {
                // A success without a purchase also falls back to the default state, leaving type,
                // title and caption unset.
                val purchase = (initData as SecretActivationResultInitData).purchase ?: return SecretActivationResultState()
                // The day and the RU_LOCALE month name come from finish_time. The period is
                // pluralised: for renewPeriodInMonth 3, the form for 3 is chosen and 3 is passed
                // as its argument. The price carries the currency symbol, which may be null, and
                // the application name is appended after a space.
                val description = strings.getString(
                    R.string.on_activation_secret_result_success_result_desc,
                    DateTime(purchase.finish_time).dayOfMonth,
                    DateTime(purchase.finish_time).monthOfYear().getAsText(DateUtils.RU_LOCALE),
                    strings.getQuantityString(R.plurals.renew_period_months, purchase.renewPeriodInMonth, purchase.renewPeriodInMonth),
                    CurrencyUtils.getPriceWithCurrency(purchase.renewal_price, purchase.payment_info?.currency_symbol)
                ) + " " + strings.getString(R.string.application_name)
                SecretActivationResultState().apply {
                    type = (initData as SecretActivationResultInitData).type
                    // The success title is built by the factory from the same purchase.
                    title = SecretActivationResultStateFactory.getSuccessResultTitle(strings, purchase)
                    this.description = description
                    buttonCaption = strings.getString(R.string.on_activation_getting_started)
                }
            }
            // The fail state uses fixed strings and a try-again caption, but pressing the button
            // still only closes, since processExit special-cases SUCCESS alone.
            ResultType.FAIL -> {
                SecretActivationResultState().apply {
                    type = (initData as SecretActivationResultInitData).type
                    title = strings.getString(R.string.on_activation_secret_result_fail_result_title)
                    description = strings.getString(R.string.on_activation_secret_result_fail_result_desc)
                    buttonCaption = strings.getString(R.string.try_again)
                }
            }
            else -> SecretActivationResultState()
        }
    }

}
