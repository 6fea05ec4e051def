/*
 * Shows a chat item where the user enters a new password and, unless the state hides it, a
 * confirmation, drawn with Compose inside a data-bound view holder. bindState records the snapped
 * flag and sets the Compose content from the bound state. Both inputs share one validity value,
 * seeded from state.isError, so an error marks both fields until typing in either resets it. Each
 * keystroke writes the text back into the state, closes any informer, fires an enable event from
 * the length rules, moves a progress bar and restarts a delayed job that shows a minimum-length
 * caption.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatCloseInformerEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState
import ru.valvonex.dskt.generated.organism.DsInput
import ru.valvonex.models.PasswordRules
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.input.DsKitInput
import ru.valvonex.uikit.compose.ds.input.DsKitInputParams
import ru.valvonex.uikit.compose.ds.input.DsKitInputSettings
import ru.valvonex.uikit.compose.ds.input.Validity
import ru.valvonex.uikit.compose.screenWidthDp

class ChatEmailRegisterNewHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatEmailRegisterState>(layoutBinding, chatRecyclerItemAnimator) {

    /**
     * Copied from each bound state so isSnapped answers for the state currently shown; false
     * before the first bind.
     */
    private var _isSnapped: Boolean = false

    override fun bindState(
        binding: ChatComposeViewLayoutBinding,
        state: ChatEmailRegisterState
    ) {
        val chatBinding = binding as ChatComposeViewLayoutBinding
        val emailRegisterChatState = state as ChatEmailRegisterState

        _isSnapped = emailRegisterChatState.isSnapped

        // setContent replaces the composition on every bind; the remember blocks keyed on state
        // start fresh when a different state object arrives.
        chatBinding.composeView.setContent {
            ChatEmailRegister(emailRegisterChatState)
        }

        // Applies pending data-binding changes now instead of on the next frame.
        chatBinding.executePendingBindings()
    }

    override fun isSnapped(): Boolean? = _isSnapped

    override fun recycleViews(binding: ChatComposeViewLayoutBinding) {
        val chatBinding = binding as ChatComposeViewLayoutBinding
    }

    /**
     * The ComposeView is the view offered for focus, since all input lives inside it.
     */
    override fun provideViewForFocus(): View? = (LayoutBinding as ChatComposeViewLayoutBinding).composeView

    @Composable
    fun ChatEmailRegister(
        state: ChatEmailRegisterState
    ) {
        val context = LocalContext.current
        val density: Density = LocalDensity.current
        val screenWidth = screenWidthDp()
        // Keyed on state, so a newly bound state re-seeds the shared validity from its isError
        // flag; both fields read and reset this one value.
        val validity = remember(state) {
            mutableStateOf(if (state.isError) Validity.Invalid else Validity.Valid)
        }
        // GridHelper gives the item width in pixels for the even grid at span 2; it is turned into
        // dp through density, e.g. 600 px at density 2 gives 300 dp, and kept as a plain float,
        // recomputed only when density or screen width change.
        val width: Float = remember(density, screenWidth) {
            with(density) {
                GridHelper.getItemWidth(
                    context,
                    UiKitGridType.EVEN.value,
                    2
                ).toDp()
            }.value
        }
        // semantics(true) merges the fields into one accessibility node.
        Box(
            modifier = Modifier
                .semantics(true) {},
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .width(width.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PasswordInput(state, validity)

                if (!state.isConfirmPasswordHidden) {
                    ConfirmPasswordInput(state, validity)
                }
            }
        }
    }

    @Composable
    fun PasswordInput(
        state: ChatEmailRegisterState,
        validity: MutableState<Validity>
    ) {
        // Scope ends with this composable, so a pending caption job is cancelled when the field
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // Keyed on state, so binding a new state puts its password into the field.
        val input = remember(state) { mutableStateOf(state.password) }
        // Follows the shared validity: an invalid password shows the field as an error.
        val isError = remember(validity.value) { mutableStateOf(validity.value == Validity.Invalid) }

        // Caption and its pending job are keyed on state, so a new state clears any shown hint.
        val captionState = remember(state) { mutableStateOf<String?>(null) }
        val captionJob = remember(state) { mutableStateOf<Job?>(null) }

        //пока растигиваем от 0 до 1 при заполнении минимального кол-ва символов

        val extraContentFull = remember {
            // Not keyed on state, so progress survives rebinding, and it starts at 0 even when the
            // field is prefilled, until the first keystroke.
            mutableFloatStateOf(0f)
        }

        // On each change the progress is length divided by minLength, 6 when rules are null: 3
        // chars give 0.5, and 9 chars with minLength 6 give 1.5, as nothing here limits it. The
        // caption is cleared at once and the previous job cancelled, so only the last keystroke's
        // job runs and the hint appears two seconds after typing stops.
        DsKitInput(
            params = DsKitInputParams(
                style = DsInput.Style.Argon,
                type = DsInput.Type.David,
                iconType = DsInput.IconType.Reveal
            ),
            testTag = state.uniqueTag,
            input = input,
            settings = DsKitInputSettings(
                placeholder = state.message,
                hasCaption = captionState.value != null,
                hasProgressBar = true,
                caption = captionState.value,
            ),
            progress = extraContentFull.floatValue,
            isError = isError,
            onValueChanged = { chars: String ->
                state.password = chars
                validity.value = Validity.Valid
                bus?.fireEvent(ChatCloseInformerEvent())

                val rules = state.passwordRules
                val isEnabled = isPasswordValid(chars, rules)
                bus?.fireEvent(ChatEvents.ToggleEnabledEvent(isEnabled))

                extraContentFull.floatValue = chars.length
                    .toFloat()
                    .div(rules?.minLength ?: 6)

                captionState.value = null
                captionJob.value?.cancel()
                captionJob.value = coroutineScope.launch {
                    // After the delay, a non-empty text shorter than the minimum shows the length
                    // hint, e.g. "abc" with minLength 8 shows it with 8; empty or long enough
                    // clears it.
                    delay(errorPasswordTimeoutMs)

                    val length = rules?.minLength ?: 6
                    captionState.value = if (chars.length < length && chars.length > 0) {
                        itemView.resources.getString(R.string.chat_password_length, length)
                    } else {
                        null
                    }
                }
            },
            onFocusChanged = { isFocus: Boolean ->
                bus?.fireEvent(ChatEvents.InputFocusChangedEvent(isFocus))
            },
        )
    }

    /**
     * Same flow as PasswordInput, but with a fixed placeholder, 8 dp top padding, input disabled
     * while the state is loading, and the caption set through setPasswordIsInvalid. Its enable
     * event checks only this field's own length against the rules.
     */
    @Composable
    fun ConfirmPasswordInput(
        state: ChatEmailRegisterState,
        validity: MutableState<Validity>
    ) {
        // Scope ends with this composable, cancelling any pending caption job when the field is
        // removed, e.g. when isConfirmPasswordHidden becomes true.
        val coroutineScope = rememberCoroutineScope()
        // Keyed on state, so binding a new state puts its passwordRepeated into the field.
        val input = remember(state) { mutableStateOf(state.passwordRepeated) }
        // Follows the shared validity: an invalid password shows the field as an error.
        val isError = remember(validity.value) { mutableStateOf(validity.value == Validity.Invalid) }

        val captionState = remember(state) { mutableStateOf<String?>(null) }
        val captionJob = remember(state) { mutableStateOf<Job?>(null) }

        // Unkeyed like the first field's progress, so it keeps its value across rebinds and starts
        // at 0.
        val extraContentFull = remember {
            mutableFloatStateOf(0f)
        }

        DsKitInput(
            params = DsKitInputParams(
                style = DsInput.Style.Argon,
                type = DsInput.Type.David,
                iconType = DsInput.IconType.Reveal
            ),
            testTag = state.uniqueTag,
            modifier = Modifier.padding(top = 8.dp),
            input = input,
            settings = DsKitInputSettings(
                placeholder = stringResource(ru.valvonex.dskt.R.string.dskt_ui_input_chat_password_confirm_placeholder),
                hasCaption = captionState.value != null,
                hasProgressBar = true,
                caption = captionState.value,
                isEnabled = !state.isLoading,
            ),
            progress = extraContentFull.floatValue,
            isError = isError,
            onValueChanged = { chars: String ->
                state.passwordRepeated = chars
                validity.value = Validity.Valid
                bus?.fireEvent(ChatCloseInformerEvent())

                val rules = state.passwordRules
                val isEnabled = isPasswordValid(chars, rules)
                bus?.fireEvent(ChatEvents.ToggleEnabledEvent(isEnabled))

                extraContentFull.floatValue = chars.length
                    .toFloat()
                    .div(rules?.minLength ?: 6)

                captionState.value = null
                captionJob.value?.cancel()
                captionJob.value = coroutineScope.launch {
                    delay(errorPasswordTimeoutMs)
                    // The rules and text are the ones captured at this keystroke, not read again
                    // after the delay.
                    setPasswordIsInvalid(chars, rules, captionState)
                }
            },
            onFocusChanged = { isFocus: Boolean ->
                bus?.fireEvent(ChatEvents.InputFocusChangedEvent(isFocus))
            },
        )
    }

    // Shows the minimum length hint while the entered password is non-empty but too short
    private fun setPasswordIsInvalid(
        password: String,
        passwordRules: PasswordRules?,
        caption: MutableState<String?>
    ) {
        // With minLength 6, lengths 1 to 5 show the hint; 0 and 6 or more clear it, so an empty
        // field never shows an error caption.
        val minLength = passwordRules?.minLength ?: 6
        val length = password.length
        caption.value = if (length in 1 until minLength) {
            itemView.resources.getString(R.string.chat_password_length, minLength)
        } else {
            null
        }
    }

    /**
     * True only with non-null rules and a length from minLength to maxLength inclusive: with 6 and
     * 20, lengths 6 and 20 pass, 5 and 21 fail; null text or null rules always give false.
     */
    private fun isPasswordValid(chars: CharSequence?, rules: PasswordRules?): Boolean {
        return chars != null && rules != null && chars.length >= rules.minLength &&
                chars.length <= rules.maxLength
    }

    companion object {
        /**
         * Quiet time after the last keystroke before either field's length caption is evaluated.
         */
        const val errorPasswordTimeoutMs: Long = 2000
    }

}
