/*
 * Preview showing the tooltip with the text "Смотреть позже", one fixed size and style, and the
 * test tag "testTag".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
@DreamPreviewTag(AUTO_COMPONENT)
private fun DreamSimpleTooltipPreview0() {

    DreamSimpleTooltip(
    textStr = "Смотреть позже",
    size = VarSimpleTooltip.Size.waltee,
    style = VarSimpleTooltip.Style.setris,
    testTag = "testTag",
  )
}
