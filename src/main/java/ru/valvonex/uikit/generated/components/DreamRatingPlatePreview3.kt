/*
 * Renders DreamRatingPlate in the IDE preview with value "6,9", size rigid and style jenel.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DreamRatingPlatePreview3() {
    DreamRatingPlate("6,9", size = VarRatingPlate.Size.rigid, style = VarRatingPlate.Style.jenel, testTag = "testTag")
}
