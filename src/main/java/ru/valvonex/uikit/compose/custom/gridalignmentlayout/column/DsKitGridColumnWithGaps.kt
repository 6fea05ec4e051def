/*
 * Stacks its children vertically and snaps each child's horizontal position and width to a grid
 * whose margins and column count come from GridHelper for the given grid type. Grid slots are
 * numbered so that odd slots are columns and even slots are the gaps between them, with one extra
 * slot for each outer margin. Each child's DsKitGridPosition parent data gives its start slot,
 * span and gravity. The measure policy checks those values, converts them into a pixel width and x
 * offset, and places the children top to bottom. whenScreenWidth picks a value by screen-width
 * bucket, which the preview uses to vary start and span.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.column

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.UiKitGridGravity
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.utils.Assert

@Composable
fun DsKitGridColumnWithGaps(
    testTag: String,
    modifier: Modifier = Modifier,
    gridType: UiKitGridType = UiKitGridType.UNEVEN,
    content: @Composable DsKitGridColumnScope.() -> Unit,
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // The slot count includes the two outer margin slots. With 9 slots, for example, there are 4
    // columns and 3 gaps, leaving slots 1 to 7 for content.
    val allColumnsCount = GridHelper.getAllColumnsCount(gridType.value, context)
    val columnsCount: Int = allColumnsCount / 2

    val marginBetweenColumns: Int = GridHelper.getMarginBetweenColumns(gridType.value, context)
    val startEndMargin: Int = GridHelper.getStartEndColumnMargin(gridType.value, context)
    // Total gap width between the columns: 4 columns have 3 gaps, so with a 16 px gap this is 48
    // px.
    val allMargins: Int = marginBetweenColumns * (columnsCount - 1)

    // The policy object is rebuilt only when one of these grid metrics changes, so recompositions
    // with the same grid reuse it.
    val measurePolicy = remember(startEndMargin, allMargins, columnsCount, allColumnsCount, marginBetweenColumns) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {

                // Any remainder left by the integer division is not given to any column. Example:
                // maxWidth 1000, outer margin 20, gaps 48 and 4 columns give 912 / 4 = 228 px per
                // column.
                val widthWithoutMargins = constraints.maxWidth - startEndMargin * 2 - allMargins
                val columnWidth = widthWithoutMargins / columnsCount

                // 1. Measure the children stubs
                val placeables: List<Pair<Placeable, DsKitGridPosition>> =
                    measurables.map { measurable ->
                        // Take the position from parentData
                        val position = (measurable.parentData as? DsKitGridPosition) ?: DsKitGridPosition()
                        // Out-of-range values are reported through Assert.fail and then clamped on
                        // the shared position object, so later code sees the corrected value.
                        if (position.startColumn < 1) {
                            Assert.fail("The \"startColumn\" (${position.startColumn}) cannot be less than 1.\"")
                            position.startColumn = 1
                        }
                        // The start and end margins take one column each
                        if (position.startColumn > allColumnsCount - 2) {
                            Assert.fail("Wrong start column ${position.startColumn} for columns $allColumnsCount")
                            position.startColumn = allColumnsCount - 2
                        }
                        // An even start slot is reported but not changed. Placement later rounds
                        // it down, so slot 4 lands on the same column as slot 3.
                        if (position.startColumn % 2 == 0) {
                            Assert.fail("The \"startColumn\" (${position.startColumn}) cannot be even.\"")
                        }
                        if (position.columnSpan < 0) {
                            Assert.fail("The \"columnSpan\" (${position.columnSpan}) cannot be less than 0.\"")
                            position.columnSpan = 0
                        }
                        if (position.columnSpan > 0 && position.columnSpan % 2 == 0) {
                            Assert.fail("The \"columnSpan\" (${position.columnSpan}) cannot be even.\"")
                        }
                        // By default the span runs to the last content slot. With 9 slots and
                        // start 3 that is 9 - 3 - 1 = 5.
                        var columnSpan =
                            allColumnsCount - position.startColumn - 1
                        // An explicit span replaces the default only when it is non-zero and fits
                        // in the remaining slots. A larger span silently falls back to the
                        // default.
                        if (position.columnSpan != 0 && position.columnSpan <= columnSpan)
                            columnSpan = position.columnSpan
                        // A span of s slots covers s/2 gaps and s/2 + 1 columns. With span 5, 16
                        // px gaps and 228 px columns this is 2*16 + 3*228 = 716 px.
                        val gridWidth = columnSpan / 2 * marginBetweenColumns +
                                (columnSpan / 2 + 1) * columnWidth
                        // FILL forces exactly the grid width. START keeps the parent's minimum,
                        // capped at the grid width, so the child may be narrower than its span.
                        val columnWidthMin = when (position.gravity) {
                            UiKitGridGravity.FILL -> gridWidth
                            UiKitGridGravity.START -> constraints.minWidth.coerceAtMost(gridWidth)
                        }

                        // Only the width bounds are replaced. Height constraints pass through from
                        // the parent unchanged.
                        measurable.measure(
                            constraints.copy(
                                minWidth = columnWidthMin,
                                maxWidth = gridWidth,
                            )
                        ) to position
                    }

                // The layout height is the sum of the child heights, since children are stacked
                // without spacing. It is capped at the parent's maximum height.
                var resultHeight = 0
                for (placeable in placeables) {
                    resultHeight += placeable.first.height
                }

                if (resultHeight > constraints.maxHeight) {
                    resultHeight = constraints.maxHeight
                }

                // 3. Measure itself
                return layout(
                    width = constraints.maxWidth,
                    height = resultHeight,
                ) {
                    // Running y offset: each child starts where the previous one ended.
                    var yCurrent = 0

                    // 4. Actually place children

                    for (placeable in placeables) {
                        var columnStart = placeable.second.startColumn
                        // Converts a slot number into a zero-based column index, for example slot
                        // 5 becomes column 2. Slot 1 gives 0 by either branch.
                        columnStart = if (columnStart == 1) 0 else (columnStart - 1) / 2
                        // The x offset skips the outer margin plus one gap and one column per
                        // preceding column. Column 2 in the example lands at 20 + 2*16 + 2*228 =
                        // 508. placeRelative mirrors this in right-to-left layouts.
                        placeable.first.placeRelative(
                            x = startEndMargin +
                                    (columnStart) * marginBetweenColumns +
                                    (columnWidth * columnStart),
                            y = yCurrent
                        )
                        yCurrent += placeable.first.height
                    }
                }
            }
        }
    }

    // The test tag is appended after the caller's modifier. The content runs with
    // DsKitGridColumnScopeInstance as its receiver.
    Layout(
        modifier = modifier.testTag(testTag),
        measurePolicy = measurePolicy,
        content = {
            DsKitGridColumnScopeInstance.content()
        }
    )
}

/**
 * Preview-only text cell with fixed typography, color and centered alignment.
 */
