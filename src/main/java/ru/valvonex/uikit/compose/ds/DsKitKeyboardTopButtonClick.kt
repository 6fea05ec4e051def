/*
 * Click handler that calls onClickTopButton only when the top button was enabled at construction;
 * otherwise the click is ignored.
 */
package ru.valvonex.uikit.compose.ds

internal class DsKitKeyboardTopButtonClick(
    private val isTopButtonEnabled: Boolean,
    private val onClickTopButton: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isTopButtonEnabled)
            onClickTopButton()
    }
}
