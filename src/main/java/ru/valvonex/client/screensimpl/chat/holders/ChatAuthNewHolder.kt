/*
 * Renders one chat item as a Compose form from a ChatAuthNewState: a text input, a submit button
 * and an agreement text with two tagged, underlined link spans. bindState stores the state's
 * snapped flag, then sets the holder's ComposeView content to Input. Input keeps the field text,
 * error flag and button-enabled flag in remembered state keyed on the state object, so each new
 * state resets all three. Edits clear the error and enable the button whenever the text is
 * non-empty, and loading disables the field and shows a loader on the button.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatAuthNewState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInput
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.input.DsKitInput
import ru.valvonex.uikit.compose.ds.input.DsKitInputParams
import ru.valvonex.uikit.compose.ds.input.DsKitInputSettings
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

class ChatAuthNewHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatAuthNewState>(layoutBinding, chatRecyclerItemAnimator) {

    /**
     * Holds the snapped flag of the most recently bound state, and stays false until the first
     * bind; isSnapped reads it.
     */
    @JvmField
    var _isSnapped = false

    override fun isSnapped(): Boolean {
        return _isSnapped
    }

    /**
     * Returns the same ComposeView that Input receives and clears focus on when the button is
     * clicked.
     */
    override fun provideViewForFocus(): View {
        return LayoutBinding.composeView
    }

    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatAuthNewState) {
        // This is set before the content is replaced, so isSnapped reports the new state's value
        // as soon as the bind runs.
        _isSnapped = state.isSnapped
        // Each bind replaces the previous composition content with one built for the new state.
        binding.composeView.setContent {
            Input(state, binding.composeView)
        }
        // Flushes pending data-binding work on the binding now rather than waiting for the next
        // frame.
        binding.executePendingBindings()
    }

    @Composable
    fun Input(
        state: ChatAuthNewState,
        view: View
    ) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val screenWidth = screenWidthDp()
        // Recomputed only when density or screen width changes; context is not a key. GridHelper
        // returns a pixel width, which is converted to Dp here.
        val itemWidth: Dp = remember(density, screenWidth) {
            with(density) {
                GridHelper.getItemWidth(context, UiKitGridType.EVEN.value, 2).toDp()
            }
        }
        // With the parts "By continuing you accept", "Privacy Policy", "and" and "Terms", this
        // builds "By continuing you accept Privacy Policy and Terms". Each link span is underlined
        // and annotated with its tag, and the annotation's item is the link text itself.
        val termsOfUseAnnotatedString = buildAnnotatedString {
            append("${state.serviceAgreementText} ")

            pushStringAnnotation(PrivacyPolicyAnnotation.tag, state.serviceAgreementTextPrivacyPolicy)
            withStyle(style = SpanStyle(color = DsColor.sofia.color, textDecoration = TextDecoration.Underline)) {
                append(state.serviceAgreementTextPrivacyPolicy)
            }
            // Ends the privacy-policy annotation so the separator text is not covered by that tag.
            pop()

            append(" ${state.serviceAgreementTextSeparator} ")

            pushStringAnnotation(TermsOfAccessAnnotation.tag, state.serviceAgreementTextTerms)
            withStyle(style = SpanStyle(color = DsColor.sofia.color, textDecoration = TextDecoration.Underline)) {
                append(state.serviceAgreementTextTerms)
            }
            // Ends the terms annotation; the builder has no open annotation when it returns.
            pop()
        }
        // The semantics call with true merges all descendants into one accessibility node, and the
        // Box centres the fixed-width column.
        Box(modifier = Modifier
            .semantics(true) {},
            contentAlignment = Alignment.Center
        ) {
            Column(modifier = Modifier.width(itemWidth), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Keyed on state, so each new state puts its inputText into the field, replacing
                // whatever the user typed.
                val input = remember(state) { mutableStateOf(state.inputText) }
                // This is keyed on state, so each new state resets the error from isError. Any edit
                // clears it until the next state arrives.
                val isError = remember(state) { mutableStateOf(state.isError) }
                // This is computed once per state from the field's text at that moment. It starts
                // disabled while loading or when the text is empty. After that, onValueChanged sets
                // it from whether the text is empty.
                val isButtonEnabled = remember(state) { mutableStateOf(!state.isLoading && input.value.isNotEmpty()) }

                // The field writes its text into input and reads isError. It is disabled while
                // loading, and applies a phone mask when usePhoneMask is true.
                DsKitInput(
                    params = DsKitInputParams(
                        style = DsInput.Style.Argon,
                        type = DsInput.Type.David,
                        iconType = DsInput.IconType.Icon,
                    ),
                    input = input,
                    testTag = state.uniqueTag,
                    settings = DsKitInputSettings(
                        placeholder = state.placeHolderText,
                        icon = SoleaItem(SoleaTypedItem.avatar_16, SoleaColors.axum),
                        isEnabled = !state.isLoading,
                        withPhoneMask = state.usePhoneMask,
                    ),
                    isError = isError,
                    onValueChanged = { text ->
                        isError.value = false
                        isButtonEnabled.value = text.isNotEmpty()
                    },
                    onFocusChanged = { },
                )

                // The click handler only clears focus from the host view. Enablement and the click
                // animation both follow isButtonEnabled.
                DsKitButton(
                    onClick = {
                        view.clearFocus()
                    },
                    testTag = state.buttonTestTag,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(1f),
                    text = AnnotatedString(state.buttonCaption),
                    isEnabled = isButtonEnabled.value,
                    iconMode = if (state.isLoading) DsButton.IconMode.OnlyLoader else DsButton.IconMode.NoIcon,
                    size = DsButton.Size.Sybre,
                    style = DsButton.Style.Kioshi,
                    textAlign = DsButton.TextAlign.Center,
                    isClickAnimEnabled = isButtonEnabled.value
                )

                // The onClick handler is empty, so the tagged link spans are drawn but no tag
                // lookup happens here.
                DsKitTextView(
                    typo = DsTypo.kleodora,
                    color = DsColor.axum.color,
                    text = termsOfUseAnnotatedString,
                    testTag = state.privacyTestTag,
                    modifier = Modifier.padding(top = 24.dp),
                    textAlign = TextAlign.Start,
                    onClick = { },
                )
            }
        }
    }

    /**
     * Empty: nothing is released when the holder is recycled.
     */
    override fun recycleViews(binding: ChatComposeViewLayoutBinding) {
    }

    /**
     * Empty: the button and text click handlers live inside the composable, not here.
     */
    override fun createClicksCallbacks(binding: ChatComposeViewLayoutBinding) {
    }

    /**
     * Supplies the annotation tags attached to the two link spans in the agreement text.
     */
    companion object {
        private object PrivacyPolicyAnnotation {
            const val tag = "PRIVACY_POLICY"
        }

        private object TermsOfAccessAnnotation {
            const val tag = "TERMS_OF_USE"
        }
    }
}
