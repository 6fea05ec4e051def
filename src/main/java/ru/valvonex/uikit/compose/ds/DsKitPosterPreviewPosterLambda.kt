/*
 * Renders a fixed sample of DsKitPoster for previewing: a Box sized and tinted by its modifiers
 * holds one narrow poster filled with constant badge data and the current screen width. The class
 * is invoked with a Composer and flags like any composable lambda, but invoke never reads the
 * flags value.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsAmountBadge
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.screenWidthDp

/** Preview content: a narrow poster with text, payment and amount badges on a green box. */
private class DsKitPosterPreviewPosterLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Modifier order sets the sizes. The outer 20dp padding sits outside the 300dp width, and
        // the inner 20dp padding comes before the background. So the green area is 300 − 40 =
        // 260dp wide, and the poster is laid out inside it from the top start.
        Box(
            modifier = Modifier
                .padding(20.dp)
                .width(300.dp)
                .padding(20.dp)
                .background(Color.Green, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // screenWidth is read from screenWidthDp() each time invoke runs, so the preview
            // follows the width of whatever it is shown in.
            DsKitPoster(
                image = "https://images.example/storage6/contents/9/8/702ba01331356e368c624b2d8e626b.jpg",
                typeLabel = "",
                poster = DsPoster.Type.Poster.Narrow,
                ageRating = 18,
                textBadge = TextBadgeData("text badge", style = DsTextBadge.Style.Culler),
                imageCaption = "Date text badge",
                paymentBadge = PaymentBadgeData(
                    DsSubscriptionBadge.Style.Erwin,
                    DsSubscriptionBadge.Brand.Currency_ruble,
                    DsSubscriptionBadge.Size.Shutu
                ),
                amountBadge = AmountBadgeData(
                    "10",
                    DsAmountBadge.Size.Milta,
                    DsAmountBadge.Status.Default
                ),
                isSelected = false,
                isFocused = false,
                screenWidth = screenWidthDp(),
            )
        }
    }
}
