/*
 * Builds the chat item states shown in the pincode chats, one per enum constant, each implementing
 * ChatItemProvider.create to turn the resources wrapper and an untyped dynamicData payload into a
 * single ChatItemState. The Default group covers enabling a pincode and reporting the outcome,
 * EditPincode covers entering the current pin and sending or confirming the pin by email, and
 * SetNewPincode covers choosing a replacement pin. The caller picks the constant and must pass the
 * payload type that constant casts to, because the hard casts fail at runtime on a wrong or
 * missing value. Several constants read the SHARE_SUBS_FEATURE toggle at creation time to choose
 * between family and regular wording, so a toggle change only affects items created afterwards.
 * The constants keep no state between calls.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screens.factory.resultscreen.PincodeResultStateFactory
import ru.valvonex.client.screensimpl.chat.extensions.uid
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatEnablePincodePlankState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatProfileState
import ru.valvonex.client.screensimpl.chat.state.ChatResetPasswordState
import ru.valvonex.client.screensimpl.chat.state.ChatResultState
import ru.valvonex.client.screensimpl.chat.state.ChatSimpleErrorState
import ru.valvonex.client.screensimpl.chat.state.ChatSimpleMessageState
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.Action
import ru.valvonex.models.Control

/**
 * Has no members of its own and only groups the three provider enums, so the sealed hierarchy is
 * never instantiated directly.
 */
internal sealed class ChatSetPincodeItemProvider {

    /**
     * Items for the pincode enabling flow, from the first prompt through code entry, validation
     * errors and the success or failure result card.
     */
    internal enum class Default : ChatItemProvider {

        INITIAL_MESSAGE {
            // Ignores dynamicData; the text comes only from resources.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = resources.getString(R.string.chat_pincode_text_new),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = uid
                )
        },

