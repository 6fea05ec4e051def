/*
 * Renders DreamRatingPlate in the IDE preview with value "7,0", size wyrms and style xadus.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DreamRatingPlatePreview2() {
    DreamRatingPlate("7,0", size = VarRatingPlate.Size.wyrms, style = VarRatingPlate.Style.xadus, testTag = "testTag")
}
