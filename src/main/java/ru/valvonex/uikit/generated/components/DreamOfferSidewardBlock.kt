/*
 * Draws a tappable offer tile. An image loaded from a URL sits in a row with a text box that holds
 * a title, a description and an optional date. Sizes, offsets, line limits, colors and opacity are
 * read from VarOfferSidewardBlock tokens, picked by the size variant and isEnabled. One
 * touch-and-focus state, built from the focus requester provider, is passed to combinedClickable
 * and drives the animated fill and text colors, so pressing or focusing the tile recolors
 * background and texts together. Ten previews cover both size variants, short and long texts, and
 * enabled and disabled states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ReversedMeasurePolicy
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding

/**
 * The root requester gets testTag as is, and each text view appends -TitleText, -DescriptionText
 * or -DateText to it. onClick defaults to a no-op lambda, and focusRequesterProvider defaults to
 * the lambda from rememberFocusRequesterLambda.
 */
@Composable
fun DreamOfferSidewardBlock(
    imageUrl: String,
    titleStr: String,
    descriptionStr: String,
    descriptionHighlightStr: String,
    hasDate: Boolean,
    dateStr: String,
    size: VarOfferSidewardBlock.Size,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The state and the requester both come from the same provider, so the clickable and the color
    // animations below work against the same requester that carries aTestTag.
    val touchAndFocusState = rememberTouchAndFocusState(focusRequesterProvider)
    val focusRequester = focusRequesterProvider()
    focusRequester.aTestTag = testTag


    // The fill color token is looked up for the current touch/focus state, passed in as it, and
    // the transition length is looked up per state too. The token lambda is remembered keyed on
    // isEnabled, so toggling isEnabled builds a new lambda that reads the matching colors.
    val fillColorAnimState by touchAndFocusState.animateTouchFocusColor(
        key = "fillColor",
        transitionDuration = { VarOfferSidewardBlock.ROOT.transitionDuration(it) },
        tokenProvider = remember(isEnabled) { { VarOfferSidewardBlock.ROOT.fillColor(isEnabled, it) } }
    )

    // This is a remembered constant false, so rootPolicy keeps the plain row policy and every
    // reversablePadding call in this file gets false.
    val reversableLayoutDirection = remember { false }

    val containerModifier = modifier
        .graphicsLayer {
            // Alpha is set on a graphics layer over the whole tile, so the disabled opacity fades
            // background, image and texts together rather than each child on its own.
            alpha = VarOfferSidewardBlock.ROOT.opacity(isEnabled)
        }
        .let { root -> VarOfferSidewardBlock.ROOT.height(size)?.let { root.height(it) } ?: root }
        .drawBehind {
            // This runs at draw time, so the animated fill color is read on each frame of the
            // transition. The one rounding token is converted to pixels for both radii, which
            // gives circular corners. It comes after the optional height, so the rect covers the
            // sized tile.
            drawRoundRect(
                color = fillColorAnimState,
                cornerRadius = CornerRadius(VarOfferSidewardBlock.ROOT.rounding.toPx(), VarOfferSidewardBlock.ROOT.rounding.toPx())
            )
        }
        .combinedClickable(
            onClick = onClick,
            self = focusRequester,
            enabled = isEnabled,
            state = touchAndFocusState
        )

    // Row measure policy, mirrored when the layout direction is reversed
    val rootPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top).let { policy ->
        remember(policy) {
            // remember is keyed on the policy instance, so the wrapper is rebuilt only when
            // rowMeasurePolicy returns a different object.
            if (reversableLayoutDirection) {
                ReversedMeasurePolicy(policy)
            } else {
                policy
            }
        }
    }

    // rootPolicy measures two children as a row with Start arrangement and Top alignment: the
    // image first, then the text box. With fillMaxWidth, the text box takes the width that remains
    // after the image.
    Layout(
        content = {
            Image(
                modifier = Modifier
                    .reversablePadding(reversableLayoutDirection, VarOfferSidewardBlock.image.offsetLeft, VarOfferSidewardBlock.image.offsetTop, VarOfferSidewardBlock.image.offsetRight(size), VarOfferSidewardBlock.image.offsetBottom)
                    .height(VarOfferSidewardBlock.image.height(size))
                    .width(VarOfferSidewardBlock.image.width(size)),
                painter = rememberImageFetcherPainter(imageUrl, 1f),
                contentDescription = "content description: OfferSidewardBlock-image"
            )

            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .reversablePadding(reversableLayoutDirection, top = VarOfferSidewardBlock.textBlock.offsetTop(size), end = VarOfferSidewardBlock.textBlock.offsetRight, bottom = VarOfferSidewardBlock.textBlock.offsetBottom(size))
                    .let { block -> VarOfferSidewardBlock.textBlock.height(size)?.let { block.height(it) } ?: block }
                    .fillMaxWidth(),
            ) {
                // Each text color has its own animation on the shared touchAndFocusState, so
                // title, description and date change color in step with the fill. Only the token
                // source differs: title, description or date.
                val titleAnimColor by touchAndFocusState.animateTouchFocusColor(
                    key = "textColor",
                    transitionDuration = { VarOfferSidewardBlock.ROOT.transitionDuration(it) },
                    tokenProvider = remember(isEnabled) { { VarOfferSidewardBlock.title.textColor(isEnabled, it) } },
                )
                // A null lineCountMax for the size turns into Int.MAX_VALUE, so the title has no
                // line limit. The description follows the same pattern.
                DsKitTextView(
                    color = titleAnimColor,
                    typo = VarOfferSidewardBlock.title.typo,
                    text = titleStr,
                    testTag = "$testTag-TitleText",
                    modifier = Modifier,
                    maxLines = VarOfferSidewardBlock.title.lineCountMax(size) ?: Int.MAX_VALUE,
                )
                val descriptionAnimColor by touchAndFocusState.animateTouchFocusColor(
                    key = "textColor",
                    transitionDuration = { VarOfferSidewardBlock.ROOT.transitionDuration(it) },
                    tokenProvider = remember(isEnabled) { { VarOfferSidewardBlock.description.textColor(isEnabled, it) } },
                )
                // Box stacks its children at TopStart rather than one after another, so the
                // description's distance from the box top comes only from its top padding token.
                DsKitTextView(
                    color = descriptionAnimColor,
                    typo = VarOfferSidewardBlock.description.typo,
                    text = descriptionStr,
                    testTag = "$testTag-DescriptionText",
                    modifier = Modifier.reversablePadding(false, top = VarOfferSidewardBlock.description.offsetTop),
                    maxLines = VarOfferSidewardBlock.description.lineCountMax(size) ?: Int.MAX_VALUE,
                )
                // This is created before the hasDate check, so the animation is composed even when
                // no date is shown.
                val dateAnimColor by touchAndFocusState.animateTouchFocusColor(
                    key = "textColor",
                    transitionDuration = { VarOfferSidewardBlock.ROOT.transitionDuration(it) },
                    tokenProvider = remember(isEnabled) { { VarOfferSidewardBlock.date.textColor(isEnabled, it) } },
                )
                // When false, the date text is not composed and dateStr is ignored. Previews 1, 4,
                // 6 and 9 show this: they pass a date string with hasDate = false.
                if (hasDate) {
                    // Unlike title and description, maxLines here is taken directly from a
                    // non-null token that does not vary with size.
                    DsKitTextView(
                        color = dateAnimColor,
                        typo = VarOfferSidewardBlock.date.typo,
                        text = dateStr,
                        testTag = "$testTag-DateText",
                        modifier = Modifier.reversablePadding(false, top = VarOfferSidewardBlock.date.offsetTop),
                        maxLines = VarOfferSidewardBlock.date.lineCountMax,
                    )
        }
            }
        },
        measurePolicy = rootPolicy,
        modifier = containerModifier
    )
}

