/*
 * Composable header that fills the width with the DsColor.varna background and stacks two text
 * lines: the person's name in the menippe style and, beneath it, a fixed resource string in the
 * metioche style. The caller's modifier is applied only to the outer Box. The inner Column takes
 * its start and end padding from paddingStartEnd, with fixed top and bottom padding, so callers
 * control only the horizontal inset.
 */
package ru.valvonex.client.screensimpl.person.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.R
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun PersonsHeader(
    personName: String?,
    paddingStartEnd: Dp,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(DsColor.varna.color, RectangleShape)
            .testTag("PersonsHeader-Box"),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = paddingStartEnd,
                    end = paddingStartEnd,
                    top = 24.dp,
                    bottom = 16.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null personName is shown as an empty string rather than dropping the title, so the
            // 4.dp bottom padding still separates the two lines.
            DsKitTextView(
                typo = DsTypo.menippe,
                color = DsColor.sofia.color,
                testTag = "PersonsHeader-Title",
                text = personName ?: "",
                modifier = Modifier
                    .padding(bottom = 4.dp),
            )

            // The subtitle text comes from resources and never depends on personName, and it has
            // an empty test tag, unlike the title and the Box.
            DsKitTextView(
                typo = DsTypo.metioche,
                color = DsColor.mexico.color,
                testTag = "",
                modifier = Modifier,
                text = stringResource(R.string.string_7f1409ec)
            )
        }
    }
}
