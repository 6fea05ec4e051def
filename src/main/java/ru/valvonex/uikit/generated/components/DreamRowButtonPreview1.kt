/*
 * Preview of DreamRowButton with the pull icon mode and isChecked true, sized 500 by 70 dp, to
 * show its checked artwork.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 500, heightDp = 70)
@Composable
fun DreamRowButtonPreview1() {
    DreamRowButton(caption = "Смотреть позже", testTag = "testTag", iconMode = VarRowButton.IconMode.pull, isChecked = remember{ mutableStateOf(true) })
}
