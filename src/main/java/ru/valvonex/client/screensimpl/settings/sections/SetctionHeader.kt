/*
 * Draws a settings section title as design-system text with a fixed 16 dp start inset and an
 * optional top gap.
 */
package ru.valvonex.client.screensimpl.settings.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    withTopPadding: Boolean = true,
    testTag: String = ""
) {

    // Only the top inset depends on the flag: true gives 32 dp and false gives 0 dp. The start
    // inset stays 16 dp either way.
    val topPadding: Dp = if (withTopPadding) {
        32.dp
    } else {
        0.dp
    }

    DsKitTextView(
        typo = DsTypo.melia,
        modifier = modifier.padding(
            start = 16.dp,
            top = topPadding
        ),
        text = text,
        color = DsColor.sofia.color,
        testTag = testTag
    )

}
