/*
 * Builds the chat items for changing or adding an email or phone, for confirming account deletion
 * by code, and for setting a password, and returns each one from create as a ChatItemState. Each
 * nested enum groups one stage: EnterContact asks for and answers about the new contact, EnterCode
 * handles code entry and the final messages, and RegisterEmail shows the password form. Every
 * constant reads its own payload from the untyped data argument, so the caller must pass the shape
 * that constant expects: a ChangeAuthDataType, a Boolean, a String, a Pair or PasswordRules. Hard
 * casts throw on a wrong or missing payload, while safe casts fall back to a default. Each item
 * takes its uniqueTag from getUid when it is created.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatChangeAuthDataState
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatSimpleResultState
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.models.PasswordRules
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.utils.Assert

/**
 * Serves only as a namespace: it declares no members, and the nested enums are not its subclasses,
 * so callers reach providers as ChatChangeAuthDataItemProvider.EnterContact.FORM and similar.
 */
sealed class ChatChangeAuthDataItemProvider {
    /**
     * Providers for the step where the user enters a new email or phone, plus the result bubbles
     * for that step.
     */
    enum class EnterContact : ChatItemProvider {
        /**
         * data is cast with as String?, so null falls back to the try-later text, but a non-String
         * value throws ClassCastException; the primary button offers RETRY_AGAIN.
         */
        ERROR_RESULT {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                return ChatSimpleResultState(
                    showcaseTitle = resourcesWrapper.getString(R.string.chat_auth_data_sorry),
                    showcaseSubtitle = data as String?
                        ?: resourcesWrapper.getString(R.string.chat_auth_data_try_later),
                    uniqueTag = getUid(),
                    showcaseIcon = R.drawable.ic_tv_smiling_face,
                    buttonActionPrimary = ChatButtonState.ButtonAction.RETRY_AGAIN
                )
            }
        },
        MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Hard cast: data must be a non-null ChangeAuthDataType, otherwise this throws.
                val changeAuthDataType = data as ChangeAuthDataType
                // Any type not listed, CHANGE_PHONE included, falls to the else branch and gets
                // the change-phone title; for example, ADD_EMAIL_PHONE gives
                // chat_enter_email_next.
                val messageTitleResId = when (changeAuthDataType) {
                    ChangeAuthDataType.CHANGE_EMAIL -> R.string.chat_change_email
                    ChangeAuthDataType.ADD_EMAIL_PHONE,
                    ChangeAuthDataType.ADD_EMAIL_NOTHING,
                    -> R.string.chat_enter_email_next
                    ChangeAuthDataType.ADD_PHONE_EMAIL,
                    ChangeAuthDataType.ADD_PHONE_NOTHING,
                    -> R.string.chat_enter_phone_next
                    else -> R.string.chat_change_phone_number
                }

