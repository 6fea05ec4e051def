/*
 * Creates the chat items for the profile dialogs, split into three enums: Create for adding a
 * profile, Edit for changing one, and Default for a bare name input. Each constant implements
 * ChatItemProvider.create, taking a ResourcesWrapper and an untyped extras value. The constants
 * read extras in different ways. Some hard cast it and so throw on a wrong type, some branch on
 * its runtime type, and some ignore it. The Create and Edit flows end in a ChatSimpleResultState
 * whose button actions (CLOSE_CHAT, RETRY_AGAIN, SET_PINCODE, LATER) tell the chat what to do
 * next. Every item gets its uniqueTag from getUid().
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import android.text.TextUtils
import java.util.Locale
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState.ButtonAction
import ru.valvonex.client.screensimpl.chat.state.ChatCheckBoxState
import ru.valvonex.client.screensimpl.chat.state.ChatCreateProfileState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatSimpleResultState
import ru.valvonex.client.screensimpl.chat.state.profiles.ChatProfileInputNameState
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileInputParams
import ru.valvonex.models.profile.ProfileType

/**
 * Only holds the Create, Edit and Default enums and has no state of its own.
 */
abstract class ChatProfilesItemProvider {

    /**
     * Создание профиля
     */
    enum class Create : ChatItemProvider {

