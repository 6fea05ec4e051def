/*
 * Shows a chat list item with a Compose text input and a continue button, hosted in a view-based
 * holder. bindState stores the snap flag and sets the ComposeView content from a ChatInputState.
 * Input copies that state into local Compose state and sends focus changes and button clicks
 * through the holder's bus, with the adapter position and action attached. The button is enabled
 * only when not loading, the input is non-empty and, if a condition text is required, the input
 * matches it exactly.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatInputState
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInput
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.input.DsKitInput
import ru.valvonex.uikit.compose.ds.input.DsKitInputParams
import ru.valvonex.uikit.compose.ds.input.DsKitInputSettings
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.utils.ViewUtils

class ChatInputHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatInputState>(layoutBinding, chatRecyclerItemAnimator) {

    /**
     * Holds the snap flag from the last bound state so that isSnapped can report it without
     * keeping the whole state object.
     */
    private var _isSnapped = false

    /**
     * Each bind replaces the ComposeView content, so the UI always shows the most recently bound
     * ChatInputState.
     */
    override fun bindState(layoutBinding: ChatComposeViewLayoutBinding, items: ChatInputState) {
        _isSnapped = items.isSnapped
        val tempView = layoutBinding.composeView
        tempView.setContent {
            Input(items, tempView)
        }
        // Applies pending data-binding changes right away, not on the next frame, so the item is
        // laid out before it is measured.
        layoutBinding.executePendingBindings()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun Input(items: ChatInputState, tempView: View) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val screenWidthDp = screenWidthDp()
        // Column width is one item of the even grid spanning two columns
        val modifierFillWidth = remember(density, screenWidthDp) {
            // The grid helper returns the width in pixels, and the density conversion turns it
            // into dp. The remember keys make the width recompute when the density or screen width
            // changes, for example after rotation.
            val maxWidth =
                GridHelper.getItemWidth(context, UiKitGridType.EVEN.value, 2).toFloat()
            with(density) { maxWidth.toDp() }
        }
        // Exposing test tags as resource ids lets UI automation find the input and button by their
        // tags.
        Box(
            modifier = Modifier.semantics(mergeDescendants = true) { testTagsAsResourceId = true },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.width(width = modifierFillWidth),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Every remembered value is keyed on items, so binding a new state object resets
                // the typed text, the error flag and the enabled flag. Binding the same object
                // keeps them.
                val inputState = remember(items) { mutableStateOf(items.input) }
                val actionState = remember(items) { mutableStateOf(items.action) }
                val isNeedCheckButtonEnablingByInputState = remember(items) { mutableStateOf(items.isNeedCheckButtonEnablingByInput) }
                val buttonEnablingByInputConditionTextState = remember(items) { mutableStateOf(items.buttonEnablingByInputConditionText) }
                val isErrorState = remember(items) { mutableStateOf(items.isError) }
                // Example: if isLoading is false, the input is "1234", the check is on and the
                // condition text is "1234", the button starts enabled. With a condition text of
                // "12", it starts disabled.
                val isButtonEnabledState = remember(items) {
                    mutableStateOf(!items.isLoading &&
                            inputState.value.isNotEmpty() &&
                            (!isNeedCheckButtonEnablingByInputState.value ||
                                    buttonEnablingByInputConditionTextState.value == inputState.value))
                }
                // On each edit, the error highlight is cleared and the enabled flag is recomputed
                // against the condition text.
                DsKitInput(
                    params = DsKitInputParams(
                        style = DsInput.Style.Argon,
                        type = DsInput.Type.David,
                        iconType = DsInput.IconType.None,
                    ),
                    input = inputState,
                    testTag = items.inputTestTag,
                    settings = DsKitInputSettings(
                        placeholder = items.placeholder,
                        isEnabled = !items.isLoading,
                        withPhoneMask = items.usePhoneMask
                    ),
                    isError = isErrorState,
                    onValueChanged = { _ ->
                        isErrorState.value = false
                        isButtonEnabledState.value =
                            !isNeedCheckButtonEnablingByInputState.value ||
                                    buttonEnablingByInputConditionTextState.value == inputState.value
                    },
                    onFocusChanged = { isFocused ->
                        bus?.fireEvent(ChatEvents.InputFocusChangedEvent(isFocused))
                    },
                )

                // While loading, the button shows only a loader. On a click, it hides the soft
                // keyboard first and then sends the current text, adapter position and action as
                // one event.
                DsKitButton(
                    tag = items.buttonTestTag,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    text = AnnotatedString(items.buttonCaption),
                    iconMode = if (items.isLoading) DsButton.IconMode.OnlyLoader else DsButton.IconMode.NoIcon,
                    isEnabled = isButtonEnabledState.value,
                    size = DsButton.Size.Sybre,
                    style = DsButton.Style.Kioshi,
                    textAlign = DsButton.TextAlign.Center,
                    onClick = {
                        ViewUtils.hideSoftKeyboard(tempView)
                        bus?.fireEvent(
                            ChatEvents.InputContinueButtonClickEvent(
                                input = inputState.value,
                                adapterPos = adapterPosition,
                                action = actionState.value
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Returns the value cached in bindState, so it reflects the most recent bind.
     */
    override fun isSnapped(): Boolean = _isSnapped

    /**
     * Returns the ComposeView that hosts the input, so focus is given to the Compose content.
     */
    override fun provideViewForFocus(): View = LayoutBinding.composeView

    /**
     * The Compose content is replaced on the next bind, so there is nothing to release here.
     */
    override fun recycleViews(layoutBinding: ChatComposeViewLayoutBinding) {}
}
