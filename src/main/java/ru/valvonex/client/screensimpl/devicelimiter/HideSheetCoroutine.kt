/*
 * Wraps hiding a modal bottom sheet as a suspend call, so it must run inside a coroutine.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@ExperimentalMaterialApi
class HideSheetCoroutine(private val sheetState: ModalBottomSheetState) {
    suspend fun run() {
        sheetState.hide()
    }
}
