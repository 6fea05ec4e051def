/*
 * Renders a ChatLeftMessageNewState as a Compose chat message inside a data-bound ComposeView row.
 * bindState stores the snap flag for isSnapped and then replaces the view's composition with new
 * content. That content wires iconed-text clicks to bus events, positions the message on the UI
 * kit's even grid and draws DsKitChatMessage from the state's fields. GridHelper computes the grid
 * offsets in pixels; they are converted to dp and cached until density or screen width changes.
 */
package ru.valvonex.client.screensimpl.chat.holders

import androidx.compose.ui.platform.testTag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageNewState
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.chatmessage.DsKitChatMessage
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.utils.ViewUtils

class ChatLeftMessageNewHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatLeftMessageNewState>(layoutBinding, chatRecyclerItemAnimator),
    ChatCompactableHolder {

    /**
     * Copied from the last bound state so isSnapped can answer without touching the composition;
     * false until the first bind.
     */
    private var _isSnapped: Boolean = false

    @OptIn(ExperimentalComposeUiApi::class)
    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatLeftMessageNewState) {
        _isSnapped = state.isSnapped
        // Each bind calls setContent again, replacing the previous composition with one built from
        // this state.
        binding.composeView.setContent {
            // The onClick of each iconed-text item is assigned in place, so the state's own items
            // are changed and then passed on as the message's link items; the lambda reads
            // state.type when clicked.
            val iconedTexts = state.iconedTexts.array.map {
                it.onClick = {
                    ViewUtils.hideSoftKeyboard(binding.composeView)
                    when (state.type) {
                        ChatLeftMessageNewState.Type.CERTIFICATE_RULES -> bus.fireEvent(ChatEvents.CertificateRulesClickEvent())
                        ChatLeftMessageNewState.Type.ABOUT_SUBSCRIPTION -> bus.fireEvent(ChatEvents.AboutSubscriptionClickEvent())
                        else -> {}
                    }
                }
                it
            }
            val context = LocalContext.current
            val density = LocalDensity.current
            val screenWidthDp = screenWidthDp()
            val gridType = UiKitGridType.EVEN.value
            // Integer resources are halved with integer division and shifted to one-based columns;
            // for example, a value of 6 or 7 gives column 4.
            val startColumn = intResource(2131427512) / 2 + 1
            val columnsSpan = intResource(2131427511) / 2 + 1
            // Recomputed only when density or screen width changes; context is read inside but is
            // not a key.
            val columnStartPositionDp = remember(density, screenWidthDp) {
                with(density) { GridHelper.getColumnStartPosition(context, gridType, startColumn).toDp() }
            }
            val itemWidthDp = remember(density, screenWidthDp) {
                with(density) { GridHelper.getItemWidth(context, gridType, columnsSpan).toDp() }
            }
            // The start padding places the message at its grid column, and the merged semantics
            // with testTagsAsResourceId expose test tags as resource ids to UI test tools.
            Box(
                modifier = Modifier
                    .padding(start = columnStartPositionDp)
                    .semantics(mergeDescendants = true) { testTagsAsResourceId = true },
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.width(itemWidthDp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f, fill = true) lets the message take whatever row width the
                    // optional trailing spacer leaves.
                    DsKitChatMessage(
                        modifier = Modifier.weight(1f, true),
                        style = state.style,
                        origin = state.origin,
                        blocks = state.truncateTextBlocks,
                        title = state.testTag,
                        title_ = state.title,
                        subtitle_main = state.subtitle,
                        subtitle_strikeout = state.subtitleStrikeout,
                        linkItems = ImmutableArray(iconedTexts.toTypedArray()),
                        extraItems = state.extras,
                        textBadge = state.badgeParams,
                        rightIcon = state.rightIcon,
                    )
                    // Compact messages reserve a trailing gap sized by a dimension resource,
                    // narrowing the message within the fixed row width.
                    if (state.isCompact) {
                        Spacer(Modifier.width(dimenResource(2131165639).dp))
                    }
                }
            }
        }
        // Flushes pending data-binding work immediately, so the binding is up to date before the
        // row is laid out.
        binding.executePendingBindings()
    }

    override fun provideViewForFocus() = null

    override fun recycleViews(binding: ChatComposeViewLayoutBinding) {
    }

    /**
     * Returns the flag captured at the last bind rather than reading the composition, so it is
     * never null here.
     */
    override fun isSnapped(): Boolean? {
        return _isSnapped
    }

}
