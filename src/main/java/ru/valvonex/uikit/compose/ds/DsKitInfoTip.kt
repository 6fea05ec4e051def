/*
 * Shows a caption tip that scales and fades in or out as `visible` changes. Screen width chooses
 * the token set for animation timing, collapsed scale and shadow. The `size` argument chooses
 * padding, corner radius, icon size and caption typography from the VarInfoTip tables. The result
 * is a rounded, shadowed card holding a 16-unit icon and the caption side by side.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsInfoTip
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.generated.components.VarInfoTip
import ru.valvonex.uikit.utils.SoleaItem

/**
 * `size` maps to the kulgu table entry only when it is DsInfoTip.Size.Kulgu; every other size
 * falls back to bidli, so each new size needs its own branch here. `modifier` applies to the
 * animated wrapper and not to the card inside it.
 */
@Composable
internal fun DsKitInfoTip(
    captionText: String,
    size: DsInfoTip.Size.BaseSize,
    style: DsInfoTip.Style.BaseStyle,
    visible: Boolean,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // Wide screens (>= 600dp) use the wide design tokens
    val narrow = if (screenWidthDp() < 600.dp) DsInfoTip.narrow else DsInfoTip.wide
    // Geometry, colours and the caption's type come from the info tip's component tables, keyed
    // by the table's own size and style names (Bidli is bidli, Kulgu kulgu, Odlis odlis).
    val varSize = if (size is DsInfoTip.Size.Kulgu) VarInfoTip.Size.kulgu else VarInfoTip.Size.bidli
    val varStyle = VarInfoTip.Style.odlis
    val root = VarInfoTip.ROOT
    val icon = VarInfoTip.icon
    val caption = VarInfoTip.caption
    // Entering grows the tip from scale 0 and alpha 0 over expandedTransitionDuration. Exiting
    // shrinks it only to collapsedScaleRatio while alpha fades to 0 over
    // collapsedTransitionDuration, so it vanishes by fading rather than by shrinking to nothing.
    // wrapContentSize keeps the animated area matched to the card's own size.
    AnimatedVisibilityIfSupported(
        visible = visible,
        modifier = modifier.wrapContentSize(),
        enter = scaleIn(
            animationSpec = tweenIfSupported(durationMillis = narrow.expandedTransitionDuration),
            initialScale = 0f,
        ) + fadeIn(
            initialAlpha = 0f,
            animationSpec = tweenIfSupported(durationMillis = narrow.expandedTransitionDuration),
        ),
        exit = scaleOut(
            animationSpec = tweenIfSupported(durationMillis = narrow.collapsedTransitionDuration),
            targetScale = narrow.collapsedScaleRatio,
        ) + fadeOut(
            targetAlpha = 0f,
            animationSpec = tweenIfSupported(durationMillis = narrow.collapsedTransitionDuration),
        )
    ) {
        // Clipping comes before the background, so the fill stays inside the rounded corners. That
        // is why the background itself can use the plain RectangleShape.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .clip(RoundedCornerShape(root.rounding(varSize)))
                .background(root.fillColor(varStyle), RectangleShape)
                .coloredShadow(narrow.shadow),
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding on each side comes from the size's root entry, and icon.offsetRight sets the
            // gap between icon and caption. Because the row aligns its children to the top, each
            // child's own vertical padding sets how far it sits below that edge.
            Row(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        start = root.padLeft(varSize),
                        top = root.padTop(varSize),
                        end = root.padRight(varSize),
                        bottom = root.padBottom(varSize),
                    ),
                horizontalArrangement = Arrangement.spacedBy(icon.offsetRight),
                verticalAlignment = Alignment.Top,
            ) {
                // The icon has a null contentDescription, so accessibility services treat it as
                // decorative and only the caption is announced. Its width and height follow the
                // size, and icon.offsetY pads it above and below inside the top-aligned row. The
                // "infoTipImage" tag lets UI tests find it, just as "infoTipCaption" marks the
                // caption.
                Image(
                    painter = rememberSoleaPainter(
                        item = SoleaItem(
                            solea = SoleaTypedItem.selected_16,
                            color = icon.colorset,
                        ),
                        emptyAspectRatio = 1f,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(vertical = icon.offsetY)
                        .size(
                            width = icon.width(varSize),
                            height = icon.height(varSize),
                        )
                        .testTag("infoTipImage")
                )
                // The caption's typography follows the size (metioche for bidli, kleodora for
                // kulgu). Its vertical padding sets its offset within the top-aligned row.
                DsKitTextView(
                    text = captionText,
                    typo = caption.typo(varSize),
                    color = caption.textColor,
                    lineCount = caption.lineCount,
                    testTag = "infoTipCaption",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(vertical = caption.offsetY),
                )
            }
        }
    }
}
