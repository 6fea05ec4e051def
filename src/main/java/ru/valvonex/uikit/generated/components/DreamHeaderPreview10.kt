/*
 * Previews DreamHeader at gnurl size in wicca style under the t1s1 truncate mode, with the shared
 * sample texts.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DreamHeaderPreview10() {
    // Title and subtitle line caps both come from the t1s1 mode through lineCountMax.
    DreamHeader(
      titleStr ="Кавказская пленница или другие приключения",
      subtitleStr ="2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
      size = VarHeader.Size.gnurl,
      style = VarHeader.Style.wicca,
      textAlignMode = VarHeader.TextAlignMode.left,
      textTruncateMode = VarHeader.TextTruncateMode.t1s1,
      testTag = "testTag",
    )
}
