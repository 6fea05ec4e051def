/*
 * Captures the full argument list of one DsKitPoster call and replays it by name when invoked from
 * composition. That list covers the image source, poster type and extras mode, each badge's data,
 * overlays, caption, place numbers, and layout and colour settings. The fields are read-only, so
 * changing any input means building a new block. Nothing is computed here, and each value reaches
 * DsKitPoster exactly as supplied.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.utils.SoleaItem

/** Re-runs [DsKitPoster] with the captured arguments when its scope recomposes. */
internal class DsKitPosterBlock(
    val imageUrl: String,
    val testTag: String,
    val modifier: Modifier,
    val typeIn: DsPoster.Type.BaseType,
    val extrasModeIn: DsPoster.ExtrasMode.BaseExtrasMode,
    val image: LoadableBmpPainter,
    val imageSrcId: Int?,
    val ageRating: Int?,
    val textBadgeData: TextBadgeData,
    val dateTextBadge: String,
    val overlayData: ImmutableArray<OverlayData>,
    val modeTextBadgeData: TextBadgeData,
    val ratingTextBadgeData: TextBadgeData,
    val auxTextBadgeData: TextBadgeData,
    val paymentBadgeData: PaymentBadgeData,
    val amountBadge: AmountBadgeData,
    val imageCaption : String,
    val placeNumberFirst: SoleaItem,
    val placeNumberSecond: SoleaItem,
    val hasBackPosters: Boolean,
    val dateTextBadgeGravityX: String,
    val dateTextBadgeGravityY: String,
    val dateTextBadgeOffset: Dp?,
    val dateTextBadgeData: TextBadgeData,
    val stubStyle: DsStub.Style.BaseStyle,
    val customAspectRatio: Float?,
    val alpha: Float,
    val withGradient: Boolean,
    val screenWidth: Dp,
    val failedRectColor: Color,
    val outColor: MutableState<Color>,
    val imageContentDesc: String,
) {
    /**
     * Each invocation passes all 32 captured values. The four nullable ones (imageSrcId,
     * ageRating, dateTextBadgeOffset and customAspectRatio) are forwarded as null rather than
     * replaced, so DsKitPoster decides how a missing value is treated.
     */
    @Composable
    operator fun invoke() {
        // outColor is the same MutableState instance the creator supplied. A colour DsKitPoster
        // assigns to it is therefore seen by every holder of that state, and composables reading
        // it recompose on the change.
        DsKitPoster(
            imageUrl = imageUrl,
            testTag = testTag,
            modifier = modifier,
            typeIn = typeIn,
            extrasModeIn = extrasModeIn,
            image = image,
            imageSrcId = imageSrcId,
            ageRating = ageRating,
            textBadgeData = textBadgeData,
            dateTextBadge = dateTextBadge,
            overlayData = overlayData,
            modeTextBadgeData = modeTextBadgeData,
            ratingTextBadgeData = ratingTextBadgeData,
            auxTextBadgeData = auxTextBadgeData,
            paymentBadgeData = paymentBadgeData,
            amountBadge = amountBadge,
            imageCaption = imageCaption,
            placeNumberFirst = placeNumberFirst,
            placeNumberSecond = placeNumberSecond,
            hasBackPosters = hasBackPosters,
            dateTextBadgeGravityX = dateTextBadgeGravityX,
            dateTextBadgeGravityY = dateTextBadgeGravityY,
            dateTextBadgeOffset = dateTextBadgeOffset,
            dateTextBadgeData = dateTextBadgeData,
            stubStyle = stubStyle,
            customAspectRatio = customAspectRatio,
            alpha = alpha,
            withGradient = withGradient,
            screenWidth = screenWidth,
            failedRectColor = failedRectColor,
            outColor = outColor,
            imageContentDesc = imageContentDesc,
        )
    }
}
