/*
 * Suspend block that ignores its scope and awaits the controller's moveFocusToFirstItemAsync.
 */
package ru.valvonex.uikit.compose

import kotlinx.coroutines.CoroutineScope

internal class DpadMoveFocusToFirstItemBlock(
    private val controller: DpadFocusController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.moveFocusToFirstItemAsync()
    }
}
