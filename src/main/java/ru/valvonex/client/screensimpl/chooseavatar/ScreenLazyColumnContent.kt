package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ru.valvonex.models.screen.state.BlockState

internal class ScreenLazyColumnContent(
    private val verticalListState: LazyListState,
    private val canScroll: Boolean,
    private val blocks: Array<BlockState>,
    private val screen: ChooseAvatarComposeScreen,
    private val marginBetweenItems: Float,
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValue: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // The padding's flags are filled in only when the caller left them unknown (0).
        if (changed and 0xe == 0) {
            changed = changed or (if (composer.changed(paddingValue)) 0x4 else 0x2)
        }
        // Skips only when the padding compares equal and the composer allows skipping.
        if (changed and 0x5b == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                // The top inset from the padding is added to the screen's own vertical padding, so
                // the first block is not drawn under it.
                val sTopPadding =
                    LocalScreenParameters.current.paddingTopBottom + paddingValue.calculateTopPadding()
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentPadding = PaddingValues(
                        top = sTopPadding,
                        bottom = LocalScreenParameters.current.paddingStartEnd,
                    ),
                    verticalArrangement = Arrangement.spacedBy(
                        LocalScreenParameters.current.paddingTopBottom,
                    ),
                    userScrollEnabled = canScroll,
                    state = verticalListState,
                    content = BlocksLazyListContent(blocks, screen, marginBetweenItems),
                )
            }
        }
    }
}
