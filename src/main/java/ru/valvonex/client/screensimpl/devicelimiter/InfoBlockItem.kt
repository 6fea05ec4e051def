/*
 * Renders the device limiter's info block as a lazy-list item, taking the title and subtitle from
 * the current limiter state and using a fixed TV icon.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.utils.SoleaItem

class InfoBlockItem(
    private val limiterState: State<DeviceLimiterState>,
    private val screen: DeviceLimiterNewScreen,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Reading limiterState.value during composition makes this item recompose whenever the
        // state changes, so the title and description stay current.
        DsKitInfoBlock(
            testTag = screen.formatTestTag("InfoBlock"),
            hasScroll = false,
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            title = limiterState.value.title,
            description = limiterState.value.subtitle,
            icon = SoleaItem(SoleaTypedItem.tv_56),
            size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
            align = if (isWideScreen()) DsInfoBlock.Align.Dawn else DsInfoBlock.Align.Twin,
        )
    }
}
