package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.uikit.compose.DpadFocusController

/**
 * Переводим фокус на первый элемент при сворачивании трейлера и восстанавливаем фокус после задержки
 */
internal class CollapseTrailerEffect(
    private val dpad: DpadFocusController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Focus moves to the first item before the restore, which waits 200 ms.
        dpad.moveFocusToFirstItemAsync()
        dpad.restoreFocusAfterDelay(200L)
    }
}
