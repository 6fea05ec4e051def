/*
 * Compose screen state with the country list and selected country; both start null, unlike
 * ChooseCountryInitData's empty default array.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.auth.AuthCountryInfo
import ru.valvonex.processor.Value

@Immutable
class ChooseCountryState (
    @Value
    var countries: Array<AuthCountryInfo>? = null,

    @Value
    var selectedCountry: AuthCountryInfo? = null
): ScreenState()
