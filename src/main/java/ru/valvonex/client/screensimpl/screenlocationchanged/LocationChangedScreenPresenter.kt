/*
 * Builds the text for the location-change screen from init data and reacts to its two button
 * events. onInited chooses Russian-location or generic strings by country code and publishes one
 * LocationChangedState through fireState. subscribeToScreenEvents returns two flows. A close tap
 * sends a cancel event through the rocket interactor. An action tap reports a primary-button
 * click. Both then close the current fragment.
 */
package ru.valvonex.client.screensimpl.screenlocationchanged

import ru.valvonex.client.R

import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.LocationChangedInitData
import ru.valvonex.models.screen.state.LocationChangedState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class LocationChangedScreenPresenter @Inject constructor(
    val rocketInteractor: LocationChangedRocketInteractor,
    val navigator: Navigator,
    val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<LocationChangedInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
){
    /**
     * initData must be set before this runs, because the !! throws if it is null.
     */
    override fun onInited() {

        // The code is uppercased before the comparison, so "ru" becomes "RU" and takes the Russian
        // branch, while "DE" or an empty code takes the generic one. Locale.ROOT makes the
        // uppercasing independent of the device locale.
        val isCountryRu = initData!!.countryCode.uppercase(Locale.ROOT) == "RU"

        val locationState = LocationChangedState().apply {
            if(isCountryRu){
                title = strings.getString(R.string.changed_to_russian_location_title)
                subtitle = strings.getString(R.string.changed_to_russian_location_subtitle)
                footer = strings.getString(R.string.changed_to_russian_location_footer)
            }else{
                title = strings.getString(R.string.changed_location_title)
                subtitle = strings.getString(R.string.changed_location_subtitle)
                // Only the generic footer is formatted, with initData.region as its argument.
                footer = strings.getString(R.string.changed_location_footer, initData!!.region)
            }
            // The button text is the same in both branches and matches the label reported on an
            // action click.
            buttonText = strings.getString(R.string.changed_location_btn)
        }

        fireState(locationState)
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>?> {
        return arrayOf(
            session.ofType(LocationChangedScreenEvents.CloseButtonClick::class.java)
                .onEach {
                    rocketInteractor.sendCancelRocketEvent()
                    navigator.closeCurrentFragment()
                },

            session.ofType(LocationChangedScreenEvents.ButtonClick::class.java)
                .onEach {
                    // Reports the tap as a primary button with id "confirm" and the localized
                    // button label, in the section the interactor provides, before the fragment
                    // closes.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.primaryButton(
                            "confirm",
                            rocketInteractor.strings.getString(R.string.changed_location_btn)
                        ),
                        rocketInteractor.provideRocketSection()
                    )
                    navigator.closeCurrentFragment()
                },
        )
    }

    override fun onEnter() { }
    override fun onLeave() { }
}
