/*
 * Draws a newer action-button chat item with Compose inside the layout's ComposeView instead of
 * data-bound views. Each bind replaces the Compose content. It sizes the button from the grid and
 * maps the state's string keys to button options, with a default for unknown keys. On click it
 * hides the soft keyboard, then posts the same ActionData event with the state's index that
 * ChatActionButtonHolder sends. Only the captured state and binding are shared between bind and
 * the click lambda.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatActionButtonNewState
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.utils.ViewUtils

class ChatActionButtonNewHolder(layoutBinding: ChatComposeViewLayoutBinding, chatRecyclerItemAnimator: ChatRecyclerItemAnimator) :
        ChatItemHolder<ChatComposeViewLayoutBinding, ChatActionButtonNewState>(layoutBinding, chatRecyclerItemAnimator) {
    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatActionButtonNewState) {
        binding.composeView.setContent {
            val context = LocalContext.current
            val density = LocalDensity.current
            val width = density.run {
                // Keyed on density and screen width, so the width is recomputed only when one of
                // them changes, for example after a rotation changes screenWidthDp. GridHelper
                // gives a pixel width, which toDp converts inside the density scope.
                remember(this, screenWidthDp()) {
                    GridHelper.getItemWidth(context, UiKitGridType.EVEN.value, 2).toDp()
                }
            }
            // The Box centres the fixed-width button inside the ComposeView.
            Box(
                contentAlignment = Alignment.Center) {
                // The icon mode, size and text-align keys are lowercased before their map lookups,
                // so "Center" and "center" find the same entry, and a miss falls back to the value
                // after the elvis. The style key is passed to valueOf unchanged, without
                // lowercasing.
                DsKitButton(aTestTag = "",
                    onClick = {
                        ViewUtils.hideSoftKeyboard(binding.composeView)
                        bus.fireEvent(ChatEvents.ActionData(state.index))
                    },
                    modifier = Modifier.width(width),
                    text = AnnotatedString(state.primaryText),
                    secondaryText = state.secondaryText,
                    icon = state.soleaItem,
                    iconMode = DsButton.IconMode.all[state.iconModeKey.lowercase()] ?: DsButton.IconMode.NoIcon,
                    size = DsButton.Size.all[state.sizeKey.lowercase()] ?: DsButton.Size.Shinnok,
                    style = DsButton.Style.valueOf(state.styleKey) ?: DsButton.Style.Makoto,
                    enabled = state.isEnabled,
                    textAlign = DsButton.TextAlign.all[state.textAlignKey.lowercase()] ?: DsButton.TextAlign.Center
                )
            }
        }
        // Flushes pending binding changes now rather than on the next frame, so the layout is
        // current when the item is measured.
        binding.executePendingBindings()
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun isSnapped(): Boolean? {
        return null
    }

    override fun recycleViews(binding: ChatComposeViewLayoutBinding) {

    }

    companion object
}
