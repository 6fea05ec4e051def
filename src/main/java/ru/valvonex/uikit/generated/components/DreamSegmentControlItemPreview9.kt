/*
 * Renders an unselected, enabled DreamSegmentControlItem for the IDE preview with a Cyrillic
 * title, rounding only at the start, size lostia and style inno, and no notification.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun DreamSegmentControlItemPreview9() {
  // Unlike the search_16 preview, icon receives the text "null", so this case shows the item with
  // an icon argument that is not a named icon.
  DreamSegmentControlItem(
    isSelected = false,
    title = "Короткие серии",
    icon = "null",
    notificationLabel = "null",
    roundingMode = VarSegmentControlItem.RoundingMode.start,
    size = VarSegmentControlItem.Size.lostia,
    style = VarSegmentControlItem.Style.inno,
    notification = false,
    contentHorizontalAlignment = VarSegmentControlItem.TextAlign.left,
    semanticsTestTag = "testTag",
    isNightMode = remember { mutableStateOf(false) },
    enabled = true,
  )
}
