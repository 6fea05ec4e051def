/*
 * Draws a placeholder with the same outer geometry as Header: a 112x64 dp block where the poster
 * goes and, to its right, two bars that stand in for the title and the subtitle.
 */
package ru.valvonex.client.screensimpl.screenchoosecontentquality.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * Only the side padding varies; every block size is fixed.
 */
@Composable
fun HeaderStub(paddingStartEnd: Dp) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 28.dp)
                .padding(horizontal = paddingStartEnd),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Has the same size as the poster in Header, so switching between the two does not shift
        // the content.
        DsKitStub(
            "",
            modifier = Modifier
                .size(
                    width = 112.dp,
                    height = 64.dp
                ),
            style = DsStub.Style.Rodi,
            roundingMode = DsStub.RoundingMode.Chorq
        )

        // Fills the width left after the 112 dp block and keeps the same 16 dp gap as the header
        // text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DsKitStub(
                "",
                modifier = Modifier
                    .size(
                        width = 280.dp,
                        height = 36.dp
                    ),
                style = DsStub.Style.Rodi,
                roundingMode = DsStub.RoundingMode.Ardal
            )
            // Modifier.size respects the parent's constraints, so on a narrow screen this 400 dp
            // bar shrinks to the available width. The 8 dp top padding comes after size, so it is
            // taken from inside the 20 dp height and is not added above it.
            DsKitStub(
                "",
                modifier = Modifier
                    .size(
                        width = 400.dp,
                        height = 20.dp
                    )
                    .padding(top = 8.dp),
                style = DsStub.Style.Rodi,
                roundingMode = DsStub.RoundingMode.Ardal
            )
        }
    }
}
