package ru.valvonex.client.screensimpl.audio.blocks

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub

// Stub item whose width is taken from STUBS_WIDTH by item index
internal val stubItem: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    DsKitStub(
        testTag = "",
        modifier = Modifier.recomposeTrafficLight().size(STUBS_WIDTH[index], 40.dp),
        style = DsStub.Style.Rodi,
        roundingMode = DsStub.RoundingMode.Vila,
    )
}