        ENABLE_PINCODE_MESSAGE {
            // The title is fixed, and only the subtitle switches to the family wording when
            // SHARE_SUBS_FEATURE is on.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = resources.getString(R.string.chat_pincode_title),
                    subtitle =
                        if(AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn)
                            resources.getString(R.string.chat_pincode_text_family)
                        else
                            resources.getString(R.string.chat_pincode_text),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = uid
                )
        },

        ENABLE_PINCODE_PLANK {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState {
                // dynamicData must be a Pair of the profile state and a String; the string is
                // appended to uid, so several planks built from this constant can carry differing
                // tags.
                val (profilesState, uniquePart) = dynamicData as Pair<ChatProfileState, String>
                return ChatEnablePincodePlankState(
                    profileStates = profilesState,
                    uniqueTag = uid + uniquePart
                )
            }
        },

        ENABLE_PINCODE_BUTTON {
            // dynamicData must be a non-null Boolean, because the hard cast throws otherwise; true
            // gives ENABLE_GO_TO_PIN, and false gives ENABLE_PINCODE_SAVE_CHANGES.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatButtonState(
                    buttonAction =
                        if (dynamicData as Boolean)
                            ChatButtonState.ButtonAction.ENABLE_GO_TO_PIN
                        else
                            ChatButtonState.ButtonAction.ENABLE_PINCODE_SAVE_CHANGES,
                    uniqueTag = uid
                )
        },

        ENABLE_PINCODE_SKIP_BUTTON {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState {
                // Ignores dynamicData and always yields the skip action, with an explicit style
                // where ENABLE_PINCODE_BUTTON uses the default.
                return ChatButtonState(
                    style = 2132019942,
                    buttonAction = ChatButtonState.ButtonAction.ENABLE_PINCODE_SKIP,
                    uniqueTag = uid
                )
            }
        },

        ENABLE_PINCODE_TEXT {
            // Same toggle choice as ENABLE_PINCODE_MESSAGE, but rendered as a plain message rather
            // than a left-side bubble.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatSimpleMessageState(
                    text =
                        if(AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn)
                            resources.getString(R.string.pincode_third_screen_description_family)
                        else
                            resources.getString(R.string.pincode_third_screen_description),
                    uniqueTag = uid
                )
        },

        CODE_INPUT {
            // dynamicData is optional here: a String pre-fills the input, while null or any other
            // type falls back to an empty string. The two trailing positional arguments compile
            // after the named ones only while uniqueTag and inputText stay in their declared
            // positions in ChatCodeInputState.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatCodeInputState(
                    uniqueTag = uid,
                    inputText = dynamicData as? String ?: "",
                    4,
                    true
                )
        },

        REENTER_MESSAGE {
            // The safe cast means only an actual true selects the new reenter text; null, false or
            // a non-Boolean payload all give the older text.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatLeftMessageState(
                    title =
                        if (dynamicData as? Boolean == true)
                            resources.getString(R.string.chat_pincode_reenter_text_new)
                        else
                            resources.getString(R.string.chat_pincode_reenter_text),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = uid
                )
        },

        REENTER_ERROR {
            // Ignores dynamicData; shown when the repeated pin does not match.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatSimpleErrorState(
                    error = resources.getString(R.string.pincode_repeat_third_screen_error),
                    uniqueTag = uid
                )
        },

        PIN_IS_WRORNG_ERROR {
            // Ignores dynamicData and differs from REENTER_ERROR only in the error string.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatSimpleErrorState(
                    error = resources.getString(R.string.pincode_incorrect_pin_error),
                    uniqueTag = uid
                )
        },

        PINCODE_SET_RESULT {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState {
                // dynamicData must be a Pair whose second element is a Boolean; the first element
                // is only passed as the format argument of the chosen message. For example, a
                // payload of (x, true) with the toggle on gives the congratulation title, the
                // family message formatted with x, and Action.INDEX, while (x, false) gives the
                // information title, the second-screen message and CLOSE_CURRENT_FRAGMENT.
                val (feedbackReason, almostVictory) = dynamicData as Pair<Any?, Boolean>

                val title =
                    if (almostVictory)
                        resources.getString(R.string.pincode_congratulation)
                    else
                        resources.getString(R.string.alert_dialog_information_title)

                val message =
                    if (almostVictory)
                        // The family or regular wording is chosen only on the success branch; the
                        // false branch uses one message whatever the toggle says.
                        if (AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn)
                            resources.getString(R.string.pincode_congratulation_third_screen_family, feedbackReason)
                        else
                            resources.getString(R.string.pincode_set_success_desc, feedbackReason)
                    else
                        resources.getString(
                            R.string.pincode_congratulation_second_screen,
                            feedbackReason
                        )

                // The result card is built by PincodeResultStateFactory and then stored on a fresh
                // ChatResultState, so each call returns a new instance.
                return ChatResultState().apply {
                    this.resultState = PincodeResultStateFactory.createPincodeResultState(
                        title = title,
                        extra = message,
                        primaryControl = Control(
                            if (almostVictory) Action.INDEX else Action.CLOSE_CURRENT_FRAGMENT,
                            null,
                            resources.getString(R.string.pincode_go_home)
                        ),
                        isCrownIcon = false
                    )
                    uniqueTag = uniqueTag
                }
            }
        },

        PINCODE_SET_ERROR {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState {
                // The retry and cancel controls share this one action, so both buttons close the
                // current fragment and differ only in their labels.
                val action = Action.CLOSE_CURRENT_FRAGMENT

                return ChatResultState().apply {
                    // dynamicData must be a non-null Boolean, and isLoginError receives its
                    // negation, so passing false marks the failure as a login error.
                    resultState = PincodeResultStateFactory.createPincodeResultState(
                        title = resources.getString(R.string.pincode_set_error_title),
                        icon = R.drawable.ic_exception,
                        extra = resources.getString(R.string.pincode_set_error_desc),
                        primaryControl = Control(
                            action,
                            null,
                            resources.getString(R.string.pincode_set_error_retry)
                        ),
                        secondaryControl = Control(
                            action,
                            null,
                            resources.getString(R.string.pincode_set_error_cancel)
                        ),
                        isCrownIcon = false,
                        isLoginError = !(dynamicData as Boolean)
                    )
                    // Unlike the other items, this tag comes from the new ChatResultState itself
                    // rather than from uid.
                    uniqueTag = this.provideUniqueTag()
                }
            }
        }
    }

    /**
     * Items for editing an existing pincode: the prompt for the current pin, the forgotten-pin
     * link, and the steps that send the pin or confirm an email address.
     */
    enum class EditPincode : ChatItemProvider {

        SET_CURRENT_PINCODE {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = resources.getString(R.string.chat_pincode_set_current_pin_message),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = uid
                )
        },

        I_FORGET_PINCODE {
            // Passes resource ids instead of resolved strings, so resolving the title and style is
            // left to ChatResetPasswordState; dynamicData is ignored.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatResetPasswordState(
                    titleId = R.string.send_pincode_description,
                    styleId = 2132020560,
                    type = ChatResetPasswordState.Type.FORGET_PINCODE,
                    uniqueTag = uid
                )
        },

        PINCODE_REMINDER {
            // dynamicData is used only as the format argument of the subtitle string.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = resources.getString(R.string.pincode_recommendations),
                    subtitle = resources.getString(R.string.pincode_info, dynamicData),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = uid
                )
        },

        SEND_PINCODE_BUTTON {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.SEND_PINCODE,
                    uniqueTag = uid
                )
        },

        /**
         * Produces the same action and style as CONFIRM_EMAIL_BUTTON_CANCEL, so both cancel paths
         * are handled by the same CANCEL_SEND_PINCODE action.
         */
        CANCEL_SEND_PINCODE_BUTTON {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatButtonState(
                    style = 2132019942,
                    buttonAction = ChatButtonState.ButtonAction.CANCEL_SEND_PINCODE,
                    uniqueTag = uid
                )

        },

        PINCODE_SENT {
            // Shares the reset_pin_instruction subtitle with PINCODE_SENT_EMAIL, with dynamicData
            // as its format argument, and uses the Text_15_20 style rather than ChatLeftMessage.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = resources.getString(R.string.confirm_pin),
                    subtitle = resources.getString(R.string.reset_pin_instruction, dynamicData),
                    style = R.style.Text_15_20,
                    uniqueTag = uid
                )
        },

        PINCODE_SENT_EMAIL {
            // Differs from PINCODE_SENT only in its title.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = resources.getString(R.string.confirm_email),
                    subtitle = resources.getString(R.string.reset_pin_instruction, dynamicData),
                    style = R.style.Text_15_20,
                    uniqueTag = uid
                )
        },

        CONFIRM_EMAIL_MESSAGE {
            // dynamicData fills the change_email_instruction subtitle.
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = resources.getString(R.string.change_email),
                    subtitle = resources.getString(R.string.change_email_instruction, dynamicData),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = uid
                )
        },

        CONFIRM_EMAIL_BUTTON_CONTINUE {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.CONFIRM_EMAIL,
                    uniqueTag = uid
                )
        },

        CONFIRM_EMAIL_BUTTON_CANCEL {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatButtonState(
                    style = 2132019942,
                    buttonAction = ChatButtonState.ButtonAction.CANCEL_SEND_PINCODE,
                    uniqueTag = uid
                )
        },
    }

    /**
     * Items for choosing a new pincode after a reset: a prompt, the code input and the result
     * card.
     */
    internal enum class SetNewPincode : ChatItemProvider {

        SET_NEW_PINCODE {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = resources.getString(R.string.pincode_reset_info),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = uid
                )
        },

        /**
         * Behaves exactly like Default.CODE_INPUT, with an empty pre-fill for null or non-String
         * data.
         */
        CODE_INPUT {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState =
                ChatCodeInputState(
                    uniqueTag = uid,
                    inputText = dynamicData as? String ?: "",
                    4,
                    true
                )
        },

        PINCODE_RESET_RESULT {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState {
                // Only the first component is used, as the format argument of the success text;
                // the star projection means the components' types are not checked, but a payload
                // that is not a Pair still throws.
                val (feedbackReason) = dynamicData as Pair<*, *>
                return ChatResultState().apply {
                    // Unlike Default.PINCODE_SET_RESULT, this result has no failure branch, always
                    // closes the current fragment and sets isCrownIcon to true.
                    this.resultState = PincodeResultStateFactory.createPincodeResultState(
                        title = resources.getString(R.string.choose_new_play_password_title),
                        extra = resources.getString(
                            R.string.pincode_success_desc,
                            feedbackReason
                        ),
                        primaryControl = Control(
                            Action.CLOSE_CURRENT_FRAGMENT,
                            null,
                            resources.getString(R.string.pincode_go_home)
                        ),
                        isCrownIcon = true
                    )
                    uniqueTag = uniqueTag
                }
            }
        },
    }
}
