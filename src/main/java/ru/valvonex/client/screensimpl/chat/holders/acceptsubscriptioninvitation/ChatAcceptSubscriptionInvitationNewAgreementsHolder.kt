/*
 * Draws one chat item: a row with a small icon and the state's badge text, and under it a
 * paragraph in which the state's clickableText part is drawn in another color and reacts to taps.
 * Content builds the annotated string from state.text, computes the left offset and width from
 * GridHelper for an even grid, and places both rows in a column of that width. A tap inside the
 * marked span fires ChatOpenAdditionalScreenEvent with TERM_OF_USE on the holder's bus, and taps
 * elsewhere in the paragraph do nothing.
 */
package ru.valvonex.client.screensimpl.chat.holders.acceptsubscriptioninvitation

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlin.text.substringAfter
import kotlin.text.substringBefore
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatComposeItemHolder
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationNewAgreementsState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.toSpanStyle
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Холдер чата с новыми соглашениями при принятии приглашения в подписку
 */
class ChatAcceptSubscriptionInvitationNewAgreementsHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    animator: ChatRecyclerItemAnimator,
) : ChatComposeItemHolder<ChatAcceptSubscriptionInvitationNewAgreementsState>(layoutBinding, animator) {
    /**
     * The holder has no focus view and no snap state of its own, so these overrides do nothing or
     * return null.
     */
    override fun recycleViews(binding: ChatComposeViewLayoutBinding) {}
    override fun provideViewForFocus(): View? = null
    override fun isSnapped(): Boolean? = null

    @Suppress("EffectKeys")
    @Composable
    override fun Content(binding: ChatComposeViewLayoutBinding, state: ChatAcceptSubscriptionInvitationNewAgreementsState) {
        val context = LocalContext.current
        val currentDensity = LocalDensity.current
        val screenWidth = screenWidthDp()
        // The plain and link parts share the same typography and differ only in color.
        val textStyle = toSpanStyle(DsTypo.kleodora, DsColor.axum.color)
        val clickableTextStyle = toSpanStyle(DsTypo.kleodora, DsColor.sofia.color)
        val text = state.text
        val clickableText = state.clickableText
        // Splits text at the first occurrence of clickableText: for text "Read the terms now" and
        // clickableText "terms" the result is "Read the " and " now" in the plain style around
        // "terms" in the link style. The annotation is pushed before the link part and popped
        // after it, so it covers exactly the clickable characters, which the onClick handler looks
        // up by the same tag.
        val annotatedText = buildAnnotatedString {
            withStyle(textStyle) {
                append(text.substringBefore(clickableText))
            }
            pushStringAnnotation(tag = "CLICKABLE_TEXT", annotation = "clickable_text")
            withStyle(clickableTextStyle) {
                append(clickableText)
            }
            pop()
            withStyle(textStyle) {
                // The second argument makes substringAfter return the whole text when
                // clickableText is not found.
                append(text.substringAfter(clickableText, text))
            }
        }
        val gridType = UiKitGridType.EVEN.value
        // Integer division and then plus one, so a resource value of 4 gives 3, and a value of 5
        // also gives 3.
        val marginHorizontalInColumn = intResource(2131427512) / 2 + 1
        val columnSpan = intResource(2131427511) / 2 + 1
        // The grid helpers return pixels, and toDp converts them with the current density. The
        // .value call keeps the plain float, which is turned back into dp at the modifiers.
        // Results are cached until density or screen width change, and context is read but is not
        // a key.
        val marginStart = remember(currentDensity, screenWidth) {
            with(currentDensity) {
                GridHelper.getColumnStartPosition(
                    /* context = */ context,
                    /* columnType = */ gridType,
                    /* marginHorizontalInColumn = */ marginHorizontalInColumn
                ).toDp()
            }
        }.value
        val barWidth = remember(currentDensity, screenWidth) {
            with(currentDensity) {
                GridHelper.getItemWidth(
                    /* context = */ context,
                    /* columnType = */ gridType,
                    /* spanColumn = */ columnSpan,
                ).toDp()
            }
        }.value
        // The start padding shifts the item to its grid column, and merged semantics let
        // accessibility treat the whole item as one node.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(start = marginStart.dp)
                .semantics(mergeDescendants = true) {},
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .width(width = barWidth.dp),
                verticalArrangement = Arrangement.spacedBy(space = 12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.recomposeTrafficLight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The 12dp icon has no content description, so screen readers skip it and read
                    // only the badge text.
                    Image(
                        painter = rememberSoleaPainter(
                            SoleaItem(
                                shape = SoleaTypedItem.about_16,
                                soleaColors = SoleaColors.rome
                            ),
                            1f
                        ),
                        contentDescription = null, //decorative element
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .size(12.dp)
                    )
                    DsKitTextView(
                        textStyle = DsTypo.kleodora,
                        textColor = DsColor.rome.color,
                        text = state.badge,
                    )
                }
                // The click lambda is remembered per annotated text and holder instance, so a new
                // lambda is made only when the text content or the holder changes.
                ClickableText(
                    text = annotatedText,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(barWidth.dp),
                    onClick = remember(annotatedText, this@ChatAcceptSubscriptionInvitationNewAgreementsHolder) {
                        { offset ->
                            // Only a tap on the annotated span opens the terms of use, as the
                            // older agreements holder's link does.
                            annotatedText.getStringAnnotations("CLICKABLE_TEXT", offset, offset)
                                .firstOrNull()?.let {
                                    bus.fireEvent(ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.TERM_OF_USE))
                                }
                        }
                    }
                )
            }
        }
    }

    companion object
}
