/*
 * Describes the edit-profile screen through constructor properties that all have defaults, so a
 * caller can use named arguments and set only the values that differ. Three properties are
 * nullable and default to null, the other strings default to empty, and the flags default to
 * false. @JvmField gives Java code direct access to the fields.
 */
package ru.valvonex.models.screen.state.editprofile

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ProfileAvatarState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class EditProfileState(
    @JvmField
    @Value var profileNameTitle: String = "",
    @JvmField
    @Value var profileName: String = "",
    @JvmField
    @Value var isDeleteButtonEnabled: Boolean = false,
    @JvmField
    @Value var deleteWarningMessage: String? = null,
    @JvmField
    @Value var subtitle: String? = null,
    @JvmField
    @Value var avatar: ProfileAvatarState? = null,
    @JvmField
    @Value var avatarImageUrl: String = "",
    @JvmField
    @Value var isCanEditAvatar: Boolean = false,
    @JvmField
    @Value var isShowEditSettings: Boolean = false,
): ScreenState()
