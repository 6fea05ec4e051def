/*
 * Builds the chat items for the account deletion dialog, with one enum per step: warning, code
 * entry, confirmation input, switching off auto-renewal, feedback email, skipped validation,
 * success and choice of contact. Each constant implements ChatItemProvider, so create turns the
 * optional input into a new ChatItemState, with texts from the ResourcesWrapper and a tag from
 * getUid(). Most constants ignore input. The ones that use it cast it to
 * ProlongationNavigationType or String, and their hard casts throw on a wrong type. The order in
 * which the items appear is set by the caller, not here.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ProlongationNavigationType
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatInputState

/**
 * Holds no state; its nested enums split the constants by dialog step, so callers name them as,
 * for example, ChatDeleteAccountItemProvider.Inform.MESSAGE.
 */
sealed class ChatDeleteAccountItemProvider {

    enum class Inform : ChatItemProvider {
        /**
         * Предупреждение перед удалением аккаунта
         */
        MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(R.string.delete_account_inform_message_title_text),
                    subtitle = wrapper.getString(R.string.delete_account_inform_message_subtitle_text),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid()
                )
            }
        },
        /**
         * Кнопка продолжения удаления аккаунта
         */
        CONTINUE_BUTTON {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Drawn with the lower button text style, while the cancel button below passes no
                // style and so keeps ChatButtonState's default style parameter.
                return ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.CONTINUE_DELETE_ACCOUNT,
                    uniqueTag = getUid(),
                    style = R.style.ChatLowerButtonText
                )
            }
        },
        /**
         * Кнопка отмены удаления аккаунта
         */
        CANCEL_BUTTON {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatButtonState(buttonAction = ChatButtonState.ButtonAction.CANCEL_DELETE_ACCOUNT, uniqueTag = getUid())
            }
        },
        /**
         * Ответ пользователя после отмены удаления аккаунта
         */
        RESULT_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Fixed text; input is ignored.
                return ChatRightMessageState(title = wrapper.getString(R.string.delete_account_result_text), style = R.style.ChatRightMessage, uniqueTag = getUid())
            }
        }
    }

    enum class EnterCode : ChatItemProvider {
        /**
         * Title-only bot message from a fixed string; input is ignored.
         */
        MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(R.string.delete_account_enter_code_message_text),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid()
                )
            }
        }
    }

    enum class Deletion : ChatItemProvider {
        /**
         * Only this message uses the warning style. Its title string is reused by SUCCESS_MESSAGE
         * below, which drops the subtitle and uses the plain style.
         */
        MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(R.string.delete_account_deletion_message_title_text),
                    subtitle = wrapper.getString(R.string.delete_account_deletion_message_subtitle_text),
                    style = R.style.ChatLeftMessageWarning,
                    uniqueTag = getUid()
                )
            }
        },
        /**
         * Поле подтверждения удаления аккаунта
         */
        INPUT_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // The field starts empty, and the flag turns on the button check against
                // buttonEnablingByInputConditionText; ChatInputState, not this code, decides how
                // the input is matched. The action separates this input from the feedback email
                // input, which uses the same placeholder.
                return ChatInputState(
                    uniqueTag = getUid(),
                    buttonCaption = wrapper.getString(R.string.delete_account_deletion_input_text),
                    placeholder = wrapper.getString(R.string.delete_account_deletion_placeholder),
                    usePhoneMask = false,
                    input = "",
                    isNeedCheckButtonEnablingByInput = true,
                    buttonEnablingByInputConditionText = wrapper.getString(R.string.delete_account_subscription_title_text),
                    action = ChatInputState.Action.ACCOUNT_DELETE_DELETION_CONTINUE
                )
            }
        },
        /**
         * Сообщение после подтверждения удаления аккаунта
         */
        SUCCESS_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(R.string.delete_account_deletion_message_title_text),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid()
                )
            }
        }
    }

    enum class OffProlongation : ChatItemProvider {
        /**
         * Сообщение об отключении автопродления; подсказка зависит от типа навигации (подписка или поддержка)
         */
        MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Hard cast: input must be a non-null ProlongationNavigationType. The when has no
                // else, so a new enum constant will not compile until it is handled here and in
                // BUTTON.
                val subscription = when (input as ProlongationNavigationType) {
                    ProlongationNavigationType.SUBSCRIPTION -> wrapper.getString(R.string.delete_account_prolongation_message_based_subscription_text)
                    ProlongationNavigationType.SUPPORT -> wrapper.getString(R.string.delete_account_prolongation_message_based_support_text)
                }
                return ChatLeftMessageState(
                    title = wrapper.getString(R.string.delete_account_prolongation_message_title_text),
                    subtitle = subscription,
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid()
                )
            }
        },
        /**
         * Кнопка отключения автопродления
         */
        BUTTON {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatButtonState(
                    buttonAction = when (input as ProlongationNavigationType) {
                        ProlongationNavigationType.SUBSCRIPTION -> ChatButtonState.ButtonAction.PROLONGATION_SUBSCRIPTION
                        ProlongationNavigationType.SUPPORT -> ChatButtonState.ButtonAction.PROLONGATION_SUPPORT
                    },
                    uniqueTag = getUid()
                )
            }
        }
    }

    // Пользователь пишет нам письмо с обратной связью
    enum class SendEmail : ChatItemProvider {
        MESSAGE {
            // Title and subtitle come from fixed strings; input is ignored.
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(R.string.delete_account_email_message_title_text),
                    subtitle = wrapper.getString(R.string.delete_account_email_message_subtitle_text),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid()
                )
            }
        },
        INPUT_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Unlike the deletion input, this sets no input check for the button, so those
                // fields keep their defaults.
                return ChatInputState(
                    uniqueTag = getUid(),
                    buttonCaption = wrapper.getString(R.string.delete_account_email_input_title_text),
                    placeholder = wrapper.getString(R.string.delete_account_deletion_placeholder),
                    usePhoneMask = false,
                    input = "",
                    action = ChatInputState.Action.ACCOUNT_DELETE_SEND_EMAIL_CONTINUE
                )
            }
        },
        SEND_EMAIL_RESULT {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Right-side reply built from a fixed string; input is ignored.
                return ChatRightMessageState(
                    title = wrapper.getString(R.string.delete_account_skip_feedback_text),
                    style = R.style.ChatRightMessage,
                    uniqueTag = getUid()
                )
            }
        },
    }

    enum class SkippedValidation : ChatItemProvider {
        /**
         * Title-only bot message; input is ignored.
         */
        VALIDATION_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(R.string.delete_account_validation_skipped_message_text),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid()
                )
            }
        },
    }

    enum class SuccessResult : ChatItemProvider {
        MESSAGE {
            // The input as String? cast lets null through, and null becomes an empty string for
            // the format argument; a non-String input throws ClassCastException.
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(R.string.delete_account_success_message_text, (input as String?) ?: ""),
                    style = R.style.ChatLeftMessageSuccess,
                    uniqueTag = getUid()
                )
            }
        },
        BUTTON {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Button with a fixed action; input is ignored.
                return ChatButtonState(buttonAction = ChatButtonState.ButtonAction.SUCCESS_DELETE_CONTINUE, uniqueTag = getUid())
            }
        },
    }

    enum class ChooseContact : ChatItemProvider {
        MESSAGE {
            // Bot prompt whose title and hint come from fixed strings; input is ignored.
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(R.string.delete_account_choose_contact),
                    subtitle = wrapper.getString(R.string.delete_account_choose_contact_hint),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid()
                )
            }
        },
        MAIL {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Input must be a non-null String, or the cast throws; it becomes the titleText of
                // the MAIL action before the button is built.
                return ChatButtonState(buttonAction = ChatButtonState.ButtonAction.MAIL.apply { titleText = input as String }, uniqueTag = getUid(), style = R.style.ChatLowerButtonText)
            }
        },
        PHONE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Works the same way as MAIL, but for the PHONE action.
                return ChatButtonState(buttonAction = ChatButtonState.ButtonAction.PHONE.apply { titleText = input as String }, uniqueTag = getUid(), style = R.style.ChatLowerButtonText)
            }
        },
        CONTACT_RESULT {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Echoes the chosen contact text as the user's reply; input must be a non-null
                // String.
                return ChatRightMessageState(title = input as String, style = R.style.ChatRightMessage, uniqueTag = getUid())
            }
        }
    }
}
