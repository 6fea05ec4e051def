/*
 * Fires a ChangeModeEvent with 0 and the current filter type, then raises the focus flag of the
 * matching "all" button.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.MutableState

import ru.valvonex.client.screensimpl.catalogfilter.events.ChangeModeEvent
import ru.valvonex.models.screen.state.CatalogFilterScreenState

internal class OneFilterTypeModeChange(
    private val screen: CatalogFilterScreen,
    private val state: CatalogFilterScreenState,
    private val isAllGenresButtonFocused: MutableState<Boolean>,
    private val isAllCountriesButtonFocused: MutableState<Boolean>,
    private val isAllYearsButtonFocused: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(
            ChangeModeEvent(
                0,
                state.filterType
            )
        )

        // filterType 1 sets the genres flag, 2 the years flag and 4 the countries flag. Any other
        // value still fires the event but sets no flag. Flags are only set to true here, never
        // cleared. While any flag is true, allFilterTypesStartFocus skips focusing the first genre
        // item.
        when (state.filterType) {
            1 -> {
                isAllGenresButtonFocused.value = true
            }

            2 -> {
                isAllYearsButtonFocused.value = true
            }

            4 -> {
                isAllCountriesButtonFocused.value = true
            }
        }
    }
}
