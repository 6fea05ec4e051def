/*
 * Confirms the sort menu. It fires SortConfirmedEvent with the checked position and a fixed button
 * title, then closes the menu and sets sortFocused so focus returns to the sort button.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent

internal class SortConfirmClick(
    private val screen: GenresScreen,
    private val checkedPosition: MutableState<Int>,
    private val isSortMenu: MutableState<Boolean>,
    private val sortFocused: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(
            SortConfirmedEvent(
                position = checkedPosition.value,
                buttonTitle = "Применить сортировку",
            )
        )
        isSortMenu.value = false
        sortFocused.value = true
    }
}
