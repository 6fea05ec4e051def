/*
 * Renders DreamRatingPlate in the IDE preview with value "8,4", size ash and style jenel.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DreamRatingPlatePreview13() {
    DreamRatingPlate("8,4", size = VarRatingPlate.Size.ash, style = VarRatingPlate.Style.jenel, testTag = "testTag")
}
