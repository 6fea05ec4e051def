/*
 * Captures every argument of the upright detail-block poster at construction and passes them
 * unchanged to DsKitPosterUprightDetailBlock when invoked as a composable. The class holds no
 * logic of its own. Its fields are read only inside invoke, so what gets rendered depends only on
 * the constructor values. The callbacks (focusRequester, onClick, onLongClick) are stored as
 * references and forwarded without being called here.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * All fields are private vals, but touchState holds a MutableState object that is handed on as is.
 * Any write to it made through DsKitPosterUprightDetailBlock is therefore visible to the caller
 * that supplied it.
 */
internal class DsKitPosterUprightDetailBlockContent(
    private val typeIn: DsPosterUprightDetailBlock.Type.BaseType,
    private val statusIn: DsPosterUprightDetailBlock.Status.BaseStatus,
    private val testTag: String,
    private val modifier: Modifier,
    private val imageUrl: String?,
    private val imageSrcId: Int?,
    private val ageRating: Int?,
    private val textBadgeData: TextBadgeData?,
    private val dateTextBadge: String?,
    private val modeTextBadgeData: TextBadgeData?,
    private val ratingTextBadgeData: TextBadgeData?,
    private val auxTextBadgeData: TextBadgeData?,
    private val paymentBadgeData: PaymentBadgeData?,
    private val amountBadgeData: AmountBadgeData?,
    private val overlayData: ImmutableArray<OverlayData>?,
    private val hasBackPosters: Boolean,
    private val posterExtrasMode: DsPoster.ExtrasMode.BaseExtrasMode,
    private val titleIn: String?,
    private val extrasIn: String?,
    private val extrasMetaIn: ImmutableArray<ExtraMetaData>?,
    private val statusData: ExtraData?,
    private val withOutLine: Boolean,
    private val withBulb: Boolean,
    private val withTitleIcon: Boolean,
    private val withEndIcon: Boolean,
    private val screenWidth: Float,
    private val focusRequester: () -> DpadFocusRequester?,
    private val touchState: MutableState<TouchState?>,
    private val onClick: () -> Unit,
    private val onLongClick: (properties: ComposeViewProperties) -> Unit,
    private val isClickEnabled: Boolean,
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so reordering the constructor fields does not change the
        // mapping. A new parameter on DsKitPosterUprightDetailBlock needs both a field and a line
        // here unless it has a default.
        DsKitPosterUprightDetailBlock(
            typeIn = typeIn,
            statusIn = statusIn,
            testTag = testTag,
            modifier = modifier,
            imageUrl = imageUrl,
            imageSrcId = imageSrcId,
            ageRating = ageRating,
            textBadgeData = textBadgeData,
            dateTextBadge = dateTextBadge,
            modeTextBadgeData = modeTextBadgeData,
            ratingTextBadgeData = ratingTextBadgeData,
            auxTextBadgeData = auxTextBadgeData,
            paymentBadgeData = paymentBadgeData,
            amountBadgeData = amountBadgeData,
            overlayData = overlayData,
            hasBackPosters = hasBackPosters,
            posterExtrasMode = posterExtrasMode,
            titleIn = titleIn,
            extrasIn = extrasIn,
            extrasMetaIn = extrasMetaIn,
            statusData = statusData,
            withOutLine = withOutLine,
            withBulb = withBulb,
            withTitleIcon = withTitleIcon,
            withEndIcon = withEndIcon,
            screenWidth = screenWidth,
            focusRequester = focusRequester,
            touchState = touchState,
            onClick = onClick,
            onLongClick = onLongClick,
            isClickEnabled = isClickEnabled,
        )
    }

}