/**
 * Enabled taino tile with a short title and a two-sentence description, with no date.
 */
@Preview
@Composable
private fun DreamOfferSidewardBlockPreview0() {
    DreamOfferSidewardBlock(
        size = VarOfferSidewardBlock.Size.taino,
        imageUrl = "https://cdn.example/pages/nebula/offerSidewardBlock/fitnova.png",
        titleStr = "Fitnova",
        descriptionStr = "Занимайтесь спортом онлайн с тренером. *Скидка 10%* на все виды абонементов.",
        descriptionHighlightStr = "",
        hasDate = false,
        dateStr = "",
        isEnabled = true,
        testTag = "testTag",
    )
}

/**
 * Same as the first preview with a shorter description. The date string is set but stays hidden
 * because hasDate is false.
 */
@Preview
@Composable
private fun DreamOfferSidewardBlockPreview1() {
    DreamOfferSidewardBlock(
        size = VarOfferSidewardBlock.Size.taino,
        imageUrl = "https://cdn.example/pages/nebula/offerSidewardBlock/fitnova.png",
        titleStr = "Fitnova",
        descriptionStr = "*Скидка 10%* на все виды абонементов.",
        descriptionHighlightStr = "",
        hasDate = false,
        dateStr = "До 12 сентября.",
        isEnabled = true,
        testTag = "testTag",
    )
}

/**
 * Long title at the taino size, where the title line limit for taino applies.
 */
@Preview
@Composable
private fun DreamOfferSidewardBlockPreview2() {
    DreamOfferSidewardBlock(
        size = VarOfferSidewardBlock.Size.taino,
        imageUrl = "https://cdn.example/pages/nebula/offerSidewardBlock/fitnova.png",
        titleStr = "Онлайн-тренировки с Fitnova",
        descriptionStr = "*Скидка 10%* на все виды абонементов.",
        descriptionHighlightStr = "",
        hasDate = false,
        dateStr = "",
        isEnabled = true,
        testTag = "testTag",
    )
}

