/*
 * Builds a ProfileAvatarItemState for one avatar in a picker. It marks whether the current profile
 * wears the avatar or another profile already holds it, and allows clicks only when neither is
 * true.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.state.ProfileAvatarItemState

object ProfileAvatarItemStateFactory {

    fun create(item: ProfileAvatar, profiles: Array<Profile>, currentProfile: Profile): ProfileAvatarItemState {
        return ProfileAvatarItemState().apply {
            id = item.id
            viewType = RecyclerViewTypeImpl.AVATAR_ITEM.viewType
            avatar = item
            isCurrent = id == currentProfile.avatar_info?.id
            currentProfileName = currentProfile.nick?.lowercase()

            // another profile that already uses this avatar
            val takerProfile: Profile? = profiles.find { profile ->
                !isCurrent && item.id == profile.avatar_info?.id
            }
            isAlreadyTaken = takerProfile != null
            takerProfileName = takerProfile?.nick?.lowercase()

            // Example: the current profile has avatar 5 and another profile has 7. Item 5 is
            // current, item 7 is taken, and only an unused item such as 9 is clickable.
            isClickable = ! (isCurrent || isAlreadyTaken)
        }
    }

}
