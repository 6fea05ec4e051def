/*
 * Renders DreamRatingPlate in the IDE preview with value "6,9", size fiery and style jenel.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DreamRatingPlatePreview4() {
    DreamRatingPlate("6,9", size = VarRatingPlate.Size.fiery, style = VarRatingPlate.Style.jenel, testTag = "testTag")
}
