/*
 * Click handler object that, when invoked, launches bottomSheetCloseCoroutine in the given scope
 * through launchSafe, so the sheet finishes hiding before the close event reaches the screen.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.nonsdkutils.launchSafe

internal class BottomSheetCloseClick(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val screen: SharingWhoIsAcceptingScreen,
) : () -> Unit {
    override fun invoke() {
        scope.launchSafe {
            bottomSheetCloseCoroutine(
                sheetState = sheetState,
                screen = screen,
            )
        }
    }
}
