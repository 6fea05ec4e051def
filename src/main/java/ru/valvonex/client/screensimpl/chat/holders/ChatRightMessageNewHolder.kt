/*
 * Renders a right-aligned chat message for a list holder by building Compose content from a
 * ChatRightMessageNewState. bindState first stores the state's snap flag, which isSnapped later
 * reports. It then gives every link item a click handler that hides the soft keyboard. Finally it
 * places the bubble on the screen grid, with a back knob, a compact spacer or nothing before it.
 * The holder neither offers a focus view nor releases anything on recycle.
 */
package ru.valvonex.client.screensimpl.chat.holders

import androidx.compose.ui.platform.testTag

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageNewState
import ru.valvonex.dskt.generated.organism.DsKnob
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitKnob
import ru.valvonex.uikit.compose.ds.chatmessage.ChatMessageAvatarBlockParams
import ru.valvonex.uikit.compose.ds.chatmessage.ChatMessageIconedTextParams
import ru.valvonex.uikit.compose.ds.chatmessage.DsKitChatMessage
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.utils.ViewUtils

class ChatRightMessageNewHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatRightMessageNewState>(
    layoutBinding,
    chatRecyclerItemAnimator,
) {
    /**
     * Holds the snap flag from the most recent bindState call and stays false until the first
     * bind.
     */
    private var _isSnapped = false

    /**
     * Never actually returns null, even though the overridden signature allows it.
     */
    override fun isSnapped(): Boolean? = _isSnapped

    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatRightMessageNewState) {
        _isSnapped = state.isSnapped

        // Every link item must be a ChatMessageIconedTextParams, or the cast throws
        // ClassCastException. Because also returns the same object, the handler is set on the
        // state's own items rather than on copies.
        val linkTexts = state.links.array.map { item ->
            (item as ChatMessageIconedTextParams).also {
                it.onClick = {
                    ViewUtils.hideSoftKeyboard(binding.composeView)
                }
            }
        }

        // Each bind replaces the whole composition, so nothing from a previous state survives in
        // the view.
        binding.composeView.setContent {
            val context = LocalContext.current
            val density = LocalDensity.current

            val screenWidth = screenWidthDp()

            val gridType = UiKitGridType.EVEN.value
            // Integer division halves the resource and then adds one. For example, 6 and 7 both
            // give 4, so odd and even values can map to the same grid span.
            val halfSpaceX1 = intResource(R.integer.chat_right_message_new_half_space_x1) / 2 + 1
            val halfSpaceX3 = intResource(R.integer.chat_right_message_new_half_space_x3) / 2 + 1

            // Bubble position and width follow the screen grid
            val positionStartDp = remember(density, screenWidth) {
                // The grid helper returns pixels, which are converted to dp with the current
                // density. The value is recomputed only when density or screen width changes.
                with(density) {
                    GridHelper.getColumnStartPosition(context, gridType, halfSpaceX1).toDp()
                }
            }
            // The bubble width is derived the same way as the start offset, but from the x3 span,
            // and is cached under the same keys.
            val itemWidthDp = remember(density, screenWidth) {
                with(density) {
                    GridHelper.getItemWidth(context, gridType, halfSpaceX3).toDp()
                }
            }

            Box(
                modifier = Modifier.padding(start = positionStartDp),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier.width(itemWidthDp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The back knob takes precedence over the compact spacer. When neither flag is
                    // set, the bubble starts flush at the row start.
                    if (state.withBackBtn) {
                        // A click hides the keyboard first, then fires BackClickEvent with the
                        // adapter position read at click time rather than at bind time.
                        DsKitKnob(
                            modifier = Modifier.padding(end = 16.dp),
                            style = DsKnob.Style.Rakash,
                            size = DsKnob.Size.Sandy,
                            testTag = "",
                            onClick = {
                                ViewUtils.hideSoftKeyboard(binding.composeView)
                                bus.fireEvent(ChatEvents.BackClickEvent(adapterPosition))
                            },
                            soleaIcon = state.backIcon
                        )
                    } else if (state.isCompact) {
                        Spacer(modifier = Modifier.width(dimenResource(2131165639).dp))
                    }
                    // The weight lets the bubble fill whatever row width the knob or spacer
                    // leaves. A password-type state shows six middle dots instead of its title.
                    // The avatar block is built only when the state has an avatar, and a missing
                    // image passes a null url.
                    DsKitChatMessage(
                        style = state.style,
                        origin = state.origin,
                        blocks = state.truncateTextBlocks,
                        modifier = Modifier.weight(1f, fill = true),
                        customFillColor = state.customFillColor,
                        leftIcon = state.leftIcon,
                        title = state.testTag,
                        title_ = if (state.isTypePassword) {
                            "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7"
                        } else {
                            state.title
                        },
                        bankCard = state.bankCardParams,
                        title_tail = state.titleTail,
                        extraItems = state.extras,
                        linkItems = ImmutableArray(linkTexts.toTypedArray()),
                        avatarBlock = state.avatar?.let {
                            ChatMessageAvatarBlockParams(
                                avatarProfile = DsKitAvatarProfile(
                                    imageUrl = it.image?.url,
                                    isSolid = it.isSolid,
                                ),
                            )
                        },
                    )
                }
            }
        }

        // Forces pending data-binding updates to run now instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * This holder exposes no view to receive focus.
     */
    override fun provideViewForFocus(): View? = null

    /**
     * Nothing is released on recycle, because the next bind replaces the composition anyway.
     */
    override fun recycleViews(binding: ChatComposeViewLayoutBinding) = Unit

    companion object
}
