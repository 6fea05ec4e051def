/*
 * Draws the header of the content-quality screen as one row: a fixed-size poster on the left and a
 * title and subtitle block that fills the rest. The poster URL, title and subtitle are all read
 * from the State value during composition, so a change to that state redraws the header. The outer
 * padding and the 112x64 dp poster match HeaderStub. Swapping one for the other therefore keeps
 * the content in place.
 */
package ru.valvonex.client.screensimpl.screenchoosecontentquality.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.models.screen.state.choosecontentquality.ChooseContentQualityHeaderState
import ru.valvonex.uikit.compose.ds.DsKitHeader
import ru.valvonex.uikit.compose.ds.DsKitPoster

/**
 * paddingStartEnd goes on both sides, after a fixed 28 dp top padding; giving HeaderStub the same
 * value keeps the two layouts aligned.
 */
@Composable
fun Header(headerState: State<ChooseContentQualityHeaderState>, paddingStartEnd: Dp) {

    // Container
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 28.dp)
                .padding(horizontal = paddingStartEnd),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Fixed 112x64 dp poster, the same size as the HeaderStub placeholder, with an empty
        // title.
        DsKitPoster(
            imageUrl = headerState.value.posterUrl,
            title = "",
            modifier = Modifier
                .size(
                    width = 112.dp,
                    height = 64.dp
                ),
            type = DsPoster.Type.HorizontalPosterAlt,
            mode = DsPoster.ExtrasMode.Dosh
        )

        // The Row measures the poster first, so fillMaxWidth here takes only the width left after
        // the 112 dp poster, less the 16 dp start gap.
        DsKitHeader(
            size = DsHeader.Size.Haguk,
            style = DsHeader.Style.Ernie,
            truncateMode = DsHeader.TextTruncateMode.T1s1,
            alignMode = DsHeader.TextAlignMode.Left,
            testTag = "Header",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            headerState = headerState.value.title,
            paragraphState = headerState.value.subtitle
        )
    }
}
