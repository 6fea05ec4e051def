/*
 * Shows one chat item as two stacked message bubbles by setting Compose content on the binding's
 * ComposeView inside a RecyclerView holder. bindState takes the title, extra and description from
 * the state. It works out a start offset and a width from the UI kit grid and gives both bubbles
 * that offset and width. The holder turns off snapping, click callbacks, a focus view and view
 * recycling, so bindState does all of its work.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.ChatTrialIziToIviLandingMessageState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.R
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.chatmessage.DsKitChatMessage

@Suppress("LongParameterList")
class ChatTrialIziToIviLandingMessageHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    animator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatTrialIziToIviLandingMessageState>(layoutBinding, animator) {

    override fun isSnapped(): Boolean = false
    override fun createClicksCallbacks(layoutBinding: ChatComposeViewLayoutBinding?) = Unit
    override fun provideViewForFocus(): View? = null
    override fun recycleViews(layoutBinding: ChatComposeViewLayoutBinding?) = Unit

    override fun bindState(layoutBinding: ChatComposeViewLayoutBinding, baseState: ChatTrialIziToIviLandingMessageState) {
        // Each bind replaces the ComposeView's content with a composition built from the new
        // state, so a reused holder shows nothing from an earlier item.
        layoutBinding.composeView.setContent {
            val context = LocalContext.current
            val density = LocalDensity.current
            val screenWidthDp = screenWidthDp()

            // The start position and the width both use the same EVEN grid mode, so the bubbles'
            // left edge and width line up with one grid.
            val infoScreenGridType = UiKitGridType.EVEN
            // Integer division drops any remainder. If the resource resolves to 4, the bubbles
            // start at column 3.
            val startColumn = intResource(R.dimen.uikit_grid_2) / 2 + 1
            // The span is half of the other grid resource plus one. A resource value of 5 gives 5
            // / 2 + 1 = 3 columns.
            val columnsCount = intResource(R.dimen.uikit_grid_1) / 2 + 1

            // Keying on density and screen width recomputes the offset after a rotation or density
            // change but not on every recomposition. The context is read inside the block but is
            // not a key. .value unwraps the Dp to a float, which .dp wraps again at the padding
            // call.
            val startPadding = remember(density, screenWidthDp) {
                val gridPosition = GridHelper.getColumnStartPosition(
                    context = context,
                    gridMode = infoScreenGridType.value,
                    columnPosition = startColumn
                )
                // density.run lets the pixel position use toDp with the current screen density.
                density.run { gridPosition.toDp() }
            }.value

            // Both bubbles share this width, with the same keys and conversion as the start
            // offset.
            val width = remember(density, screenWidthDp) {
                val itemWidth = GridHelper.getItemWidth(
                    context = context,
                    gridMode = infoScreenGridType.value,
                    span = columnsCount
                )
                density.run { itemWidth.toDp() }
            }.value

            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = startPadding.dp, bottom = 8.dp)
                    .semantics(mergeDescendants = true) {
                        testTagsAsResourceId = true
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // The first bubble uses the System origin and shows the state's title with the
                    // extra value as its only extra item.
                    DsKitChatMessage(
                        DsChatMessage.Style.Light,
                        DsChatMessage.Origin.System,
                        DsChatMessage.TruncateTextBlocks.No,
                        "",
                        Modifier
                            .recomposeTrafficLight()
                            .width(width.dp),
                        title_ = baseState.title,
                        extraItems = ImmutableArray(arrayOf(baseState.extra))
                    )

                    // The second bubble uses the Trial origin, has no title, and shows only the
                    // description.
                    DsKitChatMessage(
                        DsChatMessage.Style.Light,
                        DsChatMessage.Origin.Trial,
                        DsChatMessage.TruncateTextBlocks.No,
                        "",
                        Modifier
                            .recomposeTrafficLight()
                            .width(width.dp),
                        extraItems = ImmutableArray(arrayOf(baseState.description))
                    )
                }
            }
        }
    }
}
