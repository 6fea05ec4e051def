/*
 * Renders DreamRatingPlate in the IDE preview with value "7,0", size rigid and style hadnin.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun DreamRatingPlatePreview9() {
    DreamRatingPlate("7,0", size = VarRatingPlate.Size.rigid, style = VarRatingPlate.Style.hadnin, testTag = "testTag")
}
