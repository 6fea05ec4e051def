/*
 * Shows a chat item as a Compose system message with two stacked buttons below it, all sized to
 * the UI kit grid. bindState lays this out in the holder's ComposeView. Each button fires
 * ChatEvents.ActionData on the holder's bus: 0 for the primary button and 1 for the other. One
 * shared isClickEnabled state turns both buttons off after the first tap. recycleViews turns them
 * back on when the holder is reused.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatEnableNotificationsChoiceState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.chatmessage.DsKitChatMessage
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.utils.ViewUtils

class ChatEnableNotificationsChoiceHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatEnableNotificationsChoiceState>(
    layoutBinding = layoutBinding,
    mChatRecyclerItemAnimator = chatRecyclerItemAnimator
) {
    /**
     * Held by the holder rather than remembered in the composition, so it persists when bindState
     * calls setContent again. Reading .value during composition makes both buttons recompose when
     * it changes.
     */
    private val isClickEnabled = mutableStateOf(true)

    /**
     * Each call replaces the ComposeView content. The values read from state are read when this
     * content runs.
     */
    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatEnableNotificationsChoiceState) {
        binding.composeView.setContent {
            val localContext = LocalContext.current
            val density = LocalDensity.current

            /** Ширина экрана **/
            val screenWidth = screenWidthDp()
            val uiKitGridType = UiKitGridType.EVEN.value

            // Integer division: a resource value of 12 gives column 7, and an odd value of 5 gives
            // 3.
            val startLeftColumn: Int =
                intResource(2131427512) / 2 + 1
            // The grid helper returns pixels, which are converted to dp here. The result is
            // recomputed only when density or screen width changes, such as on rotation.
            val leftMarginPadding = remember(density, screenWidth) {
                with(density) { (
                    GridHelper.getColumnStartPosition(localContext, uiKitGridType, startLeftColumn)
                ).toDp() }
            }

            // Same rule as the start column: a resource value of 12 gives 7 columns.
            val columnCount: Int =
                intResource(2131427511) / 2 + 1
            val itemWidth = remember(density, screenWidth) { with(density) { (
                GridHelper.getItemWidth(localContext, uiKitGridType, columnCount)).toDp() }
            }

            // Both buttons use this fixed two-column width, whatever the message width.
            val buttonWidth = remember(density, screenWidth) { with(density) { (
                GridHelper.getItemWidth(localContext, uiKitGridType, span = 2)).toDp() }
            }

            val messageTitle = state.messageTitle
            val messageExtras = state.messageExtras

            val primaryButtonText = AnnotatedString(state.primaryButtonCaption)
            val isPrimaryButtonEnabled = isClickEnabled.value
            // The remember keys are the holder and the binding, so the same lambda survives
            // recompositions and the buttons do not see a new onClick each time.
            val onPrimaryButtonClick = remember<() -> Unit>(
                this@ChatEnableNotificationsChoiceHolder, binding
            ) {
                {
                    binding.composeView.apply {
                        // The flag is cleared before the event is fired, so a second tap on either
                        // button finds both buttons already disabled.
                        isClickEnabled.value = false
                        ViewUtils.hideSoftKeyboard(this)
                        // Index 0 marks the primary choice, and the other button sends 1.
                        bus.fireEvent(ChatEvents.ActionData(0))
                    }
                }
            }

            val otherButtonText = AnnotatedString(state.otherButtonCaption)
            val isOtherButtonEnabled = isClickEnabled.value
            // Built like the primary handler. The only difference is the action index it fires.
            val onOtherButtonClick = remember<() -> Unit>(
                this@ChatEnableNotificationsChoiceHolder, binding
            ) {
                {
                    binding.composeView.apply {
                        isClickEnabled.value = false
                        ViewUtils.hideSoftKeyboard(this)
                        // Index 1 tells listeners that the secondary choice was picked.
                        bus.fireEvent(ChatEvents.ActionData(1))
                    }
                }
            }

            // Outer column: the message and the button group are 24 dp apart and aligned to the
            // start edge.
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth(),
            ) {
                // The grid start offset is applied as padding, and the width is fixed to the
                // computed item width, so the bubble lines up with the grid.
                DsKitChatMessage(
                    style = DsChatMessage.Style.Light,
                    origin = DsChatMessage.Origin.System,
                    blocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "",
                    title_ = messageTitle,
                    extraItems = messageExtras,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(start = leftMarginPadding)
                        .width(itemWidth)
                )
                // The buttons are centred horizontally across the full width and spaced 12 dp
                // apart.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                ) {
                    // Enabled only while isClickEnabled is true, the same flag as the other
                    // button.
                    DsKitButton(
                        style = DsButton.Style.Kioshi,
                        size = DsButton.Size.Kabal,
                        textAlign = DsButton.TextAlign.Center,
                        text = primaryButtonText,
                        isEnabled = isPrimaryButtonEnabled,
                        testTag = "",
                        onClick = onPrimaryButtonClick,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .width(buttonWidth)

                    )
                    // Matches the primary button in size and width, with a different style.
                    DsKitButton(
                        style = DsButton.Style.Makoto,
                        size = DsButton.Size.Kabal,
                        textAlign = DsButton.TextAlign.Center,
                        text = otherButtonText,
                        isEnabled = isOtherButtonEnabled,
                        testTag = "",
                        onClick = onOtherButtonClick,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .width(buttonWidth)
                    )
                }
            }
        }
    }

    /**
     * Only the click flag is reset, so the next item's buttons start enabled; the next bindState
     * replaces the content through setContent.
     */
    override fun recycleViews(binding: ChatComposeViewLayoutBinding) {
        // Without this reset, a reused holder would show its buttons disabled after a tap on an
        // earlier item.
        isClickEnabled.value = true
    }

    /**
     * This item gives the caller no view to focus.
     */
    override fun provideViewForFocus(): View? = null
    override fun isSnapped(): Boolean? = null
}
