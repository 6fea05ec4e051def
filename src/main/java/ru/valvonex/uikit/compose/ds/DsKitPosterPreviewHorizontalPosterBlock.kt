/*
 * Draws one DsKitPoster in the narrow horizontal-poster type inside a box with a green rectangle
 * background. The poster carries an age rating of 18, a text badge, a date badge, an amount badge
 * and a caption. Only some parameters are set, and the rest fall back to DsKitPoster's defaults.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsAmountBadge
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.screenWidthDp

/** Preview of a narrow horizontal poster on a green background. */
internal class DsKitPosterPreviewHorizontalPosterBlock {
    @Composable
    operator fun invoke() {
        // Alignment.TopStart pins the poster to the box's top-left corner. The green background
        // covers the whole box, including the 20 dp padding ring around the poster.
        Box(modifier = Modifier.background(Color.Green, RectangleShape),contentAlignment = Alignment.TopStart) {
            val dsBlock = DsPoster.Type.HorizontalPoster.Narrow
            val textBadgeData = TextBadgeData(
                text = "text badge",
                style = DsTextBadge.Style.Trul
            )
            val amountBadgeData = AmountBadgeData(
                amount = "10",
                size = DsAmountBadge.Size.Milta,
                status = DsAmountBadge.Status.Default
            )

            // Padding comes before width, so the chain asks for 800 dp of content plus 20 dp on
            // each side, 840 dp in all. screenWidthDp() is read again on each composition and
            // passed alongside.
            DsKitPoster(
                imageUrl = "https://images.example/storage6/contents/9/8/702ba01331356e368c624b2d8e626b.jpg",
                testTag = "",
                modifier = Modifier
                    .padding(20.dp)
                    .width(800.dp),
                typeIn = dsBlock,
                extrasModeIn = DsPoster.ExtrasMode.Alo,
                ageRating = 18,
                textBadgeData = textBadgeData,
                dateTextBadge = "Date text badge",
                hasBackPosters = false,
                screenWidth = screenWidthDp(),
                amountBadge = amountBadgeData,
                imageCaption = "IMAGE CAPTION",
            )
        }
    }
}
