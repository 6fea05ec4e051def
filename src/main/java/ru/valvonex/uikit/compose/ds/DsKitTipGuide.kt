/*
 * Draws a tip-guide bubble in Compose: a tail image, a rounded filled body holding an optional
 * close button, a title, extra text and icon-and-text list rows, and an optional arrow image. The
 * type input decides which parts appear, their line limits and the body's right padding. The
 * rounding sets the corner radius, the tail places the tail image, and the style gives the fill,
 * the tail tint and opacity, and the extra-text color. The screen width picks one of two metric
 * sets, held in narrow, which supplies the other paddings and offsets and the look of the list
 * rows and arrow. Every part sits in one Box, so later children paint over earlier ones.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsTipGuide
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Title and extra are hidden when null or empty, and each listItems pair is (icon key, text).
 * onClick is wired only to the close button. The screenWidth default reads the current screen
 * width, and callers can pass a fixed value to force a layout.
 */
@Composable
fun DsKitTipGuide(
    typeIn: DsTipGuide.Type.BaseType,
    roundingIn: DsTipGuide.RoundingMode.BaseRoundingMode,
    tailIn: DsTipGuide.TailPosition.BaseTailPosition,
    styleIn: DsTipGuide.Style.BaseStyle,
    title: String?,
    testTag: String,
    modifier: Modifier = Modifier,
    extra: String? = null,
    listItems: Array<Pair<String, String>>? = null,
    screenWidth: Float = screenWidthDp().value,
    onClick: () -> Unit = {},
) {
    // Wide layout starts at 600dp of screen width
    val narrow = if (screenWidth >= 600f) DsTipGuide.wide else DsTipGuide.narrow
    // takeIf turns an empty string into null, so "" and null both hide the title: title = "" gives
    // normalizedTitle = null and no title view.
    val normalizedTitle = title.takeIf { !it.isNullOrEmpty() }
    val normalizedExtra = extra.takeIf { !it.isNullOrEmpty() }
    // The outer Box takes the caller's modifier and test tag, and the tail and arrow images are
    // aligned against its bounds.
    Box(
        modifier = modifier.testTag(testTag),
    ) {
        // The tail is placed first, so the body Box covers it where they overlap. The gravity pair
        // becomes an alignment, and the offset then shifts the image from there. A null
        // contentDescription keeps the image out of accessibility services.
        Image(
            modifier = Modifier
                .align(gravityToAlignment(tailIn.tailIconGravityX, tailIn.tailIconGravityY))
                .offset(x = tailIn.tailIconOffsetX, y = tailIn.tailIconOffsetY)
                .size(width = tailIn.tailIconWidth, height = tailIn.tailIconHeight),
            painter = rememberSoleaPainter(item = SoleaItem(key = tailIn.tailIconData, colorKey = styleIn.tailIconColorKey), emptyAspectRatio = 1f),
            contentDescription = null,
            alpha = styleIn.tailIconOpacity
        )
        // Left, top and bottom padding come from the width-dependent set, while the right padding
        // comes from the type.
        Box(
            modifier = Modifier
                .background(color = styleIn.fillColor, shape = RoundedCornerShape(roundingIn.rounding))
                .padding(start = narrow.padLeft, top = narrow.padTop, end = typeIn.padRight, bottom = narrow.padBottom)
        ) {
            // CloseIcon
            if (typeIn.hasCloseButton) {
                // When the type has no size or style data, the button takes the first value of the
                // matching all map, so the fallback depends on that map's order.
                DsKitSimpleControlButton(
                    testTag = "CloseIcon",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = narrow.closeButtonOffsetTop, end = narrow.closeButtonOffsetRight)
                        .size(width = typeIn.closeButtonWidth, height = typeIn.closeButtonHeight),
                    icon = SoleaItem(key = typeIn.closeButtonIconData),
                    onClick = onClick,
                    sizeIn = typeIn.closeButtonSizeData
                        ?: DsSimpleControlButton.Size.all.values.first(),
                    styleIn = typeIn.closeButtonStyleData
                        ?: DsSimpleControlButton.Style.all.values.first(),
                )
            }
            // The column and the close button are siblings in the same Box, so the column is not
            // pushed aside by the button and can lie under it unless the padding leaves room.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title
                if (normalizedTitle != null) {
                    // The title color comes from the type, while the extra color below comes from
                    // the style. A missing typo falls back to DsTypo.metioche.
                    DsKitTextView(
                        testTag = "Text",
                        modifier = Modifier,
                        typo = typeIn.titleTypo ?: DsTypo.metioche,
                        color = typeIn.titleTextColor,
                        title = normalizedTitle,
                        maxLines = typeIn.titleLineCountMax,
                        softWrap = true
                    )
                }
                // Extra
                if (normalizedExtra != null) {
                    // The top offset is applied even when there is no title, so the extra text is
                    // then spaced from the body's top padding.
                    DsKitTextView(
                        testTag = "Extra",
                        modifier = Modifier.padding(top = narrow.extraOffsetTop),
                        typo = typeIn.extraTypo ?: DsTypo.metioche,
                        color = styleIn.extraTextColor,
                        title = normalizedExtra,
                        maxLines = typeIn.extraLineCountMax,
                        softWrap = true
                    )
                }
                // A null array draws no rows. Each pair gives one Row with its own top offset, the
                // first row included.
                listItems?.forEach { item ->
                    val (iconSoleaKey, title) = item
                    Row(
                        modifier = Modifier
                            .padding(top = narrow.listItemOffsetTop),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // ListItemIcon
                        if (iconSoleaKey.isNotEmpty()) {
                            // When the key is empty the icon is skipped, so the text starts at the
                            // row's start edge. The tint comes from the width-dependent set
                            // through withColor.
                            Image(
                                modifier = Modifier
                                    .padding(end = narrow.listItemIconOffsetRight)
                                    .size(width = narrow.listItemIconWidth, height = narrow.listItemIconHeight),
                                painter = rememberSoleaPainter(
                                    item = SoleaItem
                                        .itemOf(iconSoleaKey)
                                        .withColor(narrow.listItemIconColorKey),
                                    emptyAspectRatio = 1f
                                ),
                                contentDescription = null
                            )
                        }

                        // ListItemTitle
                        if (title.isNotEmpty()) {
                            // When the text is empty it is skipped, so a pair whose icon key and
                            // text are both empty still adds an empty Row that takes up its top
                            // offset.
                            DsKitTextView(
                                testTag = "Extra",
                                modifier = Modifier,
                                typo = narrow.listItemTextTypo,
                                color = narrow.listItemTextColor,
                                title = title,
                                softWrap = true,
                            )
                        }
                    }
                }
            }
        }
        // The arrow is placed last and paints over the body. Its alignment, offsets, size and tint
        // all come from the width-dependent set.
        if (typeIn.hasArrowIcon) {
            // ArrowIcon
            Image(
                modifier = Modifier
                    .align(gravityToAlignment(narrow.arrowIconGravityY, narrow.arrowIconGravityY))
                    .offset(x = narrow.arrowIconOffsetRight, y = narrow.arrowIconOffsetY)
                    .size(width = narrow.arrowIconWidth, height = narrow.arrowIconHeight),
                painter = rememberSoleaPainter(
                    item = SoleaItem(key = narrow.arrowIconData, colorKey = narrow.arrowIconColorKey), emptyAspectRatio = 1f
                ),
                contentDescription = null,
            )
        }
    }
}
