/*
 * Click handler that flips the shared isEnglish state each time it runs.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class LeftPanelToggleEnglish(
    private val isEnglish: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isEnglish.value = !isEnglish.value
    }
}
