package ru.valvonex.models.screen.initdata

/**
 * The profile screen's init data when it opens after a kid profile was created (TV
 * CreateProfilePresenterImpl); the flag is ProfileScreenInitData's focus on the chosen profile.
 */
class ChildLockScreenInitData @JvmOverloads constructor(needToSetFocusOnChosenProfile: Boolean = false) :
    ProfileScreenInitData(needToSetFocusOnChosenProfile)
