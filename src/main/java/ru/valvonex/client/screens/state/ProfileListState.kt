/*
 * Groups the profile list for a screen: all profiles, the child and adult subsets, the current
 * profile's index into profileStates, and flags for showing and editing. getCurrentProfile
 * resolves the index, and isEmpty treats the default -1 index with no profiles as empty.
 */
package ru.valvonex.client.screens.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class ProfileListState : ScreenState {

    @Value
    @JvmField
    var currentProfileIndex = -1

    @Value
    @JvmField
    var profileStates = emptyArray<ProfileState>()

    @Value
    @JvmField
    var childProfiles = emptyArray<ProfileState>()

    @Value
    @JvmField
    var adultProfiles = emptyArray<ProfileState>()

    @Value
    @JvmField
    var canShowProfiles = false

    @Value
    @JvmField
    var canEditProfile = false

    constructor() : super()

    constructor(
        canShowProfiles: Boolean,
        canEditProfile: Boolean,
        currentProfileIndex: Int,
        profileStates: Array<ProfileState>,
        childProfiles: Array<ProfileState>,
        adultProfiles: Array<ProfileState>,
    ) : this() {
        this.canShowProfiles = canShowProfiles
        this.canEditProfile = canEditProfile
        this.currentProfileIndex = currentProfileIndex
        this.profileStates = profileStates
        this.childProfiles = childProfiles
        this.adultProfiles = adultProfiles
    }

    /**
     * A list that has profiles but index -1, or an index but no profiles, still counts as
     * non-empty.
     */
    override fun isEmpty(): Boolean =
        profileStates.isEmpty() && currentProfileIndex == -1

    /**
     * Получение состояния текущего профиля.
     */
    fun getCurrentProfile(): ProfileState? {
        // Out-of-range indices return null. With two profiles, index 2 or -1 gives null, and index
        // 1 gives the second profile.
        return if (currentProfileIndex > -1 && currentProfileIndex < profileStates.size) {
            profileStates[currentProfileIndex]
        } else {
            null
        }
    }
}
