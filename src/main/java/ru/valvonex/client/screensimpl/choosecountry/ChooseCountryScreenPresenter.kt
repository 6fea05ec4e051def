/*
 * Drives the country picker. It pushes one state built from init data, then turns view events into
 * navigation, screen results and analytics. A back press only closes the screen. A country click
 * logs an analytics click, stores the country under the choose-country result key, then closes.
 * Visible-row events log impressions for those rows.
 */
package ru.valvonex.client.screensimpl.choosecountry

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.choosecountry.ChooseCountryScreenEvents.CountryClick
import ru.valvonex.client.screensimpl.choosecountry.ChooseCountryScreenEvents.VisibleItems
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.ChooseCountryInitData
import ru.valvonex.models.screen.state.ChooseCountryState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class ChooseCountryScreenPresenter @Inject constructor(
    val rocketInteractor: ChooseCountryRocketInteractor,
    val navigator: Navigator,
    val screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<ChooseCountryInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    override fun onEnter() {
    }

    /**
     * The only state this presenter emits, taken straight from init data, so rows keep the
     * caller's order and VisibleItems positions index this same array.
     */
    override fun onInited() {
        fireState(ChooseCountryState(initData.countries, initData.selectedCountry))
    }

    override fun onLeave() {
    }

    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<out Flow<*>> {
        return arrayOf(
            collector.ofType(ToolBarBackClickEvent::class.java)
                .onEach {
                    navigator.closeCurrent()
                },
            collector.ofType(CountryClick::class.java)
                .onEach {
                    // The click path runs from the tapped country's section, keyed by its letter
                    // code, through the page and start section to the country-code list section.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.authRegSection("code_${it.item.letterCode}", it.item.fullName),
                        RocketUiFactory.authRegPage("Вход или регистрация"),
                        RocketUiFactory.authRegSection("auth_reg_start"),
                        RocketUiFactory.authRegSection("auth_reg_country_code")
                    )
                }.onEach {
                    // The result is stored before closeCurrent, so it is already set by the time
                    // this screen closes.
                    screenResultProvider.setScreenResult(ScreenResultKeys.AUTH_CHOOSE_COUNTRY, it.item)
                    navigator.closeCurrent()
                },
            collector.ofType(VisibleItems::class.java)
                .onEach {
                    // Report impressions for the countries currently visible in the list
                    val visibleItems = initData.countries.sliceArray(it.firstPos..it.lastPos)
                    // Example: firstPos 2 and lastPos 4 form an inclusive range, so countries 2, 3
                    // and 4 are sent as three child sections under the country-code section.
                    rocketInteractor.rocket.sectionImpression(
                        RocketUiFactory.authRegSection("auth_reg_country_code"),
                        visibleItems.map { item ->
                            RocketUiFactory.authRegSection("code_${item.letterCode}", item.fullName)
                        }.toTypedArray(),
                        RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.authRegPage("Вход или регистрация"),
                        RocketUiFactory.authRegSection("auth_reg_start")
                    )
                }
        )
    }

}
