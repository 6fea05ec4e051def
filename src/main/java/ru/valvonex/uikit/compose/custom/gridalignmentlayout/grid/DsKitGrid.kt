/*
 * Lays out children on a column grid whose column count and margins come from GridHelper for the
 * chosen UiKitGridType. Measuring runs in passes. First, each child's grid position from its
 * parent data becomes a width of whole columns plus the gaps between them. Then each child is
 * measured against that width, and single-row children set the height of their row. Rows stack as
 * running sums of those heights, and x follows from the start column. A preview shows an empty
 * EVEN grid beside the size it reports.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.max
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.utils.Assert

/**
 * Сетка из колонок, рассчитанных через [GridHelper]; дочерние элементы размещаются
 * по [UiKitGridPosition] из своих parentData.
 */
@Composable
public fun DsKitGrid(
    testTag: String,
    modifier: Modifier = Modifier,
    type: UiKitGridType = UiKitGridType.UNEVEN,
    content: @Composable UiKitGridScope.() -> Unit,
) {
    // The value is discarded, but reading this CompositionLocal makes the composable recompose on
    // a configuration change, so the GridHelper values below are read again.
    LocalConfiguration.current
    val context = LocalContext.current

    val columnsCount = GridHelper.getColumnsCount(type.value, context)
    val startEndColumnMargin = GridHelper.getStartEndColumnMargin(type.value, context)
    val marginBetweenColumns = GridHelper.getMarginBetweenColumns(type.value, context)
    // With n columns there are n - 1 gaps, e.g. 4 columns with an 8 px gap take 24 px.
    val marginBetweenColumnsTotalSpace = (columnsCount - 1) * marginBetweenColumns

    // The policy is remembered on these values, so it is rebuilt only when the grid geometry
    // changes.
    Layout(
        measurePolicy = remember(
            startEndColumnMargin, marginBetweenColumnsTotalSpace, columnsCount, marginBetweenColumns,
        ) {
            MeasurePolicy { measurables, constraints ->
                // ширина, доступная под колонки, и ширина одной колонки
                val constraintsWidth = constraints.maxWidth - startEndColumnMargin * 2 - marginBetweenColumnsTotalSpace
                // Integer division: the remainder pixels stay unused at the end of the row.
                // Example: maxWidth 1080, side margin 16, 4 columns, gap 8 gives 1080 - 32 - 24 =
                // 1024, so each column is 256.
                val gridColumnWidth = constraintsWidth / columnsCount

                val positions = ArrayList<UiKitGridPosition>(measurables.size)
                // требуемые ширины элементов с учетом их расположения в сетке
                val requiredWidthForPlaceable = IntArray(measurables.size)
                // число строк
                var maxRows = 0

                for ((index, measurable) in measurables.withIndex()) {
                    // A child without a UiKitGridPosition gets a fresh default. apply changes the
                    // object in place, so a clamp also changes the child's own parent data.
                    val position = ((measurable.parentData as? UiKitGridPosition) ?: UiKitGridPosition()).apply {
                        if (startColumn > columnsCount) { // проверим значения
                            Assert.fail("wrong start column $startColumn for columns $columnsCount")
                            // A start column past the last one is moved onto the last column, so
                            // the child still gets a place.
                            startColumn = columnsCount // пусть хоть сверстается
                        }
                    }
                    positions.add(position)

                    // The row count is the largest startRow. rowSpan does not add rows.
                    if (maxRows < position.startRow) maxRows = position.startRow

                    val positionColumnsSpan = columnsCount - position.startColumn + 1 // span от start до конца строки
                    // A columnSpan of 0, or one that would run past the last column, is replaced
                    // by the span up to the row's end. Example: 4 columns, start 3, span 0 or 5
                    // gives span 2, so the width is 256 * 2 + 8 = 520.
                    val requiredColumnsSpan = if (position.columnSpan != 0 && position.columnSpan <= positionColumnsSpan) position.columnSpan else positionColumnsSpan
                    requiredWidthForPlaceable[index] = (gridColumnWidth * requiredColumnsSpan) + (requiredColumnsSpan - 1) * marginBetweenColumns
                }

                val placeables = ArrayList<Placeable>(measurables.size)
                for ((index, measurable) in measurables.withIndex()) {
                    val requiredWidth = requiredWidthForPlaceable[index]
                    val position = positions[index]
                    // START lets the child be narrower than its cell, down to the incoming
                    // minWidth. FILL forces exactly the cell width. The height constraints are
                    // passed on unchanged.
                    val minWidth = when (position.gravity) {
                        UiKitGridGravity.START -> minOf(constraints.minWidth, requiredWidth)
                        UiKitGridGravity.FILL -> requiredWidth
                    }
                    placeables.add(measurable.measure(constraints.copy(minWidth = minWidth, maxWidth = requiredWidth)))
                }

                val rowHeights = IntArray(maxRows)
                val rowOffsets = IntArray(maxRows)
                for ((index, position) in positions.withIndex()) {
                    // A child spanning several rows is still placed at its start row's offset, but
                    // its height can spill over the rows below.
                    if (position.rowSpan != 1) continue // элементы на несколько строк в высотах не учитываются
                    val rowIndex = position.startRow-1
                    rowHeights[rowIndex] = max(rowHeights[rowIndex], placeables[index].height)
                    if (rowIndex == 1) {
                        rowOffsets[1] = rowHeights[0]
                    } else if (rowIndex > 1) {
                        rowOffsets[rowIndex] = rowOffsets[rowIndex - 1] + rowHeights[rowIndex - 1]
                    }
                }

                // Offsets are rebuilt from the final heights as running sums starting at 0.
                // Example: heights [40, 60, 30] give offsets [0, 40, 100]. This replaces the
                // partial values set inside the loop above.
                for (rowIndex in 1..< maxRows) rowOffsets[rowIndex] = rowOffsets[rowIndex - 1] + rowHeights[rowIndex - 1]

                var contentDesiredHeight = 0
                for (rowIndex in 0..< maxRows) contentDesiredHeight += rowHeights[rowIndex]

                // The height is the sum of the row heights, capped at maxHeight. With no children,
                // maxRows is 0, so the grid takes the full width and zero height.
                val resultHeight = if (contentDesiredHeight <= constraints.maxHeight) contentDesiredHeight else constraints.maxHeight

                // The grid always takes the full available width, whatever its children need.
                layout(constraints.maxWidth, resultHeight) {
                    placeables.forEachIndexed { index, placeable ->
                        val position = positions[index]
                        // Example: start column 3 gives x = 16 + 256 * 2 + 2 * 8 = 544.
                        // placeRelative mirrors x in right-to-left layouts.
                        val x = startEndColumnMargin + (gridColumnWidth * (position.startColumn - 1)) + ((position.startColumn - 1) * marginBetweenColumns) // columns and breaks between them
                        // Y - смещение строки, в которой начинается элемент
                        val y = rowOffsets[position.startRow - 1]
                        placeable.placeRelative(x, y)
                    }
                }
            }
        },
        modifier = modifier.testTag(testTag),
        content = { UiKitGridScopeInstance.content() }
    )
}

