/*
 * Suspending step that copies the modal sheet's current value into the shared isShown flag and
 * reports a hidden sheet to FavouriteScreen. When isWide is true it changes nothing.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

internal class ScreenSheetStateEffect(
    private val isWide: Boolean,
    private val isShown: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState,
    private val screen: FavouriteScreen,
) {
    // Keeps isShown in sync with the bottom sheet in the narrow layout
    suspend operator fun invoke() = run {
        if(!isWide) {
            // Only Expanded counts as shown. HalfExpanded and Hidden both give false.
            isShown.value = sheetState.currentValue == ModalBottomSheetValue.Expanded
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                // This fires on every run that finds the sheet Hidden, not only on the change to
                // Hidden.
                screen.fireEvent(FavouriteScreenEvents.BottomSheetClosed())
            }
        }
    }
}
