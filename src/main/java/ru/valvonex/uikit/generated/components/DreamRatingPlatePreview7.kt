/*
 * Renders DreamRatingPlate in the IDE preview with value "7,0", size fiery and style pharaun.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DreamRatingPlatePreview7() {
    DreamRatingPlate("7,0", size = VarRatingPlate.Size.fiery, style = VarRatingPlate.Style.pharaun, testTag = "testTag")
}