/**
 * A centered text line with fixed preview styling, used for the labels above the grid.
 */
@Composable
private fun PreviewText(text: String, modifier: Modifier = Modifier) {
    DsKitTextView(
        text = text,
        typo = DsTypo.kleodora,
        textColor = DsColor.pattani.color,
        testTag = "",
        modifier = modifier,
        textAlign = TextAlign.Center,
    )
}

@Preview()
@Composable
private fun DsKitGridPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // The labels read the screen height in dp and convert it to px with the current density,
        // though the text names it width.
        val context = LocalContext.current
        val density = LocalDensity.current
        val type = UiKitGridType.EVEN
        val screenHeight = screenHeightDp()
        val screenSize = with(density) {
            screenHeight.toPx()
        }
        // Holds the grid's last reported size. onGloballyPositioned writes it after layout, and
        // the label then recomposes to show it.
        val dsKitGridSize = remember { mutableStateOf(IntSize.Zero) }

        PreviewText(
            text = "screenWidthPx:$screenSize, screenWidthDp:${screenHeight}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp),
        )
        PreviewText(
            text = "dsKitGridSize: ${dsKitGridSize.value}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
        )
        PreviewText(
            text = "[Calc] columnsCount:${GridHelper.getColumnsCount(type.value, context)}, screenWidth:${GridHelper.getScreenWidth(context)}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
        )
        // The content is empty, so the preview shows the background over a full-width, zero-height
        // grid.
        DsKitGrid(
            modifier = Modifier
                .background(color = Color(0xFFECC3F3), shape = RectangleShape)
                .onGloballyPositioned { layoutCoordinates ->
                    dsKitGridSize.value = layoutCoordinates.size
                },
            type = type,
            testTag = "",
        ) {

        }
    }
}
