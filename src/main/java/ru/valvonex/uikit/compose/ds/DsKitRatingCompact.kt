/*
 * Draws a compact rating made of the number split into an integer part and a comma-led fraction
 * part, a small bar graph, and optional extra text, all in one top-aligned row. Layout metrics
 * come from either DsRatingCompact.wide or DsRatingCompact.narrow, picked by screen width, while
 * colours and the graph's progress bar style come from the passed style. An empty graphValues
 * array switches the progress bar style to its "empty" state and shows a disabled graph of zero
 * bars.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsRatingCompact
import ru.valvonex.dskt.generated.organism.DsRatingGraph
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag

/**
 * Preview of the empty case: a null rating shows "-" and ",-", and the default empty graphValues
 * gives the disabled zero-bar graph.
 */
@Composable
fun DsKitRatingCompact2Preview(){
    DsKitRatingCompact(
        ratingValue = null,
        styleIn = DsRatingCompact.Style.Bomia,
        hasExtra = true,
        extraText = "рейтинг Иви",
        testTag = "PreviewRatingCompact"
    )
}

@Composable
fun DsKitRatingCompactPreview(){
    // Preview of the filled case: 8.2f becomes "8.2", which splits into "8" and ",2", and the four
    // values feed the graph bars.
    DsKitRatingCompact(
        ratingValue = 8.2f,
        graphValues = ImmutableArray(arrayOf(0.58f,0.39f,0.88f,0.71f)),
        styleIn = DsRatingCompact.Style.Utis,
        hasExtra = true,
        extraText = "рейтинг Иви",
        testTag = "PreviewRatingCompact"
    )
}

/**
 * testTag is required and is the base of every child tag, such as "Value", "ValueFraction",
 * "RatingGraph" and "ExtraText".
 */
@Composable
fun DsKitRatingCompact(
    testTag: String,
    modifier: Modifier = Modifier,
    ratingValue: Float? = null,
    graphValues: ImmutableArray<Float> = ImmutableArray(emptyArray<Float>()),
    styleIn: DsRatingCompact.Style.BaseStyle = DsRatingCompact.Style.Utis,
    hasExtra: Boolean = false,
    extraText: String = "",
) {
    // Wide layout from a screen width of 600dp
    val narrow = if (screenWidthDp() >= 600.dp) DsRatingCompact.wide else DsRatingCompact.narrow
    val _styleIn = styleIn
    // One flag drives three things: the progress bar state key, the graph's disabled flag, and the
    // placeholder bar values.
    val isEmpty = graphValues.size == 0
    val progressBarStyleComputed = _styleIn.progressBarStyleDataByState(if (isEmpty) "empty" else "filled")
    // If the style has no progress bar data for the requested state, the filled data is used.
    val progressBarStyle = progressBarStyleComputed ?: _styleIn.filledProgressBarStyleData

        // Integer and fraction parts of the rating, shown separately
        val splittedValue = ratingValue?.toString()?.split(".")?.toTypedArray()  ?:  arrayOf("-", "-")
        // Each child sets its own vertical alignment through gravityYToAlignment, and the row's
        // Alignment.Top is the base they are aligned against.
        Row(
            modifier
                .testTag(testTag),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Fixed height and vertical shift for the integer and fraction texts as one block.
            Row(
                modifier = Modifier
                    .height(narrow.valueHeight)
                    .offset(y = narrow.valueShiftY)
                    .align(gravityYToAlignment(narrow.valueGravityY)),
            ) {
                DsKitTextView(
                    text = splittedValue[0],
                    textTypo = narrow.valueIntegerTypo,
                    textColor = _styleIn.valueColor,
                    maxLines = narrow.valueIntegerLineCount,
                    ellipsize = narrow.valueIntegerLineCount == 1,
                    modifier = Modifier
                        .height(narrow.valueIntegerHeight)
                        .align(gravityYToAlignment(narrow.valueIntegerGravityY)),
                    testTag = "${testTag}Value",
                )
                // Always prefixes a comma, so a rating of 7.0f reads "7" and ",0".
                DsKitTextView(
                    text = "," + splittedValue[1],
                    textTypo = narrow.valueFractionTypo,
                    textColor = _styleIn.valueColor,
                    maxLines = narrow.valueFractionLineCount,
                    ellipsize = narrow.valueFractionLineCount == 1,
                    modifier = Modifier
                        .height(narrow.valueFractionHeight)
                        .align(gravityYToAlignment(narrow.valueFractionGravityY)),
                    testTag = "${testTag}ValueFraction",
                )
            }

            // When the graph is empty, four zero values keep the graph's shape while it is shown
            // disabled.
            DsKitRatingGraph(
                values = if (isEmpty) ImmutableArray(arrayOf(0f,0f,0f,0f)) else graphValues,
                style = DsRatingGraph.Style.Tiaffal,
                progressBarStyle = progressBarStyle,
                isDisabled = isEmpty,
                modifier = Modifier
                    .padding(start = narrow.graphOffsetLeft)
                    .width(narrow.graphWidth)
                    .offset(y = narrow.graphShiftY)
                    .align(gravityYToAlignment(narrow.graphGravityY)),
                testTag = "${testTag}RatingGraph",
            )

            // Extra text is drawn only when the flag is set and the text is non-empty, so the
            // empty default hides it even when hasExtra is true.
            if (hasExtra && extraText.isNotEmpty()) {
                DsKitTextView(
                    text = extraText,
                    textTypo = narrow.extraTypo,
                    textColor = narrow.extraColor,
                    modifier = Modifier
                        .padding(start = narrow.extraOffsetLeft)
                        .offset(y = narrow.extraShiftY)
                        .align(gravityYToAlignment(narrow.extraGravityY)),
                    testTag = "${testTag}ExtraText",
                )
            }
        }

}
