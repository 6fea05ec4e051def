/*
 * Builds the chat items for the advanced profile creation dialog: bot messages on the left, the
 * user's answers on the right, and input widgets such as the child checkbox, avatar picker, age
 * picker and name field. Each enum constant is a ChatItemProvider whose create turns the untyped
 * input into a new ChatItemState, reads texts through the ResourcesWrapper and tags the item with
 * getUid(). Create holds the dialog steps and their echoed results, and Default holds the editable
 * name field. Callers must pass the input type that each constant casts to.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatCheckBoxState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAgeState
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAvatarState
import ru.valvonex.client.screensimpl.chat.state.profiles.ChatProfileInputNameState

/**
 * Holds no state of its own; it only groups the Create and Default enums, so callers reach them as
 * ChatCreateProfileAdvancedItemProvider.Create and .Default.
 */
sealed class ChatCreateProfileAdvancedItemProvider {

    /**
     * The constants ending in RESULT echo the user's choice as a right-side message whose back
     * button returns to the matching step through its BackType.
     */
    enum class Create : ChatItemProvider {
        /**
         * Сообщение бота для ввода имени профиля
         */
        INPUT_NAME_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Nullable cast: null and false both choose the adult name prompt, and only true
                // chooses the child one; a non-Boolean input throws ClassCastException.
                val isChild = input as Boolean?
                return ChatLeftMessageState(title = if (isChild == true) wrapper.getString(R.string.create_profile_name_child_message_text) else wrapper.getString(R.string.create_profile_name_message_text), style = R.style.ChatLeftMessage, uniqueTag = getUid())
            }
        },
        /**
         * Кнопка продолжить
         */
        CONTINUE_BUTTON {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Hard cast: input must be a non-null ButtonAction or the cast throws, so the
                // caller picks which action the button carries.
                return ChatButtonState(buttonAction = input as ChatButtonState.ButtonAction, uniqueTag = getUid())
            }
        },
        /**
         * Чекбокс детского профиля; подсказка зависит от того, только взрослый или только детский профиль
         */
        CHILD_CHECKBOX {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Input must be a ChatProfileData. isAdultOnly is checked first, so if both flags
                // are true the adult password hint wins; if neither is set, extraText is null.
                return (input as ChatProfileData).run {
                    ChatCheckBoxState(
                        title = wrapper.getString(R.string.create_profile_child_profile_checkbox_hint_text),
                        subtitle = wrapper.getString(R.string.create_profile_child_profile_checkbox_message),
                        extraText = if (isAdultOnly) {
                            wrapper.getString(R.string.create_profile_password_hint_text)
                        } else if (isChildOnly) {
                            wrapper.getString(R.string.create_profile_password_for_child_hint_text)
                        } else null,
                        uniqueTag = getUid()
                    )
                }
            }
        },
        /**
         * Введенное пользователем имя профиля
         */
        INPUT_NAME_RESULT {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Any input that is not a String, including null, gives an empty title instead of
                // throwing.
                return ChatRightMessageState(
                    title = input as? String ?: "",
                    withBackBtn = true,
                    backType = ChatRightMessageState.BackType.TO_INPUT_NAME,
                    backIcon = R.drawable.ic_profile_edit,
                    style = R.style.ChatRightMessage,
                    uniqueTag = getUid()
                )
            }
        },
        /**
         * Выбор аватарки профиля
         */
        SELECT_AVATAR {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Ignores both wrapper and input; the picker state carries only its tag.
                return ChatSelectAvatarState(getUid())
            }
        },
        /**
         * Название выбранной аватарки
         */
        SELECT_AVATAR_RESULT {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Safe cast: a missing or wrong input yields an empty title and a null avatar
                // rather than an exception.
                val data = input as? ChatProfileData

                return ChatRightMessageState(title = data?.avatarName ?: "",
                    withBackBtn = true,
                    backType = ChatRightMessageState.BackType.TO_SELECT_AVATAR,
                    backIcon = R.drawable.ic_profile_edit,
                    style = R.style.ChatRightMessage,
                    uniqueTag = getUid(),
                    avatar = data?.avatar
                )
            }
        },
        /**
         * Сообщение с вопросом, кто будет пользоваться профилем
         */
        WHO_IS_WATCHING_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatLeftMessageState(title = wrapper.getString(R.string.create_profile_who_will_watch_message_text), style = R.style.ChatLeftMessage, uniqueTag = getUid())
            }
        },
        /**
         * Сообщение с просьбой выбрать возраст
         */
        SELECT_AGE_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                return ChatLeftMessageState(title = wrapper.getString(R.string.create_profile_select_age_message_text), style = R.style.ChatLeftMessage, uniqueTag = getUid())
            }
        },
        /**
         * Выбор возраста пользователя профиля
         */
        SELECT_AGE {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Input must be a ChatProfileData. A month of -1 passes through as the unset
                // marker, and any other month is shifted down by one for the picker (3 becomes 2);
                // year is passed unchanged.
                return (input as ChatProfileData).run {
                    ChatSelectAgeState(
                        month = if (month == -1) -1 else month - 1,
                        year = year,
                        uniqueTag = getUid()
                    )
                }
            }
        },
        /**
         * Результат выбора возраста
         */
        SELECT_AGE_RESULT {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Reads (month, year) from a Pair. A non-Pair input gives (-1, -1), and each
                // component that is not an Int becomes -1 on its own, so Pair(4, "x") gives (4,
                // -1).
                val (checkedMonth, checkedYear) = (input as? Pair<*, *>)?.let { ((it.first as? Int) ?: -1) to ((it.second as? Int) ?: -1) } ?: (-1 to -1)

                return StringBuilder().apply {
                    // Only positive values are written. For (3, 5) the text is the plural form for
                    // 5 years, then ", ", then month 3; for (0, 2) it is only the years; for (-1,
                    // -1) the builder stays empty.
                    if (checkedYear > 0) {
                        append(wrapper.getQuantityString(R.plurals.several_years, checkedYear, checkedYear.toString()))
                        if (checkedMonth > 0) {
                            append(", ")
                        }
                    }
                    if (checkedMonth > 0) {
                        // checkedMonth indexes the month array directly, so it must be below the
                        // array's length or this line throws.
                        append(wrapper.getString(R.string.complexed_string, wrapper.getStringArray(R.array.create_profile_month_list)[checkedMonth]))
                    }
                }.run {
                    // The visible text is always the fixed completion string. The built age goes
                    // into extra (the line under the title), which is empty when both parts are unset.
                    ChatRightMessageState(title = wrapper.getString(R.string.create_profile_completed_text),
                        withBackBtn = true,
                        backType = ChatRightMessageState.BackType.TO_SELECT_AGE,
                        extra = toString(),
                        backIcon = R.drawable.ic_profile_edit,
                        style = R.style.ChatRightMessage,
                        uniqueTag = getUid()
                    )
                }
            }
        }
    }

    enum class Default : ChatItemProvider {
        /**
         * Поле для ввода имени профиля
         */
        INPUT_NAME_ADVANCED {
            override fun create(wrapper: ResourcesWrapper, input: Any?): ChatItemState {
                // Safe cast: a non-String input gives a null name, which is passed on as the
                // field's name.
                val initialName = input as? String
                return ChatProfileInputNameState(uniqueTag = getUid(), name = initialName)
            }
        }
    }
}
