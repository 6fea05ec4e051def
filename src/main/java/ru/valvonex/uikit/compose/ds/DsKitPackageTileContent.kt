/*
 * Captures the full argument set of DsKitPackageTile and renders it when invoked, so the whole
 * tile becomes a @Composable () -> Unit value. Each constructor value is forwarded by name without
 * change, so a new tile parameter must be added both to the constructor and to the call. Size and
 * style stay nullable and reach the tile as given, and the focus requester travels as a lambda
 * rather than a resolved object.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPackageTile
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * The price, detail and caption groups mirror the tile's sections; touchState is a shared
 * MutableState, so writes to it are seen by everything holding the same instance.
 */
internal class DsKitPackageTileContent(
    private val sizeIn: DsPackageTile.Size.BaseSize?,
    private val styleIn: DsPackageTile.Style.BaseStyle?,
    private val testTag: String,
    private val modifier: Modifier,
    private val termText: String,
    private val badgeText: String,
    private val badgeCaptionText: String,

    private val priceInfo: AnnotatedString,
    private val priceInfoHighlight: String,
    private val price: String,
    private val longPrice: String,
    private val priceNote: String,

    private val accentedDetail: String,
    private val detail: AnnotatedString,
    private val detailHighlight: String,

    private val caption: String,
    private val isCurrent: Boolean,
    private val withDetailBlock: Boolean,
    private val focusRequester: () -> DpadFocusRequester?,
    private val touchState: MutableState<TouchState>,
    private val withShadow: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: (ComposeViewProperties) -> Unit,
    private val screenWidth: Float,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // onLongClick receives ComposeViewProperties while onClick takes nothing, and screenWidth
        // stays a Float.
        DsKitPackageTile(
            sizeIn = sizeIn,
            styleIn = styleIn,
            testTag = testTag,
            modifier = modifier,
            termText = termText,
            badgeText = badgeText,
            badgeCaptionText = badgeCaptionText,
            priceInfo = priceInfo,
            priceInfoHighlight = priceInfoHighlight,
            price = price,
            longPrice = longPrice,
            priceNote = priceNote,
            accentedDetail = accentedDetail,
            detail = detail,
            detailHighlight = detailHighlight,
            caption = caption,
            isCurrent = isCurrent,
            withDetailBlock = withDetailBlock,
            focusRequester = focusRequester,
            touchState = touchState,
            withShadow = withShadow,
            onClick = onClick,
            onLongClick = onLongClick,
            screenWidth = screenWidth,
        )
    }
}
