/*
 * Holds a profile context menu's title and three item labels, all empty by default, plus an
 * isVerimatrix flag.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class ProfileContextMenuState : ScreenState() {
    @Value var title: String = ""
    @Value var settingsString: String = ""
    @Value var supportString: String = ""
    @Value var isVerimatrix: Boolean = false
    @Value var aboutServiceString: String = ""
}
