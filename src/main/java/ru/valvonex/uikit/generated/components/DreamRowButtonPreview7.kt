/*
 * Preview of DreamRowButton with the share icon mode unchecked; clicks do nothing because onClick
 * keeps its empty default.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 500, heightDp = 70)
@Composable
fun DreamRowButtonPreview7() {
    DreamRowButton(caption = "Смотреть позже", testTag = "testTag", iconMode = VarRowButton.IconMode.share, isChecked = remember{ mutableStateOf(false) })
}
