/*
 * Lays out an options block as a two-line header above a row of two equal-width boxes, each drawn
 * by DsKitStub with an empty string. OptionsRowStub takes all horizontal spacing from its caller
 * and hands the start padding to OptionsHeaderStub, so the header and the row begin at the same
 * left inset. Only the heights, the top gaps and the header label widths are fixed here.
 */
package ru.valvonex.client.screensimpl.screenchoosecontentquality.optionsrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * Заглушка строки опций: сначала идёт заголовок, затем два brick'а
 * с горизонтальным отступом [brickGap].
 */
@Composable
fun OptionsRowStub(
    paddingStartEnd: Dp,
    brickGap: Dp,
    brickWidth: Dp,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header gets only start padding, unlike the row below, so its right edge is not
        // inset.
        OptionsHeaderStub(
            modifier = Modifier.padding(start = paddingStartEnd),
        )

        // Both paddings are applied outside the row, so its content is 2 × brickWidth + brickGap
        // wide; for example, 150dp bricks with an 8dp gap give 308dp, plus paddingStartEnd on each
        // side.
        Row(
            modifier = Modifier
                .padding(horizontal = paddingStartEnd)
                .padding(top = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(brickGap),
        ) {
            // Both boxes take identical arguments, so a change to one alone makes the row uneven.
            DsKitStub(
                "",
                modifier = Modifier
                    .width(brickWidth)
                    .height(104.dp),
                style = DsStub.Style.Rodi,
                shape = DsStub.RoundingMode.Chorq,
            )
            DsKitStub(
                "",
                modifier = Modifier
                    .width(brickWidth)
                    .height(104.dp),
                style = DsStub.Style.Rodi,
                shape = DsStub.RoundingMode.Chorq,
            )
        }
    }
}

/**
 * Заглушка заголовка блока опций: два лейбла высотой 24dp и 20dp.
 */
@Composable
fun OptionsHeaderStub(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its padding is applied before fillMaxWidth and the
    // column fills the width left over.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DsKitStub(
            "",
            modifier = Modifier.size(width = 120.dp, height = 24.dp),
            style = DsStub.Style.Rodi,
            shape = DsStub.RoundingMode.Ardal,
        )
        // Because padding precedes size, the 8dp gap sits above the label, making the header 24 +
        // 8 + 20 = 52dp tall.
        DsKitStub(
            "",
            modifier = Modifier
                .padding(top = 8.dp)
                .size(width = 200.dp, height = 20.dp),
            style = DsStub.Style.Rodi,
            shape = DsStub.RoundingMode.Ardal,
        )
    }
}
