/*
 * Binds a chat item showing one line of text, optionally preceded by an icon, into the layout's
 * Compose view. Each bindState call replaces the view's composition content with a layout built
 * from the new state, then flushes pending data binding. A grid span read from an integer resource
 * caps the row's width. A click on the row forwards the state's click event to the holder's bus
 * when both exist. isSnapped reports null rather than a flag, and the holder supplies no focus
 * view and does no recycle work.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.client.screensimpl.chat.state.ChatTextWithIconState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitTextView

internal class ChatTextWithIconHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatTextWithIconState>(layoutBinding, chatRecyclerItemAnimator) {

    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatTextWithIconState) {
        val composeView = binding.composeView
        // setContent replaces any content set by an earlier bind, so a reused holder shows only
        // the latest state.
        composeView.setContent {
            val scope = state
            val context = LocalContext.current
            val density = LocalDensity.current
            val screenWidthDp = screenWidthDp()
            val gridAlignmentType = UiKitGridType.EVEN.value
            // The resource value is halved and incremented into a column count; 8 gives 8 / 2 + 1
            // = 5 columns.
            val columnSpanGrid = intResource(R.integer.chat_text_with_icon_column_span_grid) / 2 + 1
            // Item width in pixels converted to dp and remembered until density or screen width
            // change; it only caps the row, which stays narrower when its content is short.
            val maxWidth = remember(density, screenWidthDp) {
                with(density) {
                    GridHelper.getItemWidth(
                        context,
                        gridAlignmentType,
                        columnSpanGrid
                    ).toDp()
                }.value.dp
            }
            // Null when the state carries no solea, and then the icon is skipped.
            val painter = scope.solea?.rememberSoleaPainter(1f)

            // Centers the row inside the box whenever the box is wider than the row.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .widthIn(max = maxWidth)
                        .combinedClickable(
                            onClick = { scope.onClick?.value?.let { bus?.fireEvent(it) } }
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Without a painter the text starts at the row's start edge; with one, the
                    // icon sits before it with 6 dp of spacing.
                    painter?.let {
                        Image(
                            painter = it,
                            contentDescription = "Icon",
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .padding(end = 6.dp)
                        )
                    }

                    // maxLines = 1 keeps the label on a single line within the capped row width.
                    DsKitTextView(
                        textStyle = DsTypo.amphiris,
                        textColor = DsColor.sofia.color,
                        contentDescription = "",
                        modifier = Modifier.recomposeTrafficLight(),
                        text = scope.text,
                        maxLines = 1,
                    )
                }
            }
        }
        // Flushes pending data-binding changes at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * Returns null, not false, so this item gives no snapped value at all.
     */
    override fun isSnapped(): Boolean? = null

    override fun recycleViews(binding: ChatComposeViewLayoutBinding) = Unit

    override fun provideViewForFocus(): View? = null
}
