/*
 * Holds what the edit-profile screen shows: the title and name, the avatar and its image URL, the
 * subtitle and delete warning, and flags for deleting, editing the avatar and showing settings.
 * Every property is a mutable @Value @JvmField. Strings default to empty or null, and the flags
 * default to false.
 */
package ru.valvonex.client.screensimpl.editprofile.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ProfileAvatarState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class EditProfileState(
    @Value
    @JvmField
    var profileNameTitle: String = "",
    @Value
    @JvmField
    var profileName: String = "",
    @Value
    @JvmField
    var isDeleteButtonEnabled: Boolean = false,
    @Value
    @JvmField
    var deleteWarningMessage: String? = null,
    @Value
    @JvmField
    var subtitle: String? = null,
    @Value
    @JvmField
    var avatar: ProfileAvatarState? = null,
    @Value
    @JvmField
    var avatarImageUrl: String = "",
    @Value
    @JvmField
    var isCanEditAvatar: Boolean = false,
    @Value
    @JvmField
    var isShowEditSettings: Boolean = false,
) : ScreenState()
