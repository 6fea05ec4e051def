/*
 * Renders a chat item that shows a picture plate (image, title, description) inside the Compose
 * view of a recycler holder. bindState records the state's snapped flag and then hands off to the
 * base holder's binding, and isSnapped later reports that stored flag. Content derives a start
 * padding and a fixed plate width from grid helper measurements driven by integer resources, then
 * draws the plate offset by that padding. No view is offered for focus and recycling does nothing.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatPicturePlateState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.LocalScreenActive
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitPicturePlate
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.screenWidthDp

class ChatPicturePlateHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatComposeItemHolder<ChatPicturePlateState>(layoutBinding, chatRecyclerItemAnimator) {

    /**
     * Mirrors the snapped flag of the most recently bound state; false until the first bind.
     */
    private var _isSnapped: Boolean = false

    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatPicturePlateState) {
        // Stored before the base binding runs, so any read of isSnapped from this point on
        // reflects this state rather than the previously bound one.
        this._isSnapped = state.isSnapped
        super.bindState(binding, state)
        binding.executePendingBindings()
    }

    @Composable
    override fun Content(binding: ChatComposeViewLayoutBinding, state: ChatPicturePlateState) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val screenWidthDp = screenWidthDp()
        val gridAlignmentType = UiKitGridType.EVEN.value
        // Each integer resource is halved and incremented into a grid index for the helper; a
        // resource value of 6 gives 6 / 2 + 1 = 4, and integer division makes 7 give 4 as well.
        val startGrid = intResource(2131427512) / 2 + 1
        val columnSpanGrid = intResource(2131427511) / 2 + 1
        // The pixel offset is converted to dp and kept as a bare Float; it is recomputed only when
        // density or screen width change, since context is not a key.
        val startPadding = remember(density, screenWidthDp) {
            with(density) {
                GridHelper.getColumnStartPosition(
                    context,
                    gridAlignmentType,
                    startGrid
                ).toDp()
            }.value
        }
        // Pixel width spanning columnSpanGrid columns, converted the same way and applied below as
        // the plate's exact width.
        val itemMinWidth = remember(density, screenWidthDp) {
            with(density) {
                GridHelper.getItemWidth(context, gridAlignmentType, columnSpanGrid).toDp()
            }.value
        }
        // Descendants that read LocalScreenActive see true whatever the surrounding value is.
        CompositionLocalProvider(
            LocalScreenActive provides true,
        ) {
            // Merging descendants makes accessibility services treat the plate and its texts as
            // one node.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = startPadding.dp)
                    .semantics(
                        mergeDescendants = true,
                        properties = {},
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                DsKitPicturePlate(
                    state.imageUrl,
                    tag = state.testTag,
                    modifier = Modifier.recomposeTrafficLight().width(itemMinWidth.dp),
                    title = state.title,
                    description = state.description,
                )
            }
        }
    }

    override fun isSnapped(): Boolean {
        return _isSnapped
    }

    /**
     * Returns null, so this item offers no view to take focus.
     */
    override fun provideViewForFocus(): View? {
        return null
    }

    override fun recycleViews(binding: ChatComposeViewLayoutBinding) = Unit
}
