/*
 * Shows the bottom sheet 150 ms after the call, in a coroutine launched on the given scope.
 * Because of this, invoke returns at once and does not suspend for the delay or the show
 * animation.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class SuperVpkStoriesShowSheet(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Показываем sheet с задержкой
     */
    suspend operator fun invoke() {
        coroutineScope.launch {
            delay(150)
            sheetState.show()
        }
    }
}
