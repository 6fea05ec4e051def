/*
 * Builds the chat item states shown during the sign-in, registration, password-reset and
 * notification-prompt steps of a chat screen. Each nested enum groups the entries of one step, and
 * each entry implements ChatItemProvider.create, turning a ResourcesWrapper and an untyped extra
 * into a new state object. What extra must hold differs per entry. Some entries use safe casts
 * with empty or null fallbacks and accept anything, while others cast hard and throw on a null or
 * wrongly shaped value, so callers must pass what each entry reads. Text comes from the extra,
 * from the wrapper's strings, or from both. Most entries tag their state through getUid on the
 * entry itself.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.factory.ChatRegisterResultStateFactory
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatAuthState
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageNewState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatLoginEmailState
import ru.valvonex.client.screensimpl.chat.state.ChatRegisterCallResultState
import ru.valvonex.client.screensimpl.chat.state.ChatResetPasswordState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageNewState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatSwitchToSmsState
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.models.PasswordRules
import ru.valvonex.models.kotlinmodels.EmailAuthMetadata
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.user.User
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.utils.Assert

/**
 * Acts only as a namespace. It declares no members, and the nested enums implement
 * ChatItemProvider rather than extend this class, since an enum cannot extend a class.
 */
@StabilityInferred(parameters = 0)
sealed class ChatAuthItemProvider {
    /**
     * Entries for the first auth step: the greeting, the contact form in its three variants, the
     * echoed contact and a continue button.
     */
    enum class Auth : ChatItemProvider {
        MESSAGE_GREETING {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                // The Pair is reached through a safe cast, so a null or non-Pair extra gives an
                // empty title and text. Each half is then cast with `as String?`, which is unsafe:
                // a half of another type, such as an Int, throws instead of falling back.
                val greeting = (extra as? Pair<*, *>)?.first as String? ?: ""
                val greetingText = (extra as? Pair<*, *>)?.second as String? ?: ""
                return ChatLeftMessageState(
                    title = greeting,
                    extra = greetingText,
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(MESSAGE_GREETING),
                )
            }
        },
        /**
         * Every cast here is safe, unlike MESSAGE_GREETING, so a wrongly typed half becomes null
         * instead of throwing. The title may stay null. A missing or blank second half gives an
         * empty extras array, not an array with one blank element. For example, Pair("Hi", "  ")
         * gives the title "Hi" and no extras.
         */
        MESSAGE_GREETING_NEW {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatLeftMessageNewState(
                    style = DsChatMessage.Style.Light,
                    title = (extra as? Pair<*, *>)?.first as? String,
                    extras = ImmutableArray(
                        ((extra as? Pair<*, *>)?.second as? String)
                            ?.takeIf { it.isNotBlank() }
                            ?.let { arrayOf(it) }
                            ?: emptyArray()
                    ),
                    uniqueTag = getUid(MESSAGE_GREETING_NEW),
                )
        },
        FORM {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                val usePhoneMask: Boolean
                val inputText: String
                // The extra takes one of two shapes: a bare Boolean (the phone mask flag), which
                // leaves the input empty, or a Pair of input String and mask flag. Anything else,
                // null included,
                // fails the cast to Pair and throws ClassCastException.
                if (extra is Boolean) {
                    usePhoneMask = extra
                    inputText = ""
                } else {
                    val pair = extra as Pair<*, *>
                    // Inside the Pair the order is (text, flag). Both halves are cast to non-null
                    // types, so a Pair holding null in either slot throws as well. For example,
                    // Pair("abc", false) gives inputText "abc" with the mask off.
                    usePhoneMask = pair.second as Boolean
                    inputText = pair.first as String
                }
                return ChatAuthState(
                    uniqueTag = getUid(FORM),
                    usePhoneMask = usePhoneMask,
                    inputText = inputText,
                )
            }
        },
        /**
         * Only a String extra fills the input; anything else leaves it empty.
         */
        FORM_ONLY_EMAIL {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatAuthState(
                    uniqueTag = getUid(FORM_ONLY_EMAIL),
                    authType = ChatAuthState.AuthType.ONLY_EMAIL,
                    inputText = extra as? String ?: "",
                )
        },
        /**
         * Only a String extra fills the input; anything else leaves it empty.
         */
        FORM_ONLY_PHONE {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatAuthState(
                    uniqueTag = getUid(FORM_ONLY_PHONE),
                    authType = ChatAuthState.AuthType.ONLY_PHONE,
                    inputText = extra as? String ?: ""
                )
        },
        /**
         * A non-String extra leaves the title null.
         */
        MESSAGE_CONTACT {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatRightMessageNewState(
                    style = DsChatMessage.Style.Dark,
                    title = extra as? String,
                    uniqueTag = getUid(MESSAGE_CONTACT),
                )
        },
        /**
         * Passes only buttonAction and uniqueTag by name, so ChatButtonState's leading parameter
         * keeps its default value. RegisterEmail.CONTINUE_BUTTON instead passes false for it by
         * position.
         */
        CONTINUE_BUTTON {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatButtonState(buttonAction = ChatButtonState.ButtonAction.CONTINUE_AUTH, uniqueTag = getUid(CONTINUE_BUTTON))
        }
    }

    /**
     * Entries for registering by email: the greeting, the password form, the echoed address, two
     * success messages, a continue button and the switch to another method.
     */
    enum class RegisterEmail : ChatItemProvider {
        MESSAGE {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                // The cast to Pair is unsafe, so a null or non-Pair extra throws. A null first
                // half falls back to the wrapper string for the fixed numeric id, while a
                // non-String first half throws. The second half must be a CharSequence or null and
                // becomes the message body below.
                val greeting = (extra as Pair<*, *>).first as String? ?: wrapper.getString(2131952230)

                return ChatLeftMessageState(
                    title = greeting,
                    extra = (extra as Pair<*, *>).second as CharSequence?,
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(MESSAGE),
                )
            }
        },
        /**
         * Extra must be a Pair of nullable PasswordRules and the nullable metadata text, shown as
         * the message (as in LoginEmail.INPUT). Either may be null, but a non-Pair extra throws.
         */
        FORM {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                // The state is built with its no-argument constructor and filled in apply, so
                // these properties are assigned after construction rather than passed in.
                return ChatEmailRegisterState().apply {
                    uniqueTag = getUid(FORM)
                    // This cast smart-casts extra to Pair for the next statement, which is why its
                    // second half is read there without a cast of its own. Swapping the two
                    // assignments would no longer compile.
                    passwordRules = (extra as Pair<*, *>).first as PasswordRules?
                    message = (extra.second as String?).orEmpty()
                }
            }
        },
        MESSAGE_WITH_BUTTON {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                // If execution gets past the assert, the unsafe cast below still throws on a null
                // or non-String extra. Default.MESSAGE_WITH_BUTTON falls back to an empty title in
                // that case.
                Assert.assertNotNull(extra as? String)

                return ChatRightMessageState(
                    title = extra as String,
                    withBackBtn = true,
                    backType = ChatRightMessageState.BackType.TO_AUTH,
                    backIcon = R.drawable.ic_close_24_white,
                    style = R.style.ChatRightMessage,
                    uniqueTag = getUid(MESSAGE_WITH_BUTTON),
                )
            }
        },
        /**
         * Ignores extra; the title and body come from resources. This entry and
         * MESSAGE_SUCCESSFUL_REGISTER_OTP differ only in which string pair they load. Both pass
         * the same numeric style as the other success messages in this file.
         */
        MESSAGE_SUCCESSFUL_REGISTER {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = wrapper.getString(R.string.mailu_already_authorized_success_register_title_RAW),
                    extra = wrapper.getString(R.string.mailu_already_authorized_success_register_response),
                    style = 2132018864,
                    uniqueTag = getUid(MESSAGE_SUCCESSFUL_REGISTER),
                )
        },
        MESSAGE_SUCCESSFUL_REGISTER_OTP {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = wrapper.getString(R.string.mailu_success_register_title_RAW),
                    extra = wrapper.getString(R.string.mailu_success_register_response),
                    style = 2132018864,
                    uniqueTag = getUid(MESSAGE_SUCCESSFUL_REGISTER_OTP),
                )
        },
        CONTINUE_BUTTON {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatButtonState(false, ChatButtonState.ButtonAction.CONFIRM_PASSWORD, getUid(CONTINUE_BUTTON))
        },
        SWITCH_TO_NEXT_METHOD {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatSwitchToSmsState(text = extra as String, uniqueTag = getUid(SWITCH_TO_NEXT_METHOD))
        }
    }

    /**
     * Entries for signing in with an existing email: the greeting, the password input, a prompt
     * and the switch to another method.
     */
    enum class LoginEmail : ChatItemProvider {
        MESSAGE {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {

                // Handles extra the same way as RegisterEmail.MESSAGE: a Pair is required, and a
                // null first half falls back to the same wrapper string.
                val greeting = (extra as Pair<*, *>).first as String? ?: wrapper.getString(2131952230)

                return ChatLeftMessageState(
                    title = greeting,
                    extra = (extra as Pair<*, *>).second as CharSequence?,
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(MESSAGE),
                )
            }
        },
        INPUT {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatLoginEmailState(
                uniqueTag = getUid(INPUT),
                passwordRules = (extra as Pair<*, *>).first as PasswordRules,
                message = (extra as Pair<*, *>).second as String
            )
        },
        /**
         * Ignores extra; the prompt text is fixed in resources.
         */
        ENTER_YOUR_PASSWORD_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatLeftMessageState(
                title = wrapper.getString(R.string.mailu_enter_account_password_msg),
                style = R.style.ChatLeftMessage,
                uniqueTag = getUid(ENTER_YOUR_PASSWORD_MESSAGE),
            )
        },
        SWITCH_TO_NEXT_METHOD {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatSwitchToSmsState(text = extra as String, uniqueTag = getUid(SWITCH_TO_NEXT_METHOD))
        }
    }

    /**
     * Lenient variants: every cast is safe, so any extra, null included, yields a state, and a
     * missing or non-String value becomes an empty title.
     */
    enum class Default : ChatItemProvider {
        MESSAGE {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = extra as? String ?: "",
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(MESSAGE)
                )
        },

        MESSAGE_WITH_BUTTON {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                val messagePhrase = extra as? String ?: ""

                return ChatRightMessageState(
                    title = messagePhrase,
                    withBackBtn = true,
                    backType = ChatRightMessageState.BackType.TO_AUTH,
                    backIcon = R.drawable.ic_close_24_white,
                    style = R.style.ChatRightMessage,
                    uniqueTag = getUid(MESSAGE_WITH_BUTTON)
                )
            }
        }
    }

    /**
     * Neither entry reads extra. The message comes from resources, and the button state carries
     * only its tag.
     */
    enum class ResetPassword : ChatItemProvider {
        MESSAGE {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = wrapper.getString(R.string.mailu_password_recovery),
                    extra = wrapper.getString(R.string.mailu_password_forgot_msg),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(MESSAGE)
                )
        },
        BUTTON {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatResetPasswordState(uniqueTag = getUid(BUTTON))
        }
    }

    /**
     * Entries for the phone code step: the code input, the echoed number, the entered code and the
     * success or confirmation messages.
     */
    enum class LoginRegisterPhone : ChatItemProvider {
        /**
         * The code input keeps no id and no keep-code flag (ChatCodeInputState has neither), so
         * extra is not read.
         */
        CODE_INPUT {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatCodeInputState(
                    uniqueTag = getUid(CODE_INPUT),
                )
        },

        MESSAGE_WITH_BUTTON {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                // Same lenient handling as Default.MESSAGE_WITH_BUTTON: a null or non-String extra
                // gives an empty title instead of throwing.
                val messagePhrase = extra as? String ?: ""

                return ChatRightMessageState(
                    title = messagePhrase,
                    withBackBtn = true,
                    backType = ChatRightMessageState.BackType.TO_AUTH,
                    backIcon = R.drawable.ic_close_24_white,
                    style = R.style.ChatRightMessage,
                    uniqueTag = getUid(MESSAGE_WITH_BUTTON)
                )
            }
        },

        /**
         * Shows only the title, with no body text, unlike
         * RegisterEmail.MESSAGE_SUCCESSFUL_REGISTER_OTP, which loads the same title plus a
         * response string.
         */
        MESSAGE_SUCCESSFUL_REGISTER {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatLeftMessageState(
                title = wrapper.getString(R.string.mailu_success_register_title_RAW),
                style = 2132018864,
                uniqueTag = getUid(MESSAGE_SUCCESSFUL_REGISTER),
            )
        },

        /**
         * A right-side message with no back button. A null or non-String extra gives an empty
         * title.
         */
        MESSAGE_WITH_INPUT_CODE {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatRightMessageState(
                title = extra as? String ?: "",
                style = R.style.ChatRightMessage,
                uniqueTag = getUid(MESSAGE_WITH_INPUT_CODE),
            )
        },

        /**
         * Ignores extra. It differs from the other right-side messages in adding the ok icon on
         * the left.
         */
        MESSAGE_SUCCESSFUL_CONFIRMATION {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatRightMessageState(
                title = wrapper.getString(R.string.chat_phone_number_confirmed),
                leftIcon = R.drawable.ic_chat_ok,
                style = R.style.ChatRightMessage,
                uniqueTag = getUid(MESSAGE_SUCCESSFUL_CONFIRMATION),
            )
        },
    }

    /**
     * Entries for the one-time code sent by email. Three of them cast extra hard: the two
     * EmailAuthMetadata entries and the Int code input.
     */
    enum class EmailOtp : ChatItemProvider {
        MESSAGE_INPUT_YOUR_EMAIL_OTP {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                // extra must be a non-null EmailAuthMetadata, or the cast throws. A null title or
                // text in it is shown as an empty string.
                val metadata = extra as EmailAuthMetadata
                val title = metadata.title ?: ""
                val text = metadata.text ?: ""

                return ChatLeftMessageState(
                    title = title,
                    extra = text,
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(MESSAGE_INPUT_YOUR_EMAIL_OTP),
                )
            }
        },

        MESSAGE_INSTRUCTION_EMAIL_OTP {
            // extra must be a non-null String. Unlike MESSAGE_INPUT_YOUR_EMAIL_OTP, there is no
            // empty fallback.
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatLeftMessageState(
                title = extra as String,
                style = R.style.ChatLeftMessage,
                uniqueTag = getUid(MESSAGE_INSTRUCTION_EMAIL_OTP),
            )
        },

        CODE_INPUT {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatCodeInputState(
                    uniqueTag = getUid(CODE_INPUT),
                    countElements = extra as Int
                )
        },
        /**
         * The seconds to wait are formatted into the timer text. tries_left becomes the count of
         * tries left, while the phone call timer also passes a delivery method.
         */
        TIMER_BUTTON {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                val metadata = extra as EmailAuthMetadata
                val waitTimeText = wrapper.getString(R.string.auth_timer_flow_v6, metadata.try_seconds)
                return ChatAskPhoneNumberButtonState(
                    callCountLeft = metadata.tries_left,
                    title = metadata.try_button.orEmpty(),
                    subtitle = waitTimeText,
                    uniqueTag = getUid(TIMER_BUTTON),
                )
            }
        },

        SWITCH_TO_NEXT_METHOD {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatSwitchToSmsState(
                text = extra as String,
                uniqueTag = getUid(SWITCH_TO_NEXT_METHOD),
            )
        }
    }

    /**
     * Final states after a successful registration. Each entry first asserts that extra is an
     * AuthResultModel and then casts it hard.
     */
    enum class RegisterSuccessful : ChatItemProvider {
        EMAIL {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                Assert.assertNotNull(extra as? ChatRegisterEmailInteractor.AuthResultModel)

                // Delegates to the factory with the auth result and two resource strings. EMAIL
                // and EMAIL_OTP differ only in which title and response pair they pass, the same
                // pairs used by RegisterEmail's two success messages.
                return ChatRegisterResultStateFactory.create(
                    authResultModel = extra as ChatRegisterEmailInteractor.AuthResultModel,
                    resourcesWrapper = wrapper,
                    registrationInCubederimon = wrapper.getString(R.string.mailu_already_authorized_success_register_title_RAW),
                    registrationIsComplete = wrapper.getString(R.string.mailu_already_authorized_success_register_response),
                )
            }
        },
        EMAIL_OTP {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                Assert.assertNotNull(extra as? ChatRegisterEmailInteractor.AuthResultModel)

                return ChatRegisterResultStateFactory.create(
                    authResultModel = extra as ChatRegisterEmailInteractor.AuthResultModel,
                    resourcesWrapper = wrapper,
                    registrationInCubederimon = wrapper.getString(R.string.mailu_success_register_title_RAW),
                    registrationIsComplete = wrapper.getString(R.string.mailu_success_register_response),
                )
            }
        },
        PHONE_CALL {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                Assert.assertNotNull(extra as? ChatRegisterEmailInteractor.AuthResultModel)

                // Despite the name, user holds the whole AuthResultModel. The number is read from
                // its nested user.
                val user = extra as ChatRegisterEmailInteractor.AuthResultModel
                return ChatRegisterCallResultState().apply {
                    // The state is built empty and apply fills in only the formatted number and
                    // the REGISTER_RECOMMENDATIONS action. No tag is assigned in this entry.
                    phoneNumber = PhoneFormatter.getFormattedNumber(user.user.msisdn)
                    buttonAction = ChatButtonState.ButtonAction.REGISTER_RECOMMENDATIONS
                }
            }
        }
    }

    /**
     * Messages shown after a successful sign-in.
     */
    enum class LoginSuccessful : ChatItemProvider {
        MESSAGE_TYPE_PASSWORD {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                val user = extra as? User

                return ChatRightMessageState(
                    title = user?.msisdn ?: user?.email ?: "",
                    style = R.style.ChatRightMessage,
                    uniqueTag = getUid(MESSAGE_TYPE_PASSWORD),
                )
            }
        },
        MESSAGE_SUCCESSFUL_LOGIN {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatLeftMessageState(
                title = wrapper.getString(R.string.mailu_success_login_title_RAW),
                style = 2132018864,
                uniqueTag = getUid(MESSAGE_SUCCESSFUL_LOGIN),
            )
        },
        /**
         * Uses the registration success title, not the login one used by MESSAGE_SUCCESSFUL_LOGIN.
         */
        MESSAGE_SUCCESSFUL_CALL_LOGIN {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatLeftMessageState(
                title = wrapper.getString(R.string.mailu_success_register_title_RAW),
                style = 2132018864,
                uniqueTag = getUid(MESSAGE_SUCCESSFUL_CALL_LOGIN),
            )
        }
    }

    /**
     * Entries for the phone call and mobile-id SMS step. Most of them read a RegisterPhoneResult,
     * a String or an Int from extra with hard casts.
     */
    enum class LoginRegisterPhoneCall : ChatItemProvider {
        MESSAGE_INPUT_YOUR_PHONE {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                // extra must be a non-null RegisterPhoneResult, or the cast throws. Its title and
                // text pass straight into the message.
                val registerPhoneResult = extra as RegisterPhoneResult

                return ChatLeftMessageState(
                    title = registerPhoneResult.title,
                    extra = registerPhoneResult.text,
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(MESSAGE_INPUT_YOUR_PHONE),
                )
            }
        },

        MESSAGE_INPUT_YOUR_PHONE_MOBILE_ID_SMS {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                // Same cast as MESSAGE_INPUT_YOUR_PHONE, but only the title is shown.
                val registerPhoneResult = extra as RegisterPhoneResult

                return ChatLeftMessageState(
                    title = registerPhoneResult.title,
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(MESSAGE_INPUT_YOUR_PHONE_MOBILE_ID_SMS),
                )
            }
        },


        MESSAGE_INSTRUCTION {
            // extra must be a non-null String, or the cast throws.
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatLeftMessageState(
                title = extra as String,
                style = R.style.ChatLeftMessage,
                uniqueTag = getUid(MESSAGE_INSTRUCTION),
            )
        },

        MESSAGE_INSTRUCTION_MOBILE_ID_SMS {
            // Ignores extra; the text is a fixed resource string.
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatLeftMessageState(
                title = wrapper.getString(R.string.auth_code_sent),
                style = R.style.ChatLeftMessage,
                uniqueTag = getUid(MESSAGE_INSTRUCTION_MOBILE_ID_SMS),
            )
        },

        CODE_INPUT {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatCodeInputState(
                    uniqueTag = getUid(CODE_INPUT),
                    countElements = extra as Int
                )
        },
        TIMER_BUTTON {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState {
                val registerPhoneResult = extra as RegisterPhoneResult
                val waitTimeText = wrapper.getString(R.string.auth_timer_flow_v6, registerPhoneResult.try_seconds)
                return ChatAskPhoneNumberButtonState(
                    callCountLeft = registerPhoneResult.tries_left,
                    subtitle = waitTimeText,
                    title = registerPhoneResult.try_button,
                    uniqueTag = getUid(TIMER_BUTTON),
                    currentDeliveryMethod = registerPhoneResult.name
                )
            }
        },

        SWITCH_TO_NEXT_METHOD {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState = ChatSwitchToSmsState(
                text = extra as String,
                uniqueTag = getUid(SWITCH_TO_NEXT_METHOD),
            )
        }
    }

    /**
     * Entries that ask the user to turn on notifications. None of them reads extra.
     */
    enum class EnableNotifications : ChatItemProvider {
        MESSAGE {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = wrapper.getString(R.string.enable_notifications_subscribe_to_updates),
                    extra = wrapper.getString(R.string.enable_notifications_enable_to_info),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(MESSAGE)
                )
        },

        /**
         * Keeps the button's default style.
         */
        BUTTON_ENABLE {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.GO_TO_NOTIFICATIONS_SETTINGS,
                    uniqueTag = getUid(BUTTON_ENABLE),
                )
        },

        /**
         * Overrides the style with a fixed numeric value, while BUTTON_ENABLE keeps the default.
         */
        BUTTON_SKIP {
            override fun create(wrapper: ResourcesWrapper, extra: Any?): ChatItemState =
                ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.NOT_NOW,
                    uniqueTag = getUid(BUTTON_SKIP),
                    style = 2132019942
                )
        },
    }
}
