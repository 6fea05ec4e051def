/*
 * Shows a full-screen loading state: a 72 dp circular progress indicator with one line of
 * caller-supplied text below it, stacked in a column that is centred on both axes.
 */
package ru.valvonex.reusablecomponents.loader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.reusablecomponents.R
import ru.valvonex.uikit.compose.custom.CircularTvProgressBar
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.dimenResource

@Composable
fun ScreenLoader(
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes before fillMaxSize and padding. The start and end insets are
    // read from a dimension resource through dimenResource and converted to dp, so they can differ
    // by resource qualifier. Top and bottom stay fixed.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = dimenResource(R.dimen.dp_100).dp,
                top = 24.dp,
                end = dimenResource(R.dimen.dp_100).dp,
                bottom = 32.dp,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularTvProgressBar(size = 72.dp)
        // The text is limited to one line and ellipsized rather than wrapped, so a long message
        // never adds height under the progress bar.
        DsKitTextView(
            textStyle = DsTypo.kleodora,
            color = DsColor.axum.color,
            testTag = "",
            modifier = Modifier.padding(top = 16.dp),
            text = text,
            maxLines = 1,
            ellipsize = true,
            gravity = TextAlign.Center
        )
    }
}