@Composable
private fun PreviewText(text: String, modifier: Modifier = Modifier) {
    DsKitTextView(
        typo = DsTypo.kleodora,
        color = DsColor.nitra.color,
        testTag = "",
        modifier = modifier,
        textAlign = TextAlign.Center,
        text = text,
    )
}

/**
 * Checks thresholds from widest to narrowest and invokes only the lambda of the first match.
 * Example: 900 dp is below 920 but at least 880, so px2240 is called.
 */
@Composable
fun whenScreenWidth(
    dp: Dp,
    px3200: () -> Int,
    px2560: () -> Int,
    px2240: () -> Int,
    px1600: () -> Int,
    px1280: () -> Int,
    pxDefault: () -> Int,
): Int {
    return when {
        dp >= 1272.dp -> px3200.invoke()
        dp >= 920.dp -> px2560.invoke()
        dp >= 880.dp -> px2240.invoke()
        dp >= 512.dp -> px1600.invoke()
        dp >= 392.dp -> px1280.invoke()
        else -> pxDefault.invoke()
    }
}

@Preview(showSystemUi = false, showBackground = true)
@Composable
internal fun DsKitGridColumnWithGapsPreview() {
    // Start slot and span are chosen per width bucket, so the preview shows a different grid
    // placement on each screen width.
    val screenWidth = screenWidthDp()
    val columnStart = whenScreenWidth(screenWidth,
        px3200 = { 5 },
        px2560 = { 3 },
        px2240 = { 1 },
        px1600 = { 1 },
        px1280 = { 1 },
        pxDefault = { 1 },
    )
    // Each span here is odd, matching the odd-span rule the measure policy checks.
    val columnSpan = whenScreenWidth(screenWidth,
        px3200 = { 7 },
        px2560 = { 7 },
        px2240 = { 11 },
        px1600 = { 7 },
        px1280 = { 5 },
        pxDefault = { 3 },
    )
    // The EVEN grid type is used instead of the default UNEVEN.
    DsKitGridColumnWithGaps(
        testTag = "",
        gridType = UiKitGridType.EVEN,
    ) {
        // The top padding sits inside the measured child, so it adds to that child's height in the
        // stack.
        PreviewText(
            text = "Имя профиля. columnStart=$columnStart, columnSpan=$columnSpan, screenWidthDp=$screenWidth",
            modifier = Modifier
                .padding(top = 0.dp)
                .height(56.dp)
                .background(
                    color = Color(0xFFEE5959),
                    shape = RectangleShape,
                )
                .gravity(UiKitGridGravity.FILL)
                .logTag("1. Имя профиля.")
                .column(columnStart)
                .columnSpan(columnSpan)
        )
        PreviewText(
            text = "Аватар",
            modifier = Modifier
                .padding(top = 16.dp)
                .height(20.dp)
                .background(
                    color = Color(0xFF9C27B0),
                    shape = RectangleShape,
                )
                .gravity(UiKitGridGravity.FILL)
                .logTag("2. Аватар")
                .column(columnStart)
                .columnSpan(columnSpan)
        )
        PreviewText(
            text = "E-mail",
            modifier = Modifier
                .padding(top = 16.dp)
                .height(24.dp)
                .background(
                    color = Color(0xFFFF9800),
                    shape = RectangleShape,
                )
                .gravity(UiKitGridGravity.FILL)
                .logTag("3. E-mail")
                .column(columnStart)
                .columnSpan(columnSpan)
        )
        PreviewText(
            text = "Телефон",
            modifier = Modifier
                .padding(top = 16.dp)
                .height(28.dp)
                .background(
                    color = Color(0xFFFF5722),
                    shape = RectangleShape,
                )
                .gravity(UiKitGridGravity.FILL)
                .logTag("4. Телефон")
                .column(columnStart)
                .columnSpan(columnSpan)
        )
        // The only START child: its 200 dp width makes it narrower than its span, so it shows
        // left-aligned in its grid area instead of stretched.
        PreviewText(
            text = "Возраст и рекомендации",
            modifier = Modifier
                .padding(top = 16.dp)
                .height(32.dp)
                .width(200.dp)
                .background(
                    color = Color(0xFF4CAF50),
                    shape = RectangleShape,
                )
                .gravity(UiKitGridGravity.START)
                .logTag("5. Возраст и рекомендации")
                .column(columnStart)
                .columnSpan(columnSpan)
        )
    }
}
