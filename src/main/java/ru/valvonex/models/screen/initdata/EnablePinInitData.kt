/*
 * Read-only profile id (default -1), profile-creation flag and optional initiator for screen init.
 */
package ru.valvonex.models.screen.initdata

class EnablePinInitData(
    @JvmField val profileId: Long = -1L,
    @JvmField val isProfileCreation: Boolean = false,
    @JvmField val initiator: ShowAdultProfileFromChildInitData.ScreenInitiator? = null
) : ScreenInitData()