/**
 * Same content as the previous preview at the vavea size, so image width, offsets, text box height
 * and line limits switch to the vavea tokens.
 */
@Preview
@Composable
private fun DreamOfferSidewardBlockPreview3() {
    DreamOfferSidewardBlock(
        size = VarOfferSidewardBlock.Size.vavea,
        imageUrl = "https://cdn.example/pages/nebula/offerSidewardBlock/fitnova.png",
        titleStr = "Онлайн-тренировки с Fitnova",
        descriptionStr = "*Скидка 10%* на все виды абонементов.",
        descriptionHighlightStr = "",
        hasDate = false,
        dateStr = "",
        isEnabled = true,
        testTag = "testTag",
    )
}

/**
 * vavea variant of the long title, with a date string that hasDate = false keeps hidden.
 */
@Preview
@Composable
private fun DreamOfferSidewardBlockPreview4() {
    DreamOfferSidewardBlock(
        size = VarOfferSidewardBlock.Size.vavea,
        imageUrl = "https://cdn.example/pages/nebula/offerSidewardBlock/fitnova.png",
        titleStr = "Онлайн-тренировки с Fitnova",
        descriptionStr = "*Скидка 10%* на все виды абонементов.",
        descriptionHighlightStr = "",
        hasDate = false,
        dateStr = "До 12 сентября.",
        isEnabled = true,
        testTag = "testTag",
    )
}

/**
 * Disabled counterpart of the first preview: opacity and color tokens take their disabled values,
 * and isEnabled = false is passed to combinedClickable as enabled.
 */
@Preview
@Composable
private fun DreamOfferSidewardBlockPreview5() {
    DreamOfferSidewardBlock(
        size = VarOfferSidewardBlock.Size.taino,
        imageUrl = "https://cdn.example/pages/nebula/offerSidewardBlock/fitnova.png",
        titleStr = "Fitnova",
        descriptionStr = "Занимайтесь спортом онлайн с тренером. *Скидка 10%* на все виды абонементов.",
        descriptionHighlightStr = "",
        hasDate = false,
        dateStr = "",
        isEnabled = false,
        testTag = "testTag",
    )
}

/**
 * Disabled counterpart of the second preview. The date still stays hidden.
 */
@Preview
@Composable
private fun DreamOfferSidewardBlockPreview6() {
    DreamOfferSidewardBlock(
        size = VarOfferSidewardBlock.Size.taino,
        imageUrl = "https://cdn.example/pages/nebula/offerSidewardBlock/fitnova.png",
        titleStr = "Fitnova",
        descriptionStr = "*Скидка 10%* на все виды абонементов.",
        descriptionHighlightStr = "",
        hasDate = false,
        dateStr = "До 12 сентября.",
        isEnabled = false,
        testTag = "testTag",
    )
}

/**
 * Disabled long-title taino tile, matching the third preview.
 */
@Preview
@Composable
private fun DreamOfferSidewardBlockPreview7() {
    DreamOfferSidewardBlock(
        size = VarOfferSidewardBlock.Size.taino,
        imageUrl = "https://cdn.example/pages/nebula/offerSidewardBlock/fitnova.png",
        titleStr = "Онлайн-тренировки с Fitnova",
        descriptionStr = "*Скидка 10%* на все виды абонементов.",
        descriptionHighlightStr = "",
        hasDate = false,
        dateStr = "",
        isEnabled = false,
        testTag = "testTag",
    )
}

/**
 * Disabled vavea tile, matching the fourth preview.
 */
@Preview
@Composable
private fun DreamOfferSidewardBlockPreview8() {
    DreamOfferSidewardBlock(
        size = VarOfferSidewardBlock.Size.vavea,
        imageUrl = "https://cdn.example/pages/nebula/offerSidewardBlock/fitnova.png",
        titleStr = "Онлайн-тренировки с Fitnova",
        descriptionStr = "*Скидка 10%* на все виды абонементов.",
        descriptionHighlightStr = "",
        hasDate = false,
        dateStr = "",
        isEnabled = false,
        testTag = "testTag",
    )
}

/**
 * Disabled vavea tile with a hidden date string, matching the fifth preview.
 */
@Preview
@Composable
private fun DreamOfferSidewardBlockPreview9() {
    DreamOfferSidewardBlock(
        size = VarOfferSidewardBlock.Size.vavea,
        imageUrl = "https://cdn.example/pages/nebula/offerSidewardBlock/fitnova.png",
        titleStr = "Онлайн-тренировки с Fitnova",
        descriptionStr = "*Скидка 10%* на все виды абонементов.",
        descriptionHighlightStr = "",
        hasDate = false,
        dateStr = "До 12 сентября.",
        isEnabled = false,
        testTag = "testTag",
    )
}
