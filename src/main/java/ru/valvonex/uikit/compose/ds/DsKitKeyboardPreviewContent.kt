/*
 * Preview content that draws DsKitKeyboard with empty text, a placeholder top-button label, a
 * no-op click and the Umbra layout.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.valvonex.dskt.generated.group.DsKeyboard

internal class DsKitKeyboardPreviewContent : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        DsKitKeyboard(
            editableText = remember { mutableStateOf("") },
            topButtonText = "TopButton",
            onClickTopButton = DsKitKeyboardPreviewEmpty,
            testTag = "",
            layoutIn = DsKeyboard.Layout.Umbra
        )
    }
}
