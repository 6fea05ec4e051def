/*
 * Mutable profile data collected by the chat screens. Every property has a default, so it can be
 * built with no arguments. Ids, the avatar index, month and year start at -1, and strings start
 * empty. selectedInterests is a val holding an ArrayList, so it is filled in place rather than
 * replaced.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.constants.Constants
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.state.CollectionItemState

class ChatProfileData(
    var isChild: Boolean = false,
    var profileName: String = "",
    var avatarName: String = "",
    var avatar: ProfileAvatar? = null,
    var selectedAvatarIndex: Int = -1,
    var gender: Constants.GENDER = Constants.GENDER.NO_SPECIFIED,
    var month: Int = -1,
    var year: Int = -1,
    val selectedInterests: ArrayList<CollectionItemState> = arrayListOf(),
    val collectionInfoList: List<CollectionInfo> = listOf(),
    var isAdultOnly: Boolean = false,
    var isChildOnly: Boolean = false,
    var isProfileCreated: Boolean = false,
    var ageRestrictionId: Int = -1,
    var id: Long = -1L,
    var profile: Profile? = null
)
