/*
 * Draws a chat divider: one line of the state's text centred between two thin horizontal rules,
 * rendered with Compose inside the binding's ComposeView. bindState computes the row width with
 * GridHelper, converts it from pixels to dp, and places a rule, the text and a second rule in that
 * row. The other holder hooks return null or do nothing.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatDividerWithTextState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.screenWidthDp

class ChatDividerWithTextHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatDividerWithTextState>(layoutBinding, chatRecyclerItemAnimator) {

    /**
     * Each bind calls setContent again, which replaces the previous composition, so a reused
     * holder shows only the latest state's text.
     */
    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatDividerWithTextState) {
        binding.composeView.setContent {
            val context = LocalContext.current
            val density = LocalDensity.current
            // Although named weight, this value is the row's width. It is keyed on density and
            // screen width, so a rotation or density change recomputes it; context is not a key.
            val weight = remember(density, screenWidthDp()) {
                density.run {
                    (
                        GridHelper.getItemWidth(
                            context,
                            UiKitGridType.EVEN.value,
                            2,
                        )
                    ).toDp()
                }
            }

            Box(contentAlignment = Alignment.Center) {
                Row(
                    Modifier.width(weight),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // With fill set to true, both rules split the width left after the text
                    // equally, so text that fills the row leaves them zero width. CenterVertically
                    // overrides the row's Top alignment so each rule sits at the text's
                    // mid-height.
                    Box(
                        modifier = Modifier
                            .weight(1f, true)
                            .align(Alignment.CenterVertically)
                            .height(1.dp)
                            .background(
                                color = DsColor.dublin.color,
                                shape = RectangleShape,
                            ),
                    )
                    // maxLines 1 keeps the divider to a single line, and the 12 dp of horizontal
                    // padding keeps the rules off the text.
                    DsKitTextView(
                        typo = DsTypo.kleodora,
                        color = DsColor.dublin.color,
                        "",
                        modifier = Modifier.padding(horizontal = 12.dp),
                        text = state.text,
                        maxLines = 1,
                    )
                    Box(
                        modifier = Modifier
                            .weight(1f, true)
                            .align(Alignment.CenterVertically)
                            .height(1.dp)
                            .background(
                                color = DsColor.dublin.color,
                                shape = RectangleShape,
                            ),
                    )
                }
            }
        }
        // Applies pending binding changes now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun isSnapped(): Boolean? = null

    override fun provideViewForFocus(): View? = null

    /**
     * Nothing is released on recycle; the next bind replaces the compose content.
     */
    override fun recycleViews(binding: ChatComposeViewLayoutBinding) = Unit
}
