/*
 * Preview of DreamRowButton with the download icon mode and isChecked false, in the same 500 by 70
 * dp preview frame.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 500, heightDp = 70)
@Composable
fun DreamRowButtonPreview6() {
    DreamRowButton(caption = "Смотреть позже", testTag = "testTag", iconMode = VarRowButton.IconMode.download, isChecked = remember{ mutableStateOf(false) })
}