        INPUT_NAME_MESSAGE {

            // Shows the name prompt with a lowercased "your name" hint under it, and ignores
            // extras.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                val yourNameUpper = resourcesWrapper.getString(R.string.profile_your_name)
                // TextUtils.isEmpty also accepts an empty string, so an empty resource is passed
                // through unchanged instead of being lowercased.
                val yourName = if (TextUtils.isEmpty(yourNameUpper)) {
                    yourNameUpper
                } else {
                    // The lowercasing uses the device locale. For example, a resource "Your Name"
                    // becomes the subtitle "your name".
                    yourNameUpper.lowercase(Locale.getDefault())
                }
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(R.string.enter_profile_name_text_chat_long),
                    subtitle = yourName,
                    style = R.style.chatLeftMessageStyle,
                    uniqueTag = getUid(),
                )
            }
        },
        CREATE_PROFILE_BUTTON {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // Extras must be the ButtonAction to show. It is hard cast, so null or any other
                // type throws.
                return ChatButtonState(buttonAction = extras as ButtonAction, uniqueTag = getUid())
            }
        },
        CHILD_CHECKBOX {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // Extras must be ProfileInputParams, or the cast throws.
                val params = extras as ProfileInputParams
                val hint =
                    when {
                        params.isChildrenApp -> resourcesWrapper.getString(R.string.profile_checkbox_children_app_hint)
                        params.isAdultOnly -> resourcesWrapper.getString(R.string.age_limit_18_hint)
                        params.isChildOnly -> resourcesWrapper.getString(R.string.profile_checkbox_hint_child)
                        else -> null
                    }
                // The box starts checked only in the children app. The adult-only and child-only
                // cases start unchecked.
                val isChecked = params.isChildrenApp
                return ChatCheckBoxState(
                    title = resourcesWrapper.getString(R.string.profile_checkbox_title),
                    subtitle = hint ?: "",
                    extraText = resourcesWrapper.getString(R.string.profile_checkbox_click_description),
                    uniqueTag = getUid(),
                ).apply { this.isChecked = isChecked }
            }
        },
        SUCCESS_RESULT {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // Any Boolean, true or false, selects the kids-profile result, which offers a PIN
                // code setup or LATER. The value itself is never read.
                if (extras is Boolean) {
                    return ChatSimpleResultState(
                            showcaseTitle = resourcesWrapper.getString(R.string.kids_simple_profile_is_created_title),
                            showcaseSubtitle = resourcesWrapper.getString(R.string.kids_simple_profile_is_created_text),
                            buttonActionPrimary = ButtonAction.SET_PINCODE,
                            buttonActionSecondary = ButtonAction.LATER,
                            showcaseIcon = R.drawable.ants,
                            uniqueTag = getUid(),
                    )
                }
                // Any non-Boolean extras is hard cast to ChatCreateProfileState, so null or
                // another type throws here.
                val profile = (extras as ChatCreateProfileState).profile
                // Only ProfileType.CHILD chooses the child title and warning text. Every other
                // kind gets the adult texts and a single CLOSE_CHAT button.
                val isChildProfile = profile.kind == ProfileType.CHILD

                return ChatSimpleResultState(
                        showcaseTitle = resourcesWrapper.getString(if (isChildProfile) R.string.profile_created_title_child else R.string.profile_created_title),
                        showcaseSubtitle = profile.nick ?: "",
                        showcaseExtra = resourcesWrapper.getString(if (isChildProfile) R.string.simple_profile_is_created_alarm else R.string.simple_profile_is_created_alarm_adult),
                        buttonActionPrimary = ButtonAction.CLOSE_CHAT,
                        showcaseIcon = R.drawable.ants,
                        uniqueTag = getUid(),
                )
            }
        },
        ERROR_RESULT {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // A null extras falls back to the general error text. A non-null value that is not
                // a String makes the cast throw.
                val errorMessage = extras as String? ?: resourcesWrapper.getString(R.string.chat_error_general)
                return ChatSimpleResultState(
                        showcaseTitle = resourcesWrapper.getString(R.string.kids_profile_not_created_title),
                        showcaseExtra = errorMessage,
                        buttonActionPrimary = ButtonAction.RETRY_AGAIN,
                        showcaseIcon = R.drawable.earthquake,
                        uniqueTag = getUid(),
                )
            }
        },
    }

    /**
     * Редактирование профиля
     */
    enum class Edit : ChatItemProvider {

        EDIT_NAME_MESSAGE {
            // The title is chosen from the extras value. Boolean true gives the long adult prompt.
            // A Profile whose isChild() is true gives the child edit prompt. Anything else,
            // including false, null or an adult Profile, gives the adult edit prompt.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = when (extras as? Boolean) {
                        true -> resourcesWrapper.getString(R.string.enter_profile_name_text_chat_long_adult)
                        else -> {
                            when {
                                (extras as? Profile)?.isChild() == true -> resourcesWrapper.getString(R.string.edit_profile_name_text_child)
                                else -> resourcesWrapper.getString(R.string.edit_profile_name_text_adult)
                            }
                        }
                    },
                    style = R.style.chatLeftMessageStyle,
                    uniqueTag = getUid(),
                )
            }
        },
        SAVE_PROFILE_BUTTON {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // Ignores extras and always uses the EDIT_PROFILE_NAME action.
                return ChatButtonState(buttonAction = ButtonAction.EDIT_PROFILE_NAME, uniqueTag = getUid())
            }
        },
        SAVED_PROFILE_NICK {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // Echoes the saved nick as a right-side message. Extras is hard cast to a non-null
                // String, so null or another type throws.
                return ChatRightMessageState(
                    title = extras as String,
                    style = R.style.chatRightMessageStyle,
                    uniqueTag = getUid(),
                )
            }
        },
        SUCCESS_MESSAGE {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(R.string.profile_edited_message),
                    style = R.style.chatLeftMessageStyleOld,
                    uniqueTag = getUid(),
                )
            }
        },
        ERROR_RESULT {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // This works the same as Create.ERROR_RESULT, with the same fallback and cast
                // rules, but it uses the not-saved title instead of the not-created one.
                val errorMessage = extras as String? ?: resourcesWrapper.getString(R.string.chat_error_general)
                return ChatSimpleResultState(
                        showcaseTitle = resourcesWrapper.getString(R.string.kids_profile_not_saved_title),
                        showcaseExtra = errorMessage,
                        buttonActionPrimary = ButtonAction.RETRY_AGAIN,
                        showcaseIcon = R.drawable.earthquake,
                        uniqueTag = getUid(),
                )
            }
        },
        SUCCESS_AVATAR {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // The avatar confirmation text is passed as the first positional argument, and
                // extras is ignored.
                return ChatLeftMessageState(resourcesWrapper.getString(R.string.profile_edited_avatar), style = R.style.chatLeftMessageStyleOld, uniqueTag = getUid())
            }
        },
        SUCCESS_SETTINGS {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // Confirms the saved settings with a subtitle that points the user to settings,
                // and ignores extras.
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(R.string.profile_edited_title),
                    subtitle = resourcesWrapper.getString(R.string.go_to_settings),
                    style = R.style.chatLeftMessageStyleOld,
                    uniqueTag = getUid(),
                )
            }
        },
    }

    enum class Default : ChatItemProvider {

        INPUT_NAME {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // Extras is an optional Profile whose nick fills in the input. Both a null extras
                // and a null nick give an empty name, while any non-Profile value throws.
                return ChatProfileInputNameState(uniqueTag = getUid(), name = (extras as Profile?)?.nick ?: "")
            }
        },
    }
}