                // Only the two CHANGE_ types get an empty subtitle, and every other type gets the
                // sure_operation text; for example, ADD_PHONE_NOTHING shows chat_enter_phone_next
                // above sure_operation.
                val messageContent = when (changeAuthDataType) {
                    ChangeAuthDataType.CHANGE_PHONE,
                    ChangeAuthDataType.CHANGE_EMAIL,
                    -> ""
                    else -> resourcesWrapper.getString(R.string.sure_operation)
                }

                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(messageTitleResId),
                    subtitle = messageContent,
                    uniqueTag = getUid(),
                    style = R.style.chat_message_left
                )
            }
        },
        FORM {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // The form starts empty, and isEmail is true unless data is a Boolean false, so a
                // null or non-Boolean payload selects the email form.
                return ChatChangeAuthDataState(
                    inputText = "",
                    isEmail = data as? Boolean ?: true,
                    uniqueTag = getUid()
                )
            }
        },
        /**
         * Echoes the entered contact back as the user's own right-side bubble; a missing or
         * non-String payload gives an empty title.
         */
        MESSAGE_SUCCESS {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                return ChatRightMessageState(
                    title = data as? String ?: "",
                    uniqueTag = getUid(),
                    style = R.style.chat_message_right
                )
            }
        },
        MESSAGE_EXISTS {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // data must be a non-null Boolean: true picks the sorry-exists and already-exist
                // texts, false picks the all-set and already-used texts, and both use the
                // secondary left style.
                val canAuthData = data as Boolean
                return ChatLeftMessageState(
                    title = if (canAuthData) resourcesWrapper.getString(R.string.chat_auth_data_sorry_exists) else resourcesWrapper.getString(
                        R.string.chat_auth_data_all_set
                    ),
                    subtitle = if (canAuthData) resourcesWrapper.getString(R.string.chat_auth_data_already_exist) else resourcesWrapper.getString(
                        R.string.chat_auth_data_already_used
                    ),
                    uniqueTag = getUid(),
                    style = R.style.chat_message_left_secondary
                )
            }
        },
    }

    /**
     * Providers for the code confirmation step and its final messages; several constants here
     * expect a Pair whose first element is formatted into a string and whose second element
     * selects the variant.
     */
    enum class EnterCode : ChatItemProvider {
        MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // data must be a Pair whose second element is a ChangeAuthDataType; the first
                // element is passed untyped as the format argument of the top message.
                val pair = data as Pair<*, *>
                val changeAuthDataType = pair.second as ChangeAuthDataType

                // The two delete-account types get the confirmation-code title, and every other
                // type gets the plain enter-code title.
                val title = when (changeAuthDataType) {
                    ChangeAuthDataType.DELETE_ACCOUNT_EMAIL,
                    ChangeAuthDataType.DELETE_ACCOUNT_PHONE,
                    -> R.string.chat_confirmation_code
                    else -> R.string.chat_enter_code
                }

                // Example: CHANGE_PHONE selects chat_code_sent_phone_change here and
                // chat_enter_code_change below, while CHANGE_EMAIL falls to chat_code_sent and
                // chat_enter_code_notify.
                val topMessageResId = when (changeAuthDataType) {
                    ChangeAuthDataType.DELETE_ACCOUNT_EMAIL -> R.string.chat_account_will_be_deleted_sorry
                    ChangeAuthDataType.DELETE_ACCOUNT_PHONE -> R.string.chat_account_will_be_deleted
                    ChangeAuthDataType.ADD_EMAIL_PHONE -> R.string.chat_verification_failed
                    ChangeAuthDataType.ADD_PHONE_EMAIL -> R.string.chat_previous_verification_failed
                    ChangeAuthDataType.CHANGE_PHONE -> R.string.chat_code_sent_phone_change
                    else -> R.string.chat_code_sent
                }

                val bottomMessageResId = when (changeAuthDataType) {
                    ChangeAuthDataType.DELETE_ACCOUNT_EMAIL -> R.string.chat_if_sorry_keep_account
                    ChangeAuthDataType.DELETE_ACCOUNT_PHONE -> R.string.chat_if_sorry_keep_account_phone
                    ChangeAuthDataType.ADD_EMAIL_PHONE,
                    ChangeAuthDataType.CHANGE_PHONE,
                    -> R.string.chat_enter_code_change
                    else -> R.string.chat_enter_code_notify
                }

                // The subtitle is the formatted top message, a blank line, then the bottom
                // message, so both paragraphs appear in one bubble.
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(title),
                    subtitle = resourcesWrapper.getString(
                        topMessageResId,
                        pair.first
                    ) + "\n\n" +
                            resourcesWrapper.getString(bottomMessageResId),
                    uniqueTag = getUid(),
                    style = R.style.chat_message_left
                )
            }
        },
        MESSAGE_CHANGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Pair payload: the second element must be a Boolean that picks the phone texts
                // when true and the email texts when false, and the first element is the
                // subtitle's format argument.
                val pair = data as Pair<*, *>
                val isPhoneChange = pair.second as Boolean

                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(
                        if (isPhoneChange) {
                            R.string.chat_change_phone_code_title
                        } else {
                            R.string.chat_change_email_code_title
                        }
                    ),
                    subtitle = resourcesWrapper.getString(
                        if (isPhoneChange) {
                            R.string.chat_enter_new_phone
                        } else {
                            R.string.chat_enter_new_email
                        },
                        pair.first
                    ),
                    uniqueTag = getUid(),
                    style = R.style.chat_message_left
                )
            }
        },
        CODE_INPUT {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Pre-fills the code field with a String payload; any other payload starts it
                // empty.
                return ChatCodeInputState(
                    uniqueTag = getUid(),
                    inputText = data as? String ?: "",
                )
            }
        },
        TIMER_BUTTON {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // data must be a Pair; its first element must be a Number and is truncated with
                // toInt, so 3L or 3 both give 3 calls left, and its second element must be a
                // Boolean.
                val pair = data as Pair<*, *>

                val timerTitle = pair.second as Boolean

                // true in the second element selects the repeat-SMS title and false the
                // request-SMS title; the subtitle argument, the delivery method and timeRemaining
                // are fixed and do not depend on data.
                return ChatAskPhoneNumberButtonState(
                    uniqueTag = getUid(),
                    title = if (timerTitle) {
                        resourcesWrapper.getString(R.string.chat_repeat_sms_title)
                    } else {
                        resourcesWrapper.getString(R.string.chat_request_sms_title)
                    },
                    subtitle = resourcesWrapper.getString(
                        R.string.chat_request_again,
                        6
                    ),
                    callCountLeft = (pair.first as Number).toInt(),
                    currentDeliveryMethod = DeliveryMethod.SMS_CHANGE_AUTH_INFO,
                    timeRemaining = 60L
                )
            }
        },
        /**
         * Ignores data and always shows the code-accepted bubble with a tick icon.
         */
        MESSAGE_SUCCESSFUL_CONFIRMATION {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                return ChatRightMessageState(
                    title = resourcesWrapper.getString(R.string.chat_code_accepted),
                    uniqueTag = getUid(),
                    leftIcon = R.drawable.ic_tick_white,
                    style = R.style.chat_message_right
                )
            }
        },
        MESSAGE_SUCCESSFUL_FINISH {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Hard cast to ChangeAuthDataType: both add-email types give email_added, both
                // add-phone types give phone_added, CHANGE_EMAIL gives email_changed, and every
                // other type, including CHANGE_PHONE and the delete-account types, falls to
                // phone_changed.
                val changeAuthDataType = data as ChangeAuthDataType
                return ChatRightMessageState(
                    title = when (changeAuthDataType) {
                        ChangeAuthDataType.ADD_EMAIL_NOTHING,
                        ChangeAuthDataType.ADD_EMAIL_PHONE,
                        -> resourcesWrapper.getString(R.string.chat_email_added)
                        ChangeAuthDataType.ADD_PHONE_NOTHING,
                        ChangeAuthDataType.ADD_PHONE_EMAIL,
                        -> resourcesWrapper.getString(R.string.chat_phone_added)
                        ChangeAuthDataType.CHANGE_EMAIL -> resourcesWrapper.getString(R.string.chat_email_changed)
                        else -> resourcesWrapper.getString(R.string.chat_phone_changed)
                    },
                    uniqueTag = getUid(),
                    leftIcon = R.drawable.ic_tick_white,
                    style = R.style.chat_message_right
                )
            }
        },
    }

    /**
     * Providers for the password step: an intro message, the form built from PasswordRules and a
     * continue button.
     */
    enum class RegisterEmail : ChatItemProvider {
        MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(R.string.chat_password_title),
                    subtitle = resourcesWrapper.getString(R.string.chat_password_description__),
                    uniqueTag = getUid(),
                    style = R.style.chat_message_left
                )
            }
        },
        FORM {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // The payload is expected to be PasswordRules; the hard cast two lines below
                // throws if data is null or of another type.
                Assert.assertNotNull(data as? PasswordRules)
                // The form's message reuses the same password title string that MESSAGE shows.
                val description = resourcesWrapper.getString(R.string.chat_password_title)
                val rule = data as PasswordRules

                return ChatEmailRegisterState(
                    passwordRules = rule,
                    message = description,
                    uniqueTag = getUid()
                )
            }
        },
        CONTINUE_BUTTON {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Starts disabled with the CONFIRM_PASSWORD action; nothing in this provider
                // enables it.
                return ChatButtonState(
                    isEnabled = false,
                    buttonAction = ChatButtonState.ButtonAction.CONFIRM_PASSWORD,
                    uniqueTag = getUid()
                )
            }
        },
    }
}
