/*
 * Renders a full-size description overlay with a title, a meta section (rating, meta text and
 * rotating extra meta) and an optional action row. Styling comes from DsDescriptionOverlay in two
 * sets. type.byWidth gives values for the current screen width. A second set, chosen at a 600 dp
 * threshold, gives offsets, line counts and action styling. Every text piece goes through
 * DsKitTextView with the caller's tag plus a suffix. ExtraMeta keeps a countdown that drops each
 * time its text reports visible, so the shown item changes until the countdown reaches zero.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.util.Locale

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsDescriptionOverlay
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ResourceHelper
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Builds the overlay from top to bottom. An empty title, rating, meta or extraMeta creates no node
 * and no test tag. state.value is read during composition, so a change in a snapshot-backed state
 * recomposes the overlay with a new opacity.
 */
@Composable
fun DsKitDescriptionOverlay(
    type: DsDescriptionOverlay.Type.BaseType,
    status: DsDescriptionOverlay.RatingStatus.BaseRatingStatus,
    state: State<Any>,
    tag: String,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    title: String,
    rating: String,
    meta: String,
    extraMeta: ImmutableArray<String>,
    hasAction: Boolean,
    actionIconState: Boolean,
    actionCaption: String,
    actionRightIcon: SoleaItem?
) {
    val widthDp = screenWidthDp()
    // A width of 600 dp or more picks the wide set, and anything less picks the narrow set. For
    // example, 411 dp gives narrow and 800 dp gives wide. The variable is named narrow in both
    // cases.
    val narrow = if (widthDp >= 600.dp) DsDescriptionOverlay.wide else DsDescriptionOverlay.narrow
    val byWidth = type.byWidth(widthDp)
    // The current state value is mapped to a number by the per-width opacity function, and that
    // number becomes the alpha of the whole column.
    val opacityByState = byWidth.opacityByState.invoke(state.value)
    // background comes before alpha, so the fill colour sits outside the faded layer and only the
    // content fades. Padding comes after background, so the fill also covers the padded area. A
    // gravityY of "end" maps to Bottom, and any value other than "center" or "end" falls back to
    // Top.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(byWidth.fillColor, RectangleShape)
            .alpha(opacityByState.toFloat())
            .padding(byWidth.padLeft, byWidth.padTop, byWidth.padRight, byWidth.padBottom)
            .testTag("${tag}"),
        verticalArrangement = when(byWidth.gravityY){
            "center" -> Arrangement.Center
            "end"    -> Arrangement.Bottom
            else     -> Arrangement.Top
        },
        horizontalAlignment = Alignment.Start
    ) {

        // title text block
        if (title.isNotEmpty()) {
            // When titleTypo is null the text falls back to clymenti. The case transform uses the
            // device default locale, so uppercasing can differ between locales.
            DsKitTextView(
                typo = byWidth.titleTypo ?: DsTypo.clymenti,
                colorKey = byWidth.titleTextColor,
                baseTag = "${tag}_Title",
                modifier = Modifier.recomposeTrafficLight().align(byWidth.titleGravityX.gravityXToAlignment()),
                requestedLineCount = byWidth.titleLineCount,
                text = when (byWidth.titleCaseTransform) {
                    "lower" -> title.lowercase(Locale.getDefault())
                    "upper" -> title.uppercase(Locale.getDefault())
                    else -> title
                },
                textAlign = TextAlign.Center,
                fillMaxWidth = true
            )
        }

        // meta info block
        Column(
            modifier = Modifier.recomposeTrafficLight()
                .padding(start = narrow.metaSectionOffsetLeft, top = byWidth.metaSectionOffsetTop)
                .align(byWidth.metaSectionGravityX.gravityXToAlignment()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rating and meta sit side by side. Their line counts come from the 600 dp set, not
            // from byWidth.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // rating text block
                if (rating.isNotEmpty()) {
                    // The colour comes from status rather than byWidth, so the rating status only
                    // changes the rating text. singleLine is true only when the line count is
                    // exactly 1.
                    DsKitTextView(
                        typo = byWidth.metaRatingTypo ?: DsTypo.marynae,
                        colorKey = status.metaRatingTextColor,
                        baseTag = "${tag}_Rating",
                        modifier = Modifier.recomposeTrafficLight().padding(end = narrow.metaRatingOffsetRight),
                        requestedLineCount = narrow.metaRatingLineCount,
                        text = rating,
                        singleLine = narrow.metaRatingLineCount == 1
                    )
                }

                // meta text block
                if (meta.isNotEmpty()) {
                    DsKitTextView(
                        typo = byWidth.metaTypo ?: DsTypo.kleodora,
                        colorKey = byWidth.metaTextColor,
                        baseTag = "${tag}_Meta",
                        modifier = Modifier.recomposeTrafficLight(),
                        requestedLineCount = narrow.metaLineCount,
                        text = meta,
                        singleLine = narrow.metaLineCount == 1
                    )
                }
            }

            // extra meta text block
            if (extraMeta.isNotEmpty()) {
                // byWidth is passed as the type, so the extra meta typography and colour follow
                // the screen width.
                ExtraMeta(
                    narrow = narrow,
                    type = byWidth,
                    array = extraMeta,
                    tag = tag,
                    modifier = Modifier.recomposeTrafficLight().padding(top = byWidth.extraMetaRowOffsetTop)
                )
            }
        }

        // action block
        if (hasAction || actionCaption.isNotEmpty() || actionRightIcon != null) {
            // The row appears if any of the three inputs is present. hasAction controls only the
            // left icon, so a caption alone still shows the row without an icon.
            Row(
                modifier = Modifier.recomposeTrafficLight().padding(top = narrow.actionOffsetTop),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // left icon block
                if (hasAction) {
                    // actionIconState chooses the graphic through actionIconDataByState. The
                    // result is cast to SizedGraphic, so that function must return one for this
                    // cast to succeed. The padding comes after size, so it eats into the fixed
                    // icon box instead of adding space outside it.
                    Image(
                        painter = rememberSoleaPainter(
                            id = SoleaItem(
                                graphic = narrow.actionIconDataByState.invoke(actionIconState) as SoleaTypedItem.SizedGraphic,
                                colorKey = narrow.actionIconColorKey
                            ),
                            alpha = 1.0f
                        ),
                        modifier = Modifier.recomposeTrafficLight()
                            .size(width = narrow.actionIconWidth, height = narrow.actionIconHeight)
                            .align(narrow.actionIconGravityY.gravityYToAlignment())
                            .padding(end = narrow.actionIconOffsetRight),
                        contentDescription = null
                    )
                }

                // caption text block
                if (actionCaption.isNotEmpty()) {
                    DsKitTextView(
                        typo = narrow.actionCaptionTypo,
                        colorKey = narrow.actionCaptionTextColor,
                        baseTag = "${tag}_ActionCaption",
                        modifier = Modifier.recomposeTrafficLight(),
                        requestedLineCount = narrow.actionCaptionLineCount,
                        text = actionCaption,
                        singleLine = narrow.actionCaptionLineCount == 1
                    )
                }

                // right icon block
                actionRightIcon?.let {
                    // The supplied item is recoloured with the right-icon colour key. Only the
                    // height is fixed, which leaves the width to the painter and the row.
                    Image(
                        painter = rememberSoleaPainter(
                            id = it.withColor(narrow.actionRightIconColorKey),
                            alpha = 1.0f
                        ),
                        modifier = Modifier.recomposeTrafficLight()
                            .height(height = narrow.actionIconHeight)
                            .align(narrow.actionRightIconGravityY.gravityYToAlignment())
                            .padding(start = narrow.actionRightIconOffsetLeft),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Shows one string of the array at a time and counts down the remaining items. The counter is
 * keyed on array.size only, so it resets when the size changes but not when the contents change at
 * the same size.
 */
@Composable
fun ExtraMeta(
    narrow: DsDescriptionOverlay.Narrow,
    type: DsDescriptionOverlay.Type.BaseType,
    array: ImmutableArray<String>,
    tag: String,
    modifier: Modifier
) {
    // remaining items counter
    val count = remember(array.size) { mutableIntStateOf(array.size) }

    // switching to next text
    val textCurrent = remember(count, array) {
        // derivedStateOf recomputes the text only when count changes. Reading textCurrent.value
        // therefore follows the countdown without recomputing on every recomposition.
        derivedStateOf {
            when {
                // With more than one item left, the pick is delegated to
                // actionBroadSynchronizerByCount with the remaining count. With exactly one left,
                // the first item is used. An Int result is resolved as a string resource and
                // anything else is cast to String. A null result becomes an empty string.
                count.intValue > 1 -> actionBroadSynchronizerByCount(count = count.intValue, objects = array)
                count.intValue == 1 -> array.items.getOrNull(0)
                else -> null
            }?.let {
                (if (it is Int) ResourceHelper.getStringFromRes(it) else it) as String
            } ?: ""
        }
    }

    // view
    if (count.intValue > 0) {
        // The text view exists only while count is positive. Once the countdown reaches zero it
        // leaves the composition and no longer reports visibility.
        DsKitTextView(
            typo = type.extraMetaTypo ?: DsTypo.kleodora,
            colorKey = type.extraMetaTextColor,
            baseTag = "${tag}_ExtraMeta",
            modifier = modifier,
            requestedLineCount = narrow.extraMetaLineCount,
            text = textCurrent.value,
            fillMaxWidth = true,
            onVisible = remember(count) {
                {
                    // Each visibility report lowers the count by one. For example, a three-item
                    // array goes 3 → 2 → 1 → 0. At 1 the first item is shown, and at 0 the view is
                    // removed.
                    count.intValue--
                }
            }
        )
    }
}
