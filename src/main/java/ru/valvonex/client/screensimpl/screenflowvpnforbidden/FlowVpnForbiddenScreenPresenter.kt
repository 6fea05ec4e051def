/*
 * Presents a popup telling the user that VPN use is forbidden. Entering the screen turns each
 * country value from the repository into a fresh state with fixed texts and a country-based
 * footer, then hands that flow to fireUseCase together with the state class. Screen events are
 * collected as flows: the primary button reports a click through rocketInteractor, and the close
 * button sends a cancel event. Both then close the current fragment.
 */
package ru.valvonex.client.screensimpl.screenflowvpnforbidden

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.modelrepository.flow.CountryRepository
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.state.FlowVpnForbiddenState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 0)
class FlowVpnForbiddenScreenPresenter @Inject constructor(
    val rocketInteractor: FlowVpnForbiddenRocketInteractor,
    val navigator: Navigator,
    val strings: StringResourceWrapper,
    val countryRepository: CountryRepository,
    screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<PopupScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    errorHandler,
    navigator
) {

    override fun onEnter() {
        // Every value that passes filterAndMapNotNull builds a new state object, so a later
        // country emission replaces all four texts, not just the footer.
        fireUseCase(
            countryRepository.getCountry().filterAndMapNotNull().map { response ->
                FlowVpnForbiddenState().apply {
                    title = strings.getString(R.string.provider_vpn_forbidden_error_title)
                    subtitle = strings.getString(R.string.vpn_detected_description)
                    primaryButtonText = strings.getString(R.string.got_it)
                    // The country name is the format argument of the your_ip_address string, so
                    // this footer is the only field that changes between emissions.
                    footer = strings.getString(R.string.your_ip_address, response.country_name)
                }
            },
            FlowVpnForbiddenState::class.java
        )
    }

    override fun onInited() {
        // no-op
    }

    override fun onLeave() {
        // no-op
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Both flows are returned together, so both button events are handled for the same
        // collector session.
        return arrayOf(
            session.ofType<FlowVpnForbiddenScreenEvents.PrimaryButtonClick>().onEach {
                // The click is reported before the fragment closes, while this screen is still
                // current.
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton("got_it", rocketInteractor.strings.getString(R.string.got_it)),
                    rocketInteractor.provideRocketSection()
                )
                navigator.closeCurrentFragment()
            },
            session.ofType<FlowVpnForbiddenScreenEvents.CloseButtonClick>().onEach {
                // Closing by the close button sends the cancel event instead of a click event.
                rocketInteractor.sendCancelRocketEvent()
                navigator.closeCurrentFragment()
            }
        )
    }
}
