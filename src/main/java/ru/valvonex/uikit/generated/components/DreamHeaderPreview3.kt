/*
 * Previews DreamHeader at ogol size in ernie style with the t1s1 truncate mode.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DreamHeaderPreview3() {
    // Differs from DreamHeaderPreview1 only in truncate mode and from DreamHeaderPreview2 only in
    // style.
    DreamHeader(
      titleStr ="Кавказская пленница или другие приключения",
      subtitleStr ="2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
      size = VarHeader.Size.ogol,
      style = VarHeader.Style.ernie,
      textAlignMode = VarHeader.TextAlignMode.left,
      textTruncateMode = VarHeader.TextTruncateMode.t1s1,
      testTag = "testTag",
    )
}
