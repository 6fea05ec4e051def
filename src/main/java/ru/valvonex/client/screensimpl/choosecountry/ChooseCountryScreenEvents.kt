/*
 * Events the country list sends to the presenter: a picked country and the on-screen row range.
 */
package ru.valvonex.client.screensimpl.choosecountry

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.auth.AuthCountryInfo

object ChooseCountryScreenEvents {
    class CountryClick(val item: AuthCountryInfo) : ScreenEvent()
    class VisibleItems(val firstPos: Int, val lastPos: Int) : ScreenEvent()
}
