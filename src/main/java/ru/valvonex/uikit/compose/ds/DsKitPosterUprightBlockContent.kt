/*
 * Captures every argument of the upright poster block as a private constructor field, so the whole
 * configuration can be built once and composed later. Content is the only method: it reads each
 * field and passes it unchanged to DsKitPosterUprightBlock under the matching parameter name. The
 * fields are never reassigned, so each composition of one instance draws the same configuration.
 * The only exception is what is held in the two MutableState fields.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Only typeIn and statusIn are renamed on the way through, to type and status; titleIn, subtitleIn
 * and extrasIn keep their names. touchState and isChecked are the caller's own MutableState
 * objects passed by reference, so a value written through them on either side is seen by the other
 * and recomposes whatever reads that state.
 */
private class DsKitPosterUprightBlockContent(
    private val typeIn: DsPosterUprightBlock.Type.BaseType,
    private val statusIn: DsPosterUprightBlock.Status.BaseStatus,
    private val testTag: String,
    private val modifier: Modifier?,
    private val imageUrl: String?,
    private val image: LoadableBmpPainter?,
    private val ageRating: Int?,
    private val textBadgeData: TextBadgeData?,
    private val dateTextBadge: String?,
    private val modeTextBadgeData: TextBadgeData?,
    private val ratingTextBadgeData: TextBadgeData?,
    private val auxTextBadgeData: TextBadgeData?,
    private val paymentBadgeData: PaymentBadgeData?,
    private val amountBadgeData: AmountBadgeData?,
    private val imageCaption: String?,
    private val placeNumberFirst: SoleaItem?,
    private val placeNumberSecond: SoleaItem?,
    private val overlayData: ImmutableArray<OverlayData>?,
    private val hasBackPosters: Boolean,
    private val posterExtrasMode: DsPoster.ExtrasMode.BaseExtrasMode?,
    private val posterPlateStyle: DsGraphicPlate.Style.BaseStyle?,
    private val posterPlateComposition: DsGraphicPlate.Composition.BaseComposition?,
    private val posterPlateCaption: String?,
    private val postersIconData: SoleaItem?,
    private val titleIn: String?,
    private val titleIconData: SoleaItem?,
    private val subtitleIn: String?,
    private val extrasIn: ImmutableArray<ExtraData>?,
    private val posterType: PosterType,
    private val withOutLine: Boolean,
    private val onClickContextMenu: DescribedInteractionHandler?,
    private val focusRequester: () -> DpadFocusRequester,
    private val touchState: MutableState<TouchState>,
    private val withGradient: Boolean,
    private val alpha: Float,
    private val dateTextBadgeGravityX: String?,
    private val dateTextBadgeGravityY: String?,
    private val dateTextBadgeOffset: Dp?,
    private val dateTextBadgeData: TextBadgeData?,
    private val hasRadioButton: Boolean,
    private val customAspectRatio: Float?,
    private val isChecked: MutableState<Boolean>,
    private val onClick: () -> Unit,
    private val onLongClick: (ComposeViewProperties) -> Unit,
    private val animateOnTouch: Boolean,
) {

    // Must be called from inside a composition because it is @Composable, and each call emits one
    // poster block. Calling it twice under one parent emits two blocks that share the same
    // touchState and isChecked.
    @Composable
    fun Content() {
        // Named arguments make order irrelevant, so image can come before imageUrl, and
        // postersIconData before posterPlateCaption, although the fields are declared the other
        // way round. Nullable fields are forwarded as they are, null included. focusRequester is
        // passed as the lambda itself, not its result, so no requester is obtained here.
        DsKitPosterUprightBlock(
            type = typeIn,
            status = statusIn,
            testTag = testTag,
            modifier = modifier,
            image = image,
            imageUrl = imageUrl,
            ageRating = ageRating,
            textBadgeData = textBadgeData,
            dateTextBadge = dateTextBadge,
            modeTextBadgeData = modeTextBadgeData,
            ratingTextBadgeData = ratingTextBadgeData,
            auxTextBadgeData = auxTextBadgeData,
            paymentBadgeData = paymentBadgeData,
            amountBadgeData = amountBadgeData,
            imageCaption = imageCaption,
            placeNumberFirst = placeNumberFirst,
            placeNumberSecond = placeNumberSecond,
            overlayData = overlayData,
            hasBackPosters = hasBackPosters,
            posterExtrasMode = posterExtrasMode,
            posterPlateStyle = posterPlateStyle,
            posterPlateComposition = posterPlateComposition,
            postersIconData = postersIconData,
            posterPlateCaption = posterPlateCaption,
            titleIn = titleIn,
            titleIconData = titleIconData,
            subtitleIn = subtitleIn,
            extrasIn = extrasIn,
            posterType = posterType,
            withOutLine = withOutLine,
            onClickContextMenu = onClickContextMenu,
            focusRequester = focusRequester,
            touchState = touchState,
            withGradient = withGradient,
            alpha = alpha,
            dateTextBadgeGravityX = dateTextBadgeGravityX,
            dateTextBadgeGravityY = dateTextBadgeGravityY,
            dateTextBadgeOffset = dateTextBadgeOffset,
            dateTextBadgeData = dateTextBadgeData,
            hasRadioButton = hasRadioButton,
            customAspectRatio = customAspectRatio,
            isChecked = isChecked,
            onClick = onClick,
            onLongClick = onLongClick,
            animateOnTouch = animateOnTouch,
        )
    }
}
