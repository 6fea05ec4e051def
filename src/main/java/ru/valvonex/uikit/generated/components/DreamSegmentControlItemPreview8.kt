/*
 * Renders one unselected, enabled DreamSegmentControlItem for the IDE preview, with fixed
 * arguments: title "Text", icon "search_16", notification off, rounding on both sides, and
 * left-aligned content.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun DreamSegmentControlItemPreview8() {
  // isNightMode gets a MutableState held by remember, so it starts false and keeps its value
  // across recompositions of this preview.
  DreamSegmentControlItem(
    isSelected = false,
    title = "Text",
    icon = "search_16",
    notificationLabel = "null",
    roundingMode = VarSegmentControlItem.RoundingMode.both,
    size = VarSegmentControlItem.Size.hastus,
    style = VarSegmentControlItem.Style.semele,
    notification = false,
    contentHorizontalAlignment = VarSegmentControlItem.TextAlign.left,
    semanticsTestTag = "testTag",
    isNightMode = remember { mutableStateOf(false) },
    enabled = true,
  )
}
