/*
 * Draws a loading placeholder for a wide poster card: a fixed-size poster stub on the left and a
 * column of bar stubs on the right. The bars are a title, then optional extra, details and footer
 * bars. Sizes, gaps, colours and rounding come from three metric sources, all resolved against one
 * screen width: a shared narrow/wide set, the type's metrics and the variant's metrics. Bar widths
 * are percentages of the width left beside the poster. The whole card is one clickable, focusable
 * target, and a preview renders one full configuration.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.group.DsBlankBroadPosterBlock
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.percentageWidth
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Each optional bar is added with its leading gap only when its flag is true, so turning off a
 * flag removes that gap as well.
 */
@Composable
fun DsKitBlankBroadPosterBlock(
    type: DsBlankBroadPosterBlock.Type.BaseType,
    variant: DsBlankBroadPosterBlock.Variant.BaseVariant,
    hasExtra: Boolean,
    hasDetails: Boolean,
    hasFooter: Boolean,
    itemWidth: Dp,
    testTag: String,
    modifier: Modifier = Modifier,
    stubHasBlinkAnimation: Boolean = true,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null
) {
    // Wide metrics apply from 600dp of screen width
    val selectedNarrowEdit = if (screenWidth >= 600.dp) DsBlankBroadPosterBlock.wide else DsBlankBroadPosterBlock.narrow
    // Type and variant metrics are resolved against the same screen width used for the shared set
    // just above, so all three sources are taken at that width.
    val typeEdit = type.byWidth(screenWidth)
    val variantEdit = variant.byWidth(screenWidth)

    val density = LocalDensity.current
    // This is the content width inside the card's horizontal padding. For example, a 266dp item
    // with 16dp padding on each side gives 234dp.
    val colWidth = itemWidth - variantEdit.padLeft - variantEdit.padRight
    // The base width for every percentage bar is what is left of the content width after the
    // poster and its gap. For example, 234dp minus an 80dp poster and a 12dp offset leaves 142dp.
    val imgTextColumnWidth = colWidth - typeEdit.posterWidth - typeEdit.textSectionOffsetLeft
    // The caller's modifier comes first, then the click handling, then the fill colour. The focus
    // requester lambda is called here, so each composition uses whatever requester it returns.
    Column(
        modifier = modifier.combinedClickable(
            onClick = onClick,
            focusRequester = focusRequester(),
            onLongClick = onLongClick
        ).background(variantEdit.fillColor).fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(
                start = variantEdit.padLeft,
                top = variantEdit.padTop,
                end = variantEdit.padRight,
                bottom = variantEdit.padBottom
            )
        ) {
            // The poster stub gets an exact width and height from the type, which fixes the space
            // left for the text column.
            DsKitStub(
                modifier = Modifier.width(typeEdit.posterWidth).height(typeEdit.posterHeight),
                styleData = variantEdit.posterStyleData,
                roundingModeData = typeEdit.posterRoundingModeData,
                hasBlinkAnimation = stubHasBlinkAnimation,
                isVisible = true,
                tag = ""
            )

            // The text column has a fixed height. That fixed height is what lets the weighted
            // spacer further down push the footer to the bottom edge.
            Column(
                modifier = Modifier.padding(start = typeEdit.textSectionOffsetLeft).height(typeEdit.textSectionHeight).fillMaxWidth()
            ) {

                DsKitStub(
                    modifier = Modifier
                        .percentageWidth(
                            density,
                            imgTextColumnWidth,
                            typeEdit.titleWidthPercentage
                        )
                        .height(typeEdit.titleHeight),
                    styleData = variantEdit.titleStyleData,
                    roundingModeData = typeEdit.titleRoundingModeData,
                    hasBlinkAnimation = stubHasBlinkAnimation,
                    isVisible = true,
                    tag = ""
                )

                // The gap above the extra bar comes from the shared narrow/wide set, while its
                // height comes from the type.
                if (hasExtra) {
                    Spacer(
                        modifier = Modifier
                            .height(selectedNarrowEdit.extraOffsetTop)
                    )

                    DsKitStub(
                        modifier = Modifier
                            .percentageWidth(
                                density,
                                imgTextColumnWidth,
                                typeEdit.extraWidthPercentage
                            )
                            .height(typeEdit.extraHeight),
                        styleData = variantEdit.extraStyleData,
                        roundingModeData = typeEdit.extraRoundingModeData,
                        hasBlinkAnimation = stubHasBlinkAnimation,
                        isVisible = true,
                        tag = ""
                    )
                }

                if (hasDetails) {
                    Spacer(
                        modifier = Modifier
                            .height(selectedNarrowEdit.detailsOffsetTop)
                    )

                    // Unlike the title and extra bars, the details bar takes its height from the
                    // shared set, not from the type.
                    DsKitStub(
                        modifier = Modifier
                            .percentageWidth(
                                density,
                                imgTextColumnWidth,
                                typeEdit.detailsWidthPercentage
                            )
                            .height(selectedNarrowEdit.detailsHeight),
                        styleData = variantEdit.detailsStyleData,
                        roundingModeData = typeEdit.detailsRoundingModeData,
                        hasBlinkAnimation = stubHasBlinkAnimation,
                        isVisible = true,
                        tag = ""
                    )
                }

                // The spacer takes whatever height the column has left, so the footer sits at the
                // bottom. If the bars above already fill the column, the spacer gets no height.
                Spacer(
                    modifier = Modifier.weight(1f)
                )

                if (hasFooter) {
                    // Padding is applied before width and height, so the bottom offset lies
                    // outside the stub. The stub itself stays exactly footerHeight tall.
                    DsKitStub(
                        modifier = Modifier
                            .padding(bottom = selectedNarrowEdit.footerOffsetBottom)
                            .let {
                                it.percentageWidth(
                                    density,
                                    imgTextColumnWidth,
                                    typeEdit.footerWidthPercentage
                                )
                            }.height(selectedNarrowEdit.footerHeight),
                        styleData = variantEdit.footerStyleData,
                        roundingModeData = typeEdit.footerRoundingModeData,
                        hasBlinkAnimation = stubHasBlinkAnimation,
                        isVisible = true,
                        tag = ""
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun DsKitBlankPosterBlockPreview() {
    // Nothing in the preview changes this value, so the card is drawn at scale 1.
    val animation = remember { Animatable(1.0F) }
    DsKitBlankBroadPosterBlock(
        type = DsBlankBroadPosterBlock.Type.PosterEven(),
        variant = DsBlankBroadPosterBlock.Variant.Grax,
        hasExtra = true,
        hasDetails = true,
        hasFooter = true,
        itemWidth = 266.dp,
        testTag = "",
        modifier = Modifier.width(266.dp).scale(animation.value)
    )
}
