/*
 * Composes the popup's text column inside a grid scope: a title, a subtitle pushed down by a
 * medium top padding, and a description block. Screen width picks both the typography pair and the
 * wide or narrow description variant. GridHelper gives the gap between grid columns for the given
 * grid type. That gap, converted with the captured density, sets the description's gap, start and
 * end padding, and indent. All three children share the same column start and span.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import ru.valvonex.client.R

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.column.DsKitGridColumnScope

private class ScreenColumnLambda(
    private val columnStart: Int,
    private val columnSpan: Int,
    private val currentDensity: Density,
    private val context: Context,
    private val gridType: UiKitGridType,
) {
    @Composable
    operator fun invoke(scope: DsKitGridColumnScope) {
        val wide = isWideScreen()

        val titleTypo: DsTypo
        val subtitleTypo: DsTypo
        // Wide screens use menippe and melia for title and subtitle, while narrow screens use
        // thebe and morea.
        if (wide) {
            titleTypo = DsTypo.menippe
            subtitleTypo = DsTypo.melia
        } else {
            titleTypo = DsTypo.thebe
            subtitleTypo = DsTypo.morea
        }

        with(scope) {

            Title(
                typo = titleTypo,
                modifier = Modifier
                    .column(
                        columnStart
                    )
                    .columnSpan(
                        columnSpan
                    ),
            )

            Subtitle(
                typo = subtitleTypo,
                modifier = Modifier
                    .column(
                        columnStart
                    )
                    .columnSpan(
                        columnSpan
                    )
                    .padding(
                        top = dimenResource(R.dimen.dimen_medium_72)
                    ),
            )

            // margin is in pixels. Each use below converts it to dp through currentDensity.
            val margin = GridHelper.getMarginBetweenColumns(gridType.value, context)
            // The start padding is half the column gap plus dimen_xxsmall_x3. For example, a 16 dp
            // gap gives 8 dp plus that dimension.
            val paddingStart = with(currentDensity) { margin.toDp() } / 2 + dimenResource(R.dimen.dimen_xxsmall_x3)
            // The end padding is half the column gap minus 1 dp, so a 16 dp gap gives 7 dp.
            val paddingEnd = with(currentDensity) { margin.toDp() } / 2 - 1.dp
            // The indent is the gap minus dimen_xxxsmall_x5, clamped at zero. A gap smaller than
            // that dimension therefore yields 0 dp instead of a negative indent.
            val wideScreenDescriptionIndent = (with(currentDensity) { margin.toDp() } - dimenResource(R.dimen.dimen_xxxsmall_x5))
                .coerceAtLeast(0.dp)

            // Only the gap differs between the two variants. The wide block gets the bare column
            // gap and the narrow block gets the gap plus dimen_xxsmall_x3. Both receive the same
            // indent and paddings.
            if (wide) {
                DescriptionBlockWide(
                    gap = with(currentDensity) { margin.toDp() },
                    wideScreenDescriptionIndent = wideScreenDescriptionIndent,
                    paddingStart = paddingStart,
                    paddingEnd = paddingEnd,
                    modifier = Modifier
                        .logTag(
                            "DescriptionBlock_Wide"
                        )
                        .column(
                            columnStart
                        )
                        .columnSpan(
                            columnSpan
                        )
                )
            } else {
                DescriptionBlockNarrow(
                    gap = with(currentDensity) { margin.toDp() } + dimenResource(R.dimen.dimen_xxsmall_x3),
                    wideScreenDescriptionIndent = wideScreenDescriptionIndent,
                    paddingStart = paddingStart,
                    paddingEnd = paddingEnd,
                    modifier = Modifier
                        .logTag(
                            "DescriptionBlock_Narrow"
                        )
                        .column(
                            columnStart
                        )
                        .columnSpan(
                            columnSpan
                        )
                )
            }
        }
    }
}
