/*
 * Renders a chat item made of an optional promo message above a required link message, both drawn
 * as light system-origin kit chat messages laid out on the even grid. bindState records the
 * snapped flag, lets the base holder render Content into the compose view, and then flushes
 * pending data bindings. Content turns grid columns into a start margin and a width that both rows
 * share.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatCertificateLinkPaymentMethodMessageState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.chatmessage.DsKitChatMessage

class ChatCertificateLinkPaymentMethodMessageHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatComposeItemHolder<ChatCertificateLinkPaymentMethodMessageState>(layoutBinding, chatRecyclerItemAnimator), ChatCompactableHolder {

    /**
     * Copied from each bound state in bindState and false until the first bind; isSnapped returns
     * it, so this holder never reports null.
     */
    private var _isSnapped: Boolean = false

    override fun isSnapped(): Boolean? {
        return _isSnapped
    }

    /**
     * No view is offered for focus, so callers get null for every item of this type.
     */
    override fun provideViewForFocus(): View? {
        return null
    }

    /**
     * Nothing is released here; the base holder's next bind replaces the compose content.
     */
    override fun recycleViews(binding: ChatComposeViewLayoutBinding) {}

    /**
     * The snapped flag is stored before the content is set so isSnapped already matches the state
     * being drawn; executePendingBindings then applies pending data binding changes immediately
     * instead of on the next frame.
     */
    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatCertificateLinkPaymentMethodMessageState) {
        _isSnapped = state.isSnapped
        super.bindState(binding, state)
        binding.executePendingBindings()
    }

    @Composable
    override fun Content(binding: ChatComposeViewLayoutBinding, state: ChatCertificateLinkPaymentMethodMessageState) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val screenWidth = screenWidthDp()
        val itemStartPos = intResource(R.integer.chat_item_start_pos)
        val itemWidth = intResource(R.integer.chat_item_width)

        // The item values come from integer resources and are halved by integer division plus one
        // to pick an even-grid column, so a start position of 4 or 5 both give column 3. The grid
        // result is treated as pixels, converted to dp, and recomputed only when density or screen
        // width change.
        val contentMargin = remember(density, screenWidth) {
            with(density) {
                GridHelper.getColumnStartPosition(context, UiKitGridType.EVEN.value, (itemStartPos / 2) + 1).toDp()
            }
        }
        val contentWidth = remember(density, screenWidth) {
            with(density) {
                GridHelper.getItemWidth(context, UiKitGridType.EVEN.value, (itemWidth / 2) + 1).toDp()
            }
        }

        // semantics(true) merges the children into one semantics node, and testTagsAsResourceId
        // exposes test tags as resource ids for UI tests.
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(start = contentMargin)
                .semantics(true) { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The promo row is drawn only when a promo title exists; missing promo extras fall
            // back to an empty array, and the 4 dp bottom padding separates it from the link row.
            if (state.promoTitle != null) {
                Row(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(contentWidth)
                        .padding(bottom = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The kit's message has no size, meta text or right image inputs: it sizes
                    // itself by screen width, and the promo meta text and image are not drawn.
                    DsKitChatMessage(
                        style = DsChatMessage.Style.Light,
                        origin = DsChatMessage.Origin.System,
                        title = state.testTag + "_promo",
                        blocks = DsChatMessage.TruncateTextBlocks.No,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .weight(1f, fill = true),
                        title_ = state.promoTitle,
                        extraItems = state.promoExtras ?: ImmutableArray(emptyArray<String>()),
                    )
                }
            }
            // The link row is always drawn; weight with fill makes the message take the full
            // content width.
            Row(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .width(contentWidth),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                DsKitChatMessage(
                    style = DsChatMessage.Style.Light,
                    origin = DsChatMessage.Origin.System,
                    title = state.testTag + "_choice",
                    blocks = DsChatMessage.TruncateTextBlocks.No,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .weight(1f, true),
                    title_ = state.linkTitle,
                    extraItems = state.linkExtras,
                )
            }
        }
    }
}
