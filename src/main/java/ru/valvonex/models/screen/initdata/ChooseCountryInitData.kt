/*
 * Passes a country list and a preselected country to a screen; defaults are empty and null.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.screen.state.auth.AuthCountryInfo

class ChooseCountryInitData(
    val countries: Array<AuthCountryInfo> = arrayOf(),
    val selectedCountry: AuthCountryInfo? = null
) : ScreenInitData()
