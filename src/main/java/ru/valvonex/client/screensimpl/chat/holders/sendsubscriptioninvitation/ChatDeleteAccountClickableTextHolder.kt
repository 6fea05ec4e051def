/*
 * Binds a chat item whose text contains an underlined, clickable part, drawn with Compose inside a
 * ComposeView. The text is split around the first occurrence of clickableText, and only that part
 * carries a string annotation. ClickableText's onClick looks for that annotation at the tapped
 * offset, so only taps on the underlined part post a DeleteAccountTextClickEvent with this
 * holder's adapter position. The text width is derived from the UiKit grid helper and kept until
 * the density or screen width changes.
 */
package ru.valvonex.client.screensimpl.chat.holders.sendsubscriptioninvitation

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatDeleteAccountClickableTextState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.toSpanStyle
import ru.valvonex.uikit.compose.screenWidthDp

class ChatDeleteAccountClickableTextHolder(
    layoutBinding: ChatComposeViewLayoutBinding, chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatDeleteAccountClickableTextState>(
    layoutBinding, chatRecyclerItemAnimator
) {

    override fun recycleViews(binding: ChatComposeViewLayoutBinding) {
    }

    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatDeleteAccountClickableTextState) {
        binding.composeView.setContent {
            val context = LocalContext.current
            val density = LocalDensity.current
            // Keyed on density and screen width, the grid width is computed again only when either
            // changes, for example on rotation.
            val width = remember(density, screenWidthDp()) {
                val widthPx = GridHelper.getItemWidth(
                    context,
                    UiKitGridType.EVEN.value,
                    2
                )
                // GridHelper gives pixels; Compose's width modifier needs dp.
                with(density) { widthPx.toDp() }
            }

            val annotatedString = buildAnnotatedString {
                withStyle(DsTypo.kleodora.toSpanStyle(DsColor.axum.color)) {
                    // Example: text "You can delete account here" with clickable text "delete
                    // account" yields "You can " plain, "delete account" underlined, and " here"
                    // plain.
                    append(state.text.substringBefore(state.clickableText))
                }
                // The tag pushed here marks the span up to pop(), so only the underlined part can
                // be found by the click handler.
                pushStringAnnotation(tag = "CLICKABLE_TEXT", annotation = "")
                withStyle(
                    DsTypo.kleodora.toSpanStyle(
                        DsColor.sofia.color,
                        TextDecoration.Underline
                    )
                ) {
                    append(state.clickableText)
                }
                pop()
                withStyle(DsTypo.kleodora.toSpanStyle(DsColor.axum.color)) {
                    // The fallback of state.text applies when clickableText is not found in the
                    // text.
                    append(state.text.substringAfter(state.clickableText, state.text))
                }
            }

            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.semantics(mergeDescendants = true) { testTagsAsResourceId = true }
            ) {
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier
                        .width(width)
                        .testTag(state.testTag),
                    onClick = { offset ->
                        annotatedString.getStringAnnotations("CLICKABLE_TEXT", offset, offset)
                            .firstOrNull()?.let {
                                // The adapter position tells listeners which chat item was tapped.
                                bus.fireEvent(
                                    ChatEvents.DeleteAccountTextClickEvent(
                                        adapterPosition
                                    )
                                )
                            }
                    }
                )
            }
        }
    }

    /**
     * This item reports no snap state.
     */
    override fun isSnapped(): Boolean? = null

    override fun provideViewForFocus(): View? = null
}
