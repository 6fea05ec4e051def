package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.MutableState

import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Does nothing when startCount is zero or less, or while any of the three "all" button flags is
 * true.
 */
internal fun allFilterTypesStartFocus(
    startCount: Int,
    isAllCountriesButtonFocused: MutableState<Boolean>,
    isAllGenresButtonFocused: MutableState<Boolean>,
    isAllYearsButtonFocused: MutableState<Boolean>,
    firstGenreItemFocus: () -> DpadFocusRequester
) {
    // Focus the first genre item unless one of the "all" buttons is meant to hold focus
    if (startCount > 0 &&
        !isAllCountriesButtonFocused.value &&
        !isAllGenresButtonFocused.value &&
        !isAllYearsButtonFocused.value
    ) {
        firstGenreItemFocus().requestFocus()
    }
}
