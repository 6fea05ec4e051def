/*
 * Pairs a nullable Country with an enabled flag, so a new item stays enabled until isEnabled is
 * set false.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import ru.valvonex.models.content.Country
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
class CountryFilterItemState : SectionItemScreenState() {
    @Value var country: Country? = null
    @Value var isEnabled = true
}
