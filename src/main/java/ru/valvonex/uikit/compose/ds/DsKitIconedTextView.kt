/*
 * Draws an icon next to a title and an optional extra line as a Compose row. Sizes, colors and
 * typography come from a size token set and a style token set, and single parameters override
 * them. Root tokens, chosen by screen width, give the disabled opacity and the default vertical
 * placement of the text block. One base test tag is extended into a tag for each child. A second
 * composable wraps the View-based UiKitIconedText in an AndroidView.
 */
package ru.valvonex.uikit.compose.ds

import androidx.annotation.StyleRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsIconedText
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.UiKitIconedText
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DPadKeyListener
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The text column follows a fixed-width icon slot. Each optional argument that is left null falls
 * back to the matching token from sizeIn, styleIn or the root tokens.
 */
@Composable
public fun DsKitIconedText(
    title: String,
    soleaItem: SoleaItem,
    testTag: String,
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    iconSize: Dp? = null,
    typo: DsTypo? = null,
    color: Color? = null,
    extra: String? = null,
    enabled: Boolean = true,
    alignTextBlock: Alignment.Vertical? = null,
    customIconShiftTop: Dp? = null,
    sizeIn: DsIconedText.Size.BaseSize = DsIconedText.Size.Sumi,
    styleIn: DsIconedText.Style.BaseStyle = DsIconedText.Style.Aurel,
    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    focusRequester: DpadFocusRequester = rememberFocusRequester()
) {
    // An empty tag falls back to a default, so the previews, which pass "", give children tags
    // such as "DsKitIconedTextRow", "DsKitIconedTextImage" and "DsKitIconedTextTitle".
    val actualTestTag = testTag.ifEmpty { "DsKitIconedText" }
    // Wide tokens are used on screens at least 600dp across
    val rootTokens = if (screenWidthDp() >= 600.dp) DsIconedText.wide else DsIconedText.narrow
    // The caller's modifier comes first and the row's own modifiers are chained after it. enabled
    // only changes the alpha of the whole row, icon and text together, while isClickable controls
    // the click handling.
    Row(
        modifier = modifier
            .combinedClickable(
                enabled = isClickable,
                onClick = onClick,
                onLongClick = onLongClick,
                focusRequester = focusRequester,
            )
            .alpha(if (enabled) 1f else rootTokens.disabledGlobalOpacity)
            .testTag("${actualTestTag}Row"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // The slot width comes from sizeIn.iconSpaceX, so the text starts at the same x even when
        // iconSize overrides the drawn icon size.
        Box(
            modifier = Modifier.width(sizeIn.iconSpaceX),
            contentAlignment = Alignment.TopStart
        ) {
            // The token icon size is passed as a whole-number string, truncated by toInt, so 24.dp
            // gives "24" and 20.5.dp gives "20". It uses sizeIn.iconSize even when iconSize
            // overrides it.
            val sizedItem = SoleaItem.appendSizeIfNeeded(sizeIn.iconSize.value.toInt().toString(), soleaItem)
            Image(
                painter = rememberSoleaPainter(
                    soleaItem = if (sizedItem.soleaColors == SoleaColors.bypass) {
                        // Only items whose colors are SoleaColors.bypass take the style's icon
                        // color key. Any other color set on the item is kept as given.
                        sizedItem.withColor(styleIn.iconColorKey)
                    } else {
                        sizedItem
                    },
                    1f
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = sizeIn.iconOffsetRight)
                    .size(iconSize ?: sizeIn.iconSize)
                    .offset(y = customIconShiftTop ?: sizeIn.iconShiftTop)
                    .testTag("${actualTestTag}Image")
                    .align(Alignment.TopStart)
            )
        }

        // An explicit alignTextBlock wins, otherwise the root token's Y gravity is turned into a
        // vertical alignment.
        Column(
            modifier = Modifier.align(
                alignTextBlock ?: gravityYToAlignment(rootTokens.textBlockGravityY)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The title typography is chosen in order: the typo argument, then the size's
            // titleTypo, then DsTypo.amphiris. The color works the same way, from the argument,
            // then the style.
            DsKitTextView(
                typo = typo ?: (sizeIn.titleTypo ?: DsTypo.amphiris),
                color = color ?: styleIn.titleColor,
                testTag = "${actualTestTag}Title",
                text = title
            )

            // The extra line appears only if the size allows it and extra has non-blank text, so
            // null, "" or "  " hide it. Its typography and color come only from tokens.
            if (sizeIn.canHaveExtra && !extra.isNullOrBlank()) {
                DsKitTextView(
                    typo = sizeIn.extraTypo ?: DsTypo.marynae,
                    color = styleIn.extraColor,
                    modifier = Modifier.padding(
                        top = sizeIn.extraOffsetTop
                    ),
                    testTag = "${actualTestTag}Extra",
                    text = extra
                )
            }

        }

    }
}

/**
 * Renders the component with the Ayame size and Aurel style, enabled or disabled.
 */
@Composable
@Preview(name = "DS Icon Text Enabled/Disabled")
private fun DsKitIconedTextPreviewEnabled(enabled: Boolean) {
    DsKitIconedText(
        title = "I will take the wall of any man or maid of Montague’s",
        soleaItem = SoleaItem(SoleaTypedItem.age18, SoleaColors.bypass),
        testTag = "",
        modifier = Modifier,
        extra = "A dog of that house shall move me to stand",
        enabled = enabled,
        sizeIn = DsIconedText.Size.Ayame,
        styleIn = DsIconedText.Style.Aurel
    )
}

/**
 * Renders the component with a given size and the default style.
 */
@Composable
@Preview(name = "DS Icon Text Sizes")
private fun DsKitIconedTextPreviewSize(sizeIn: DsIconedText.Size.BaseSize) {
    DsKitIconedText(
        title = "I will take the wall of any man or maid of Montague’s",
        soleaItem = SoleaItem(SoleaTypedItem.age18, SoleaColors.bypass),
        testTag = "",
        modifier = Modifier,
        extra = "A dog of that house shall move me to stand",
        sizeIn = sizeIn,
    )
}

/**
 * Renders the component with a given style and the default size.
 */
@Composable
@Preview(name = "DS Icon Text Styles")
private fun DsKitIconedTextPreviewStyle(styleIn: DsIconedText.Style.BaseStyle) {
    DsKitIconedText(
        title = "I will take the wall of any man or maid of Montague’s",
        soleaItem = SoleaItem(SoleaTypedItem.age18, SoleaColors.bypass),
        testTag = "",
        modifier = Modifier,
        extra = "A dog of that house shall move me to stand",
        styleIn = styleIn,
    )
}

/**
 * styleRes, size, iconName and initialTitle are applied only in the factory, when the view is
 * created. Later changes reach the view only through update, which AndroidView calls after
 * creation and again on recomposition.
 */
@Composable
public fun DsKitIconedTextView(
    @StyleRes styleRes: Int,
    size: UiKitIconedText.Size,
    iconName: String,
    initialTitle: String,
    testTag: String,
    modifier: Modifier = Modifier,
    onDpadFocus: ((Int) -> Boolean)? = null,
    update: (UiKitIconedText) -> Unit = {}
) {
    // Read here, outside the view's scope, so the parameter is used rather than a member of the view.
    val iconedTextSize = size
    AndroidView(
        modifier = modifier,
        factory = { context ->
            UiKitIconedText(context).apply {
                setStyle(styleRes)
                setSize(iconedTextSize)
                setIconName(iconName)
                setTitle(initialTitle)
                if (onDpadFocus != null) {
                    // The key listener is attached only when a D-pad focus callback is supplied,
                    // so without one the view gets no listener from here.
                    setOnKeyListener(DPadKeyListener(onDpadFocus))
                }
            }
        },
        update = { view ->
            update(view)
        }
    )
}
