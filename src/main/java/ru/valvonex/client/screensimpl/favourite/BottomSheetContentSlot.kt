/*
 * A composable slot object: when invoked during composition it renders screen.BottomSheetContent
 * with the stored coroutine scope, sheet state and shown flag, so the sheet content can be passed
 * wherever a @Composable () -> Unit is expected.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class BottomSheetContentSlot(
    private val screen: FavouriteScreen,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val isShown: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        screen.BottomSheetContent(
            scope = scope,
            state = sheetState,
            isShown = isShown
        )
    }

}
