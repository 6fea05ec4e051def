/*
 * Builds the create-profile screen state from the init data and the user's existing profiles.
 * getScreenMode first picks one of five modes. A profile type fixed in the init data wins;
 * otherwise the free adult and child slots decide. The mode then sets the checkbox's visible,
 * enabled and checked flags and, in the two slot-limited modes, a no-free-slots description. The
 * checked flag also picks the title through getTitle. getScreenMode and getTitle are internal, and
 * CreateProfileScreenRocketInteractor calls them too, so reported sections and titles follow the
 * same rules as the screen.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.factory

import ru.valvonex.client.R

import ru.valvonex.client.screensimpl.screencreateprofile.interactor.ScreenMode
import ru.valvonex.client.screensimpl.screencreateprofile.state.CreateProfileScreenState
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.constants.AppConfiguration.FeatureToggles.Toggle
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.CreateProfileType
import ru.valvonex.models.screen.initdata.CreateProfileScreenInitData
import ru.valvonex.tools.StringResourceWrapper

/**
 * Stateless: every input is an argument, so create can be called again with fresh profiles or a
 * new checkbox value.
 */
internal object CreateProfileScreenStateFactory {

    @Suppress("CyclomaticComplexMethod")
    fun create(
        resources: StringResourceWrapper,
        initData: CreateProfileScreenInitData,
        allProfiles: Array<Profile>,
        isChildChecked: Boolean?,
    ): CreateProfileScreenState {
        val profileType = initData.profileType
        val screenMode = getScreenMode(profileType, allProfiles)

        val isCheckBoxVisible: Boolean
        val isEditNickAvailable: Boolean
        val isKeyboardTopButtonVisible: Boolean
        // Stays empty unless a slot-limited mode sets a message.
        var errorMessage = ""

        // Every branch must assign all three vals, because the compiler requires them to be
        // definitely assigned. A new ScreenMode therefore needs a branch here.
        when (screenMode) {
            // The init data forces a child profile. The checkbox is shown and checked but not
            // editable, so the user cannot switch to adult.
            ScreenMode.CHILD_ONLY -> {
                isCheckBoxVisible = true
                isEditNickAvailable = false
                isKeyboardTopButtonVisible = true
            }

            // The init data forces an adult profile. The checkbox is shown, unchecked and not
            // editable.
            ScreenMode.ADULT_ONLY -> {
                isCheckBoxVisible = true
                isEditNickAvailable = false
                isKeyboardTopButtonVisible = false
            }

            ScreenMode.CAN_CREATE_ANY_PROFILE_TYPE -> {
                isCheckBoxVisible = true
                isEditNickAvailable = true
                // Only this mode follows the caller's checkbox value. A null value, for example
                // before the user has touched the checkbox, counts as unchecked and gives the
                // adult title.
                isKeyboardTopButtonVisible = isChildChecked ?: false
            }

            ScreenMode.CAN_CREATE_CHILD_ONLY -> {
                isCheckBoxVisible = false
                isEditNickAvailable = true
                isKeyboardTopButtonVisible = true
                // Only child slots are free. The checkbox is hidden but checked, so the title is
                // the child title and the description explains why.
                errorMessage = resources.getString(R.string.no_free_slots_text)
            }

            // Also reached when neither slot type is free; see getScreenMode's else branch.
            ScreenMode.CAN_CREATE_ADULT_ONLY -> {
                isCheckBoxVisible = false
                isEditNickAvailable = true
                isKeyboardTopButtonVisible = false
                errorMessage = resources.getString(R.string.no_free_adult_slots_text)
            }
        }

        // The title uses the mode-derived checked flag, not the raw isChildChecked argument. For
        // example, in CAN_CREATE_CHILD_ONLY with isChildChecked = false, the flag is forced to
        // true, so the child title is shown.
        val title = getTitle(
            profileType = profileType,
            isChildChecked = isKeyboardTopButtonVisible,
            resources = resources
        )
        val checkBoxTitle = getKeyboardTopButtonTitle(resources)

        // The no-free-slots message is the screen's description; the checkbox can be changed only
        // where either profile type may be created.
        return CreateProfileScreenState(
            title = title,
            description = errorMessage,
            keyboardTopButtonTitle = checkBoxTitle,
            isChildProfileCheckBoxVisible = isCheckBoxVisible,
            isChildProfileCheckBoxEnabled = isEditNickAvailable,
            isChildProfileCheckBoxChecked = isKeyboardTopButtonVisible,
        )
    }

    private fun getKeyboardTopButtonTitle(resources: StringResourceWrapper): String {
        // The short string is used when SHARE_SUBS_FEATURE is on, matching the short child title
        // in getTitle.
        val keyboardTopButtonId = if (Toggle.SHARE_SUBS_FEATURE.isOn) {
            R.string.child_account_info_short
        } else {
            R.string.child_account_info
        }
        return resources.getString(keyboardTopButtonId)
    }

    /**
     * Order matters: an explicit profileType is checked before the slots. CHILD_ONLY therefore
     * yields ScreenMode.CHILD_ONLY even with no free child slot. The else branch covers both "only
     * adult free" and "nothing free". For example, adult = false and child = false gives
     * CAN_CREATE_ADULT_ONLY.
     */
    internal fun getScreenMode(
        profileType: CreateProfileType?,
        allProfiles: Array<Profile>,
    ): ScreenMode {
        val isAdultProfileAvailable = UserUtils.isAdultCreateAvailable(allProfiles)
        val isChildProfileAvailable = UserUtils.isChildCreateAvailable(allProfiles)
        return when {
            profileType == CreateProfileType.CHILD_ONLY -> ScreenMode.CHILD_ONLY

            profileType == CreateProfileType.ADULT_ONLY -> ScreenMode.ADULT_ONLY

            isAdultProfileAvailable && isChildProfileAvailable -> ScreenMode.CAN_CREATE_ANY_PROFILE_TYPE

            !isAdultProfileAvailable && isChildProfileAvailable -> ScreenMode.CAN_CREATE_CHILD_ONLY

            else -> ScreenMode.CAN_CREATE_ADULT_ONLY
        }
    }

    /**
     * The child title is used when the flag is set or the type is CHILD_ONLY, so CHILD_ONLY
     * ignores the flag. For example, profileType = null with isChildChecked = false gives
     * adult_account_title.
     */
    internal fun getTitle(
        profileType: CreateProfileType?,
        isChildChecked: Boolean,
        resources: StringResourceWrapper,
    ): String {
        val titleId = if (isChildChecked || profileType == CreateProfileType.CHILD_ONLY) {
            if (Toggle.SHARE_SUBS_FEATURE.isOn) {
                R.string.child_account_title_short
            } else {
                R.string.child_account_title
            }
        } else {
            R.string.adult_account_title
        }
        return resources.getString(titleId)
    }
}
