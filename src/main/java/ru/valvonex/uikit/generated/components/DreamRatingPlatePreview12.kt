/*
 * Renders DreamRatingPlate in the IDE preview with value "8,4", size ash and style xadus.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DreamRatingPlatePreview12() {
    DreamRatingPlate("8,4", size = VarRatingPlate.Size.ash, style = VarRatingPlate.Style.xadus, testTag = "testTag")
}
