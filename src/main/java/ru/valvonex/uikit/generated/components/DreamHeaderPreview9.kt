/*
 * Previews DreamHeader at gnurl size in ernie style with the unlimited truncate mode.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DreamHeaderPreview9() {
    // Together with DreamHeaderPreview8, DreamHeaderPreview10 and DreamHeaderPreview11, this
    // covers both shown styles and both truncate modes for gnurl.
    DreamHeader(
      titleStr ="Кавказская пленница или другие приключения",
      subtitleStr ="2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
      size = VarHeader.Size.gnurl,
      style = VarHeader.Style.ernie,
      textAlignMode = VarHeader.TextAlignMode.left,
      textTruncateMode = VarHeader.TextTruncateMode.unlimited,
      testTag = "testTag",
    )
}
