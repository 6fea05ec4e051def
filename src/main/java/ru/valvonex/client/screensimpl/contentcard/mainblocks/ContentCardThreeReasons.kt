package ru.valvonex.client.screensimpl.contentcard.mainblocks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsThreeReasons
import ru.valvonex.models.screen.state.contentcard.main.ThreeReasonsItemState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.LoopThreeReasons

@Composable
fun ContentCardThreeReasons(state: ThreeReasonsItemState, modifier: Modifier = Modifier) {
    // When there are no explanations nothing is emitted at all, not even the 20dp top padding.
    if (state.explanations.isEmpty()) return

    val config = GridConfig.LocalEven.current
    // Two grid columns plus the gap between them
    val blockWidth = config.columnWidthDp * 2 + config.marginBetweenColumnsDp
    // The same width sets both the layout and the reasons width, so the block and its content agree. For
    // example, 300dp columns with a 24dp gap give 624dp.
    LoopThreeReasons(
        explanations = ImmutableArray(state.explanations),
        width = blockWidth,
        modifier = modifier
            .width(blockWidth)
            .padding(top = 20.dp)
            .wrapContentHeight(),
        sizeIn = DsThreeReasons.Size.Watcher
    )
}
